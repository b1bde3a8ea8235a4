/*
 * Callback contract from NPayFragment to its host. It reports whether a purchase was canceled,
 * failed, or succeeded with the updated model, billing result and quick view type.
 */
package com.nhn.android.navertv.npay;

import androidx.annotation.NonNull;

import com.nhn.android.navertv.constants.QuickViewType;
import com.nhn.android.navertv.network.client.model.naverpay.PurchaseProductResultUiModel;
import com.nhn.android.navertv.ui.model.NPayPurchaseModel;

public interface NPayListener {
	void onBillingCanceled();

	void onBillingFailed();

	void onBillingSucceed(@NonNull NPayPurchaseModel nPayPurchaseModel,
			@NonNull PurchaseProductResultUiModel purchaseProductResultUiModel, QuickViewType quickViewType);
}
