/*
 * Callback pair for the end of a billing flow. Both receive the billing fragment, which may be
 * null. Success also receives the billing result, the quick-view type and the purchase model the
 * flow started from.
 */
package com.nhn.android.navertv.npay;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nhn.android.navertv.constants.QuickViewType;
import com.nhn.android.navertv.network.client.model.naverpay.PurchaseProductResultUiModel;
import com.nhn.android.navertv.ui.model.NPayPurchaseModel;

public interface OnBillingListener {

    void onBillingFailed(@Nullable BillingFragment fragment);

    void onBillingSucceed(@Nullable BillingFragment fragment, @NonNull PurchaseProductResultUiModel billingResult, QuickViewType quickViewType,
                          NPayPurchaseModel originalPurchaseModel);
}
