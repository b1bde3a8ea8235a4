/*
 * Gson result of a cash charge request that adds a payUrl to whatever ErrorResult holds; toUiModel
 * wraps this same instance in a CashChargeResultUiModel.
 */
package com.nhn.android.navertv.base.network.client.model.cash;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.nhn.android.navertv.base.network.client.model.ErrorResult;

public class CashChargeResult extends ErrorResult {

    @Expose
    @SerializedName("payUrl")
    private String payUrl;

    public String getPayUrl() {
        return payUrl;
    }

    public CashChargeResultUiModel toUiModel() {
        return new CashChargeResultUiModel(this);
    }
}
