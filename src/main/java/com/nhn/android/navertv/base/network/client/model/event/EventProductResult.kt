/*
 * Gson model for one page of event products, with offset, count, totalCount and a product list
 * that may be null; the JSON key "offset" maps to offSet.
 */
package com.nhn.android.navertv.base.network.client.model.event

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EventProductResult(
    @Expose
    @SerializedName(value = "offset")
    val offSet: Int,
    @Expose
    @SerializedName(value = "count")
    val count: Int,
    @Expose
    @SerializedName(value = "totalCount")
    val totalCount: Int,
    @Expose
    @SerializedName(value = "productList")
    val productList: List<EventProductData>?,
)
