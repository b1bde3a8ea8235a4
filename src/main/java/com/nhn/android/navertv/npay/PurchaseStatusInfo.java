/*
 * Holds the result of purchasing one item: its item sequence, the result UI model, the quick view
 * type and the purchase context, all fixed at construction and exposed only through getters.
 */
package com.nhn.android.navertv.npay;

import androidx.annotation.NonNull;

import com.nhn.android.navertv.constants.QuickViewType;
import com.nhn.android.navertv.network.client.model.naverpay.PurchaseProductResultUiModel;
import com.nhn.android.navertv.network.client.model.right.PurchaseContext;

public class PurchaseStatusInfo {
    private final int itemSeq;
    private final PurchaseProductResultUiModel purchaseProductResultUiModel;
    private final QuickViewType quickViewType;
    /**
     * The constructor performs no null check, so this annotation is a contract callers must keep,
     * not something enforced here.
     */
    @NonNull
    private final PurchaseContext purchaseContext;

    public PurchaseStatusInfo(int itemSeq, @NonNull PurchaseProductResultUiModel purchaseProductResultUiModel, QuickViewType quickViewType, @NonNull PurchaseContext purchaseContext) {
        this.itemSeq = itemSeq;
        this.purchaseProductResultUiModel = purchaseProductResultUiModel;
        this.quickViewType = quickViewType;
        this.purchaseContext = purchaseContext;
    }

    public int getItemSeq() {
        return itemSeq;
    }

    @NonNull
    public PurchaseContext getPurchaseContext() {
        return purchaseContext;
    }

    public PurchaseProductResultUiModel getPurchaseProductResultUiModel() {
        return purchaseProductResultUiModel;
    }

    public QuickViewType getQuickViewType() {
        return quickViewType;
    }
}
