/*
 * Shared by formats whose file names carry a purchase id.
 */
package com.nhn.android.navertv.storage.file;

public interface PurchaseIdFormat {
    int getPurchaseId();
}
