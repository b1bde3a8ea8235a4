/*
 * Holds the outcome of a completed payment: the purchase model, the purchase result and the
 * quick-view type. It answers queries about the first product only when the purchase has a single
 * product. The first-product getters fall back to -1 or false when hasSingleProduct is false or no
 * first NPayModel exists, while isPurchaseNow checks every model in the purchase's map. The fields
 * are final and set only by the @ParcelConstructor, which the Parcelable wrapper also uses to
 * rebuild instances.
 */
package com.nhn.android.navertv.ui.model;

import androidx.annotation.NonNull;

import com.nhn.android.navertv.constants.QuickViewType;
import com.nhn.android.navertv.network.client.model.naverpay.PurchaseProductResultUiModel;
import com.nhn.android.navertv.ui.model.end.ProductKey;
import com.nhn.android.navertv.utils.CollectionUtils;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class NPaymentCompletedModel {
    final NPayPurchaseModel nPayPurchaseModel;
    final PurchaseProductResultUiModel purchaseProductResultUiModel;
    final QuickViewType quickViewType;

    @ParcelConstructor
    public NPaymentCompletedModel(NPayPurchaseModel nPayPurchaseModel, PurchaseProductResultUiModel purchaseProductResultUiModel, QuickViewType quickViewType) {
        this.nPayPurchaseModel = nPayPurchaseModel;
        this.purchaseProductResultUiModel = purchaseProductResultUiModel;
        this.quickViewType = quickViewType;
    }

    /**
     * Returns -1 both for purchases with several products and when the first model is missing, so
     * callers cannot tell these cases apart; PurchasedQuickView.playBackOnReadyIfPurchasedProduct
     * rejects -1 because it is not positive.
     */
    public int getLiquidSeqNoAtFirstProduct() {
        if (hasSingleProduct()) {
            NPayModel nPayModel = nPayPurchaseModel.getNPayModelAtFirst();

            if (nPayModel != null) {
                return nPayModel.getLiquidSeqNo();
            }
        }

        return -1;
    }

    public NPayPurchaseModel getNPayPurchaseModel() {
        return nPayPurchaseModel;
    }

    public PurchaseProductResultUiModel getPurchaseProductResultUiModel() {
        return purchaseProductResultUiModel;
    }

    /**
     * The -1 fallback is passed on unchanged to the ProductKey factory.
     */
    public ProductKey getPurchasedProductKeyAtFirstProduct() {
        return ProductKey.newInstanceFromPurchaseId(getLiquidSeqNoAtFirstProduct());
    }

    public QuickViewType getQuickViewType() {
        return quickViewType;
    }

    public int getViewSeqAtFirstProduct() {
        if (hasSingleProduct()) {
            NPayModel nPayModel = nPayPurchaseModel.getNPayModelAtFirst();

            if (nPayModel != null) {
                return nPayModel.getViewSeq();
            }
        }

        return -1;
    }

    public ProductKey getViewSeqKeyAtFirstProduct() {
        return ProductKey.newInstanceFromViewSeq(getViewSeqAtFirstProduct());
    }

    /**
     * hasReward and isFirstPurchased dereference the result model, so it must not be null when
     * they are called.
     */
    public boolean hasReward() {
        return purchaseProductResultUiModel.hasReward();
    }

    public boolean hasSingleProduct() {
        return nPayPurchaseModel.hasSingleProducts();
    }

    public boolean isFirstPurchased() {
        return purchaseProductResultUiModel.isFirstPurchased();
    }

    public boolean isFreeAtFirstProduct() {
        if (hasSingleProduct()) {
            NPayModel model = nPayPurchaseModel.getNPayModelAtFirst();

            if (model != null) {
                return model.isFree();
            }
        }

        return false;
    }

    /**
     * True only when the map is non-empty and every value is non-null and purchase-now; for
     * example, two models where the second is not purchase-now give false.
     */
    public boolean isPurchaseNow() {
        if (CollectionUtils.isEmpty(nPayPurchaseModel.getNPayModelMap())) {
            return false;
        }

        for (NPayModel model : nPayPurchaseModel.getNPayModelMap().values()) {
            if (model == null) {
                return false;
            }

            if (!model.isPurchaseNow()) {
                return false;
            }
        }

        return true;
    }

    /**
     * With several products this returns false without asking the purchase model.
     */
    public boolean isSingleEpisodeContents() {
        if (hasSingleProduct()) {
            return nPayPurchaseModel.isSingleEpisodeContents();
        }

        return false;
    }

    @NonNull
    @Override
    public String toString() {
        return "NPaymentCompletedModel{" +
                "nPayPurchaseModel=" + nPayPurchaseModel +
                ", purchaseProductResultUiModel=" + purchaseProductResultUiModel +
                ", quickViewType=" + quickViewType +
                '}';
    }
}
