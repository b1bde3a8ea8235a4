/*
 * Request body naming one cash purchase to refund, sent under splPurchaseNo.
 */
package com.nhn.android.navertv.base.network.client.model.purchasehistory

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CashRefundItemRequest(
    @Expose
    @SerializedName(value = "splPurchaseNo")
    val splPurchaseNo: Long
)
