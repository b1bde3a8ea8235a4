/*
 * Holds one page of recommendation results as Gson maps it: an offset, a total count and a
 * nullable product list read from the "productList" key. As a Visual it converts itself into
 * RecommendResultUiModel.
 */
package com.nhn.android.navertv.base.network.client.model.theme.recommends

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.nhn.android.navertv.base.ui.model.Visual

data class RecommendResult(
    @SerializedName("offset")
    @Expose
    val offset: Int,
    @SerializedName("totalCount")
    @Expose
    val totalCount: Int,
    @SerializedName("productList")
    @Expose
    val summaryProducts: List<RecommendProductData>?,
) : Visual<RecommendResultUiModel> {

    override fun toUiModel(): RecommendResultUiModel = RecommendResultUiModel(this)
}
