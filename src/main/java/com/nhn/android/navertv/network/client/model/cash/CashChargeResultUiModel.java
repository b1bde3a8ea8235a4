/*
 * Presents a CashChargeResult to display code. The pay URL is read through the wrapped result on
 * every call. The charge amount is a separate mutable int that is kept only here.
 */
package com.nhn.android.navertv.network.client.model.cash;

import com.nhn.android.navertv.ui.model.UiModel;

public class CashChargeResultUiModel implements UiModel {

    private final CashChargeResult cashChargeResult;
    /**
     * Stays 0 until setChargeCash is called, because the constructor never sets it.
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
