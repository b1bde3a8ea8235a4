/*
 * Models one search result: its type, ordering, voucher support, nested Meta details and optional
 * product labels.
 */
package com.nhn.android.navertv.base.network.client.model.search.v2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.nhn.android.navertv.base.network.client.model.product.v2.ProductLabel

data class SearchProduct(
    @Expose @SerializedName("type") val type: String?,
    @Expose @SerializedName("viewSeq") val viewSeq: Int,
    @Expose @SerializedName("supportVoucher") val supportVoucher: Boolean,
    @Expose @SerializedName("meta") val meta: Meta,
    @Expose @SerializedName("labels") val labels: List<ProductLabel>?
)
