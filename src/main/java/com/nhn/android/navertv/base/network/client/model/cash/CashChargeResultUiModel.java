/*
 * UI wrapper around a CashChargeResult: the pay URL is read from the wrapped result on each call,
 * while the charge amount is kept here and set separately.
 */
package com.nhn.android.navertv.base.network.client.model.cash;

import com.nhn.android.navertv.base.ui.model.UiModel;

public class CashChargeResultUiModel implements UiModel {

    private final CashChargeResult cashChargeResult;
    /**
     * 0 until setChargeCash is called.
     */
    private int chargeCash;

    public CashChargeResultUiModel(CashChargeResult cashChargeResult) {
        this.cashChargeResult = cashChargeResult;
    }

    public int getChargeCash() {
        return chargeCash;
    }

    public String getChargePayUrl() {
        return cashChargeResult.getPayUrl();
    }

    public void setChargeCash(int chargeCash) {
        this.chargeCash = chargeCash;
    }
}
