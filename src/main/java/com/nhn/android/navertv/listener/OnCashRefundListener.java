/*
 * Result callback for a cash refund: the refunded product on success, nothing on failure.
 */
package com.nhn.android.navertv.listener;

import androidx.annotation.NonNull;

import com.nhn.android.navertv.base.network.client.model.cash.charged.CashChargedProductUiModel;

public interface OnCashRefundListener {

    void onSucceed(@NonNull CashChargedProductUiModel cashChargedProduct);

    void onFailed();
}
