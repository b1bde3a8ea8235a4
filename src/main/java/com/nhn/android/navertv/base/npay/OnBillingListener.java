package com.nhn.android.navertv.base.npay;

import androidx.fragment.app.Fragment;

import com.nhn.android.navertv.base.constants.QuickViewType;
import com.nhn.android.navertv.base.network.client.model.naverpay.PurchaseProductResultUiModel;
import com.nhn.android.navertv.base.ui.model.NPayPurchaseModel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 결제(결제 요청 취소 포함) 결과 리스너.
 *
 * <pre>com.nhn.android.navertv.base.npay
 *  |_ OnBillingListener.java</pre>
 */
public interface OnBillingListener {
    /**
     * Also covers a cancelled payment request. The fragment may be null.
     */
    void onBillingFailed(@Nullable final Fragment fragment);

    /**
     * 구매 성공 시 호출.
     *
     * @param fragment 결제 관련 실행했던 fragment
     * @param purchaseProductResult 결제 결과 모델
     */
    void onBillingSucceed(@Nullable final Fragment fragment, @NonNull final PurchaseProductResultUiModel purchaseProductResult, @NonNull QuickViewType quickViewType, NPayPurchaseModel nPayPurchaseModel);
}
