/*
 * One page of purchase history read from JSON. The results list may be null, and totalCount,
 * offset and count carry the paging numbers from the response.
 */
package com.nhn.android.navertv.base.network.client.model.purchasehistory

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PurchasedHistoryApiModel(
    @Expose
    @SerializedName(value = "results")
    val results: List<PurchasedHistoryItemApiModel>?,

    @Expose
    @SerializedName(value = "totalCount")
    val totalCount: Int,

    @Expose
    @SerializedName(value = "offset")
    val offset: Int,

    @Expose
    @SerializedName(value = "count")
    val count: Int
)
