/*
 * Exposes the purchase id that a parsed download file name carries.
 */
package com.nhn.android.navertv.base.storage.file;

public interface PurchaseIdFormat {

    int getPurchaseId();

}
