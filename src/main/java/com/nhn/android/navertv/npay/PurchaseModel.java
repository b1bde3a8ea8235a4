/*
 * Read view of one purchasable item: its item and view sequence numbers, media and purchase types,
 * price and quick-view type. It also exposes flags for immediate purchase, reservation and
 * validity, plus branch metadata that can be replaced later.
 */
package com.nhn.android.navertv.npay;

import com.nhn.android.navertv.constants.MediaType;
import com.nhn.android.navertv.constants.PurchaseType;
import com.nhn.android.navertv.constants.QuickViewType;
import com.nhn.android.navertv.statistics.branch.model.PurchaseBranchMetaData;

public interface PurchaseModel {

    int getItemSeq();

    MediaType getMediaType();

    float getProductPrice();

    PurchaseBranchMetaData getPurchaseBranchMetaData();

    PurchaseType getPurchaseType();

    QuickViewType getQuickViewType();

    int getViewSeq();

    boolean isPurchaseNow();

    boolean isReservation();

    boolean isValid();

    void setPurchaseBranchMetaData(PurchaseBranchMetaData purchaseBranchMetaData);
}
