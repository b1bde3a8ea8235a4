/*
 * Holds one page of category products, which Gson fills from the offset, totalCount and
 * productList JSON fields. toUiModel wraps the page for display, and a null productList becomes an
 * empty list there.
 */
package com.nhn.android.navertv.base.network.client.model.category.product

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.nhn.android.navertv.base.ui.model.Visual

data class CategoryProductResult(
        @SerializedName("offset")
        @Expose
        val offset: Int,
        @SerializedName("totalCount")
        @Expose
        val totalCount: Int,
        @SerializedName("productList")
        @Expose
        val productList: List<CategoryProductData>?,
) : Visual<CategoryProductResultUiModel> {
    override fun toUiModel(): CategoryProductResultUiModel = CategoryProductResultUiModel(this)
}
