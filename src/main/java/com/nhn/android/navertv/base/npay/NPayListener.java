/*
 * Callback contract through which NPayFragment reports the final purchase outcome to its host.
 * NPayActivity maps each method to a result code, and success carries the purchase model, the
 * server result and the quick view type.
 */
package com.nhn.android.navertv.base.npay;

import androidx.annotation.NonNull;

import com.nhn.android.navertv.base.constants.QuickViewType;
import com.nhn.android.navertv.base.network.client.model.naverpay.PurchaseProductResultUiModel;
import com.nhn.android.navertv.base.ui.model.NPayPurchaseModel;

/**
 * 구매(결제, 구매) 결과를 전달하는 리스너
 */
public interface NPayListener {
    void onBillingSucceed(@NonNull final NPayPurchaseModel nPayPurchaseModel,
                          @NonNull final PurchaseProductResultUiModel purchaseProductResultUiModel,
                          @NonNull final QuickViewType quickViewType);

    void onBillingFailed();

    void onBillingCanceled();
}
