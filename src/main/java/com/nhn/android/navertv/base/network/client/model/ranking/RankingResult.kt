/*
 * Holds one page of ranking entries parsed by Gson, with offset, count and totalCount beside the
 * list, which is null when absent.
 */
package com.nhn.android.navertv.base.network.client.model.ranking

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RankingResult(
        @Expose
        @SerializedName("offset")
        val offset: Int,
        @Expose
        @SerializedName("count")
        val count: Int,
        @Expose
        @SerializedName("totalCount")
        val totalCount: Int,
        @Expose
        @SerializedName("rankingProductList")
        val rankingProductList: List<RankingProductData>?
)
