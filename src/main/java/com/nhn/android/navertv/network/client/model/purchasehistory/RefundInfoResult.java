/*
 * Gson wrapper that holds the refund breakdown under the "refundInfo" key; the field stays null if
 * the key is missing.
 */
package com.nhn.android.navertv.network.client.model.purchasehistory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RefundInfoResult {
    @Expose
    @SerializedName("refundInfo")
    private RefundInfo refundInfo;

    public RefundInfo getRefundInfo() {
        return refundInfo;
    }

}
