package com.nhn.android.navertv.base.network.client.model.tag

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.nhn.android.navertv.base.network.client.model.product.v2.SummaryProductResult

/**
 * 태그 상품 목록 조회 result
 */
data class TagProductListResult(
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
    @SerializedName("tagProducts")
    val tagProducts: List<SummaryProductResult>?,
)
