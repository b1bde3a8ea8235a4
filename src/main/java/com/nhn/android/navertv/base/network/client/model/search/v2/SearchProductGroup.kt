/*
 * Holds one group of search results as parsed by Gson: a group type string, a total count, and the
 * product entries, any of which may be null.
 */
package com.nhn.android.navertv.base.network.client.model.search.v2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SearchProductGroup(
    @Expose @SerializedName("totalCount") val totalCount: Int,
    @Expose @SerializedName("searchProductGroupType") val searchProductGroupType: String?,
    @Expose @SerializedName("searchProductList") val searchProductDataList: List<SearchProductData?>?
)
