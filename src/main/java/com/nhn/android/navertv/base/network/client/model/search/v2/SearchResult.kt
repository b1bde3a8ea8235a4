package com.nhn.android.navertv.base.network.client.model.search.v2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * 검색 결과
 */
data class SearchResult(
        @Expose
        @SerializedName("offset")
        val offset: Int,
        @Expose
        @SerializedName("count")
        val count: Int,
        @Expose
        @SerializedName("searchProductGroupList")
        val searchProductGroups: List<SearchProductGroup>?
)
