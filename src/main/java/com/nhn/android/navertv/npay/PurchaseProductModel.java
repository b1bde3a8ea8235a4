/*
 * Holds the data for one product purchase: sequence numbers, price, media and purchase types, two
 * flags and a quick view type, all fixed by the constructor, plus branch metadata, the only field
 * that can change later. Parceler builds instances through the annotated constructor and reads the
 * package-private fields directly from the wrapper in this package. The getters answer the
 * PurchaseModel interface.
 */
package com.nhn.android.navertv.npay;

import com.nhn.android.navertv.constants.MediaType;
import com.nhn.android.navertv.constants.PurchaseType;
import com.nhn.android.navertv.constants.QuickViewType;
import com.nhn.android.navertv.statistics.branch.model.PurchaseBranchMetaData;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

/**
 * Fields stay package-private so the parcel wrapper in this package can read them without getters.
 */
@Parcel
public class PurchaseProductModel implements PurchaseModel {

    final int viewSeq;
    final int itemSeq;
    final float productPrice;
    final MediaType mediaType;
    final PurchaseType purchaseType;
    final boolean reservation;
    final boolean purchaseNow;
    final QuickViewType quickViewType;

    /**
     * Not set by the constructor; null until setPurchaseBranchMetaData or the parcel read assigns
     * it.
     */
    PurchaseBranchMetaData purchaseBranchMetaData;

    @ParcelConstructor
    public PurchaseProductModel(int viewSeq, int itemSeq, float productPrice, MediaType mediaType, PurchaseType purchaseType, boolean reservation, boolean purchaseNow, QuickViewType quickViewType) {
        this.viewSeq = viewSeq;
        this.itemSeq = itemSeq;
        this.productPrice = productPrice;
        this.mediaType = mediaType;
        this.purchaseType = purchaseType;
        this.reservation = reservation;
        this.purchaseNow = purchaseNow;
        this.quickViewType = quickViewType;
    }

    @Override
    public int getItemSeq() {
        return itemSeq;
    }

    @Override
    public MediaType getMediaType() {
        return mediaType;
    }

    @Override
    public float getProductPrice() {
        return productPrice;
    }

    @Override
    public PurchaseBranchMetaData getPurchaseBranchMetaData() {
        return purchaseBranchMetaData;
    }

    @Override
    public PurchaseType getPurchaseType() {
        return purchaseType;
    }

    @Override
    public QuickViewType getQuickViewType() {
        return quickViewType;
    }

    @Override
    public int getViewSeq() {
        return viewSeq;
    }

    @Override
    public boolean isPurchaseNow() {
        return purchaseNow;
    }

    @Override
    public boolean isReservation() {
        return reservation;
    }

    /**
     * Any price above -1 counts as valid: -1.0f gives false, while 0.0f and -0.5f both give true.
     */
    @Override
    public boolean isValid() {
        return productPrice > -1;
    }

    @Override
    public void setPurchaseBranchMetaData(PurchaseBranchMetaData purchaseBranchMetaData) {
        this.purchaseBranchMetaData = purchaseBranchMetaData;
    }
}
