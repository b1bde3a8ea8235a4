/*
 * Holds one theme bundle parsed by Gson: its number, title, catalogue type, total count,
 * price-exposal flag and a nullable summary product list read from the "productList" key.
 */
package com.nhn.android.navertv.network.client.model.theme

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.nhn.android.navertv.base.network.client.model.product.v2.SummaryProductResult

data class BundlesV2(
        @Expose
        @SerializedName("themeNo") val themeNo: Int,

        @Expose
        @SerializedName("themeTitle") val themeTitle: String?,

        @Expose
        @SerializedName("priceExposal") val priceExposal: Boolean,

        @Expose
        @SerializedName("catalogueType") val catalogueType: String?,

        @Expose
        @SerializedName("totalCount") val totalCount: Int,

        @Expose
        @SerializedName("productList") val summaryProducts: List<SummaryProductResult>?
)
