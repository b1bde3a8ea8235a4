/*
 * Holds a payUrl string read by Gson on top of the fields inherited from ErrorResult. It wraps
 * itself in a CashChargeResultUiModel for display code.
 */
package com.nhn.android.navertv.network.client.model.cash;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.nhn.android.navertv.network.client.model.ErrorResult;

public class CashChargeResult extends ErrorResult {

    @SerializedName("payUrl")
    @Expose
    private String payUrl;

    public String getPayUrl() {
        return payUrl;
    }

    /**
     * Each call returns a new model that holds this result; the model's chargeCash starts at 0.
     */
    public CashChargeResultUiModel toUiModel() {
        return new CashChargeResultUiModel(this);
    }
}
