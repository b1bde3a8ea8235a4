/*
 * Holds one purchasable item for the pay flow. Its view and item sequence numbers, price, purchase
 * and quick-view types, flags and branch metadata are fixed at construction, while liquidSeqNo and
 * productService are filled in later through setters. newInstance copies every constructor value
 * from a PurchaseModel. NPayPurchaseModel keys these objects by itemSeq and updates their mutable
 * fields, and NPayModel$$Parcelable writes and restores them in a fixed field order.
 */
package com.nhn.android.navertv.ui.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nhn.android.navertv.constants.PurchaseType;
import com.nhn.android.navertv.constants.QuickViewType;
import com.nhn.android.navertv.network.client.model.product.v2.ProductService;
import com.nhn.android.navertv.npay.PurchaseModel;
import com.nhn.android.navertv.statistics.branch.model.PurchaseBranchMetaData;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;
import org.parceler.g_2;

@Parcel
public class NPayModel {

    final int viewSeq;

    /**
     * Serves as the map key in NPayPurchaseModel, so setProductServices and updateLiquidSeqNo find
     * this model through it.
     */
    final int itemSeq;

    final float productPrice;                       // 구매금액

    final PurchaseType purchaseType;

    final boolean purchaseNow;

    final QuickViewType quickViewType;

    final boolean reservation;

    PurchaseBranchMetaData purchaseBranchMetaData;

    /**
     * Stays -1 until setLiquidSeqNo runs; parceling keeps whatever value is current.
     */
    int liquidSeqNo = -1;

    /**
     * Null until setProductService runs. NPayPurchaseModel.setProductServices sets it on the model
     * whose itemSeq matches the service.
     */
    @g_2(ProductService.class)
    ProductService productService;

    /**
     * The constructor is package-private. Outside code builds instances through newInstance, and
     * the parcel reader calls the constructor directly with values read from the parcel.
     */
    @SuppressWarnings("unused")
    @ParcelConstructor
    NPayModel(int viewSeq,
              int itemSeq,
              float productPrice,
              @NonNull PurchaseType purchaseType,
              boolean purchaseNow,
              QuickViewType quickViewType,
              boolean reservation,
              PurchaseBranchMetaData purchaseBranchMetaData
    ) {
        this.viewSeq = viewSeq;
        this.itemSeq = itemSeq;
        this.productPrice = productPrice;
        this.purchaseType = purchaseType;
        this.purchaseNow = purchaseNow;
        this.quickViewType = quickViewType;
        this.reservation = reservation;
        this.purchaseBranchMetaData = purchaseBranchMetaData;
    }

    public static NPayModel newInstance(@NonNull PurchaseModel purchaseModel) {
        return new NPayModel(purchaseModel.getViewSeq(),
                purchaseModel.getItemSeq(),
                purchaseModel.getProductPrice(),
                purchaseModel.getPurchaseType(),
                purchaseModel.isPurchaseNow(),
                purchaseModel.getQuickViewType(),
                purchaseModel.isReservation(),
                purchaseModel.getPurchaseBranchMetaData());
    }

    public int getItemSeq() {
        return itemSeq;
    }

    public int getLiquidSeqNo() {
        return liquidSeqNo;
    }

    public float getProductPrice() {
        return productPrice;
    }

    public ProductService getProductService() {
        return productService;
    }

    @Nullable
    public PurchaseBranchMetaData getPurchaseBranchMetaData() {
        return purchaseBranchMetaData;
    }

    public PurchaseType getPurchaseType() {
        return purchaseType;
    }

    public QuickViewType getQuickViewType() {
        return quickViewType;
    }

    public int getViewSeq() {
        return viewSeq;
    }

    /**
     * 무료콘텐츠 구매 여부
     */
    public boolean isFree() {
        // Zero and negative prices both count as free: 0f and -1f give true, while 0.01f gives
        // false.
        return productPrice <= 0;
    }

    public boolean isPurchaseNow() {
        return purchaseNow;
    }

    public boolean isReservation() {
        return reservation;
    }

    public void setLiquidSeqNo(int liquidSeqNo) {
        this.liquidSeqNo = liquidSeqNo;
    }

    public void setProductService(@NonNull ProductService productService) {
        this.productService = productService;
    }

    /**
     * 충전캐시와 필요 캐시 비교 enum
     */
    public enum CashEnoughType {
        ENOUGH,         // 충전 캐시 넉넉
        NOT_ENOUGH,     // 충전캐시 부족
        ERROR
    }
}
