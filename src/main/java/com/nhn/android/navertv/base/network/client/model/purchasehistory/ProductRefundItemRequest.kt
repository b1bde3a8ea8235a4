/*
 * Request body naming one product purchase to refund, sent under liqidSeq.
 */
package com.nhn.android.navertv.base.network.client.model.purchasehistory

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ProductRefundItemRequest(
    @Expose
    @SerializedName(value = "liqidSeq")
    val liqidSeq: Long
)
