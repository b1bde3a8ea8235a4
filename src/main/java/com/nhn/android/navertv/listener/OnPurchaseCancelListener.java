package com.nhn.android.navertv.listener;

import androidx.annotation.NonNull;

import com.nhn.android.navertv.base.network.client.model.purchasehistory.MyPurchasedProduct;

/**
 * Called only on success; this interface has no failure callback.
 */
public interface OnPurchaseCancelListener {
    /**
     * 구매 건 취소 성공 시 콜백 처리
     *
     * @param myPurchasedProduct : 구매 건
     */
    void onPurchaseCancelSuccess(@NonNull MyPurchasedProduct myPurchasedProduct);
}
