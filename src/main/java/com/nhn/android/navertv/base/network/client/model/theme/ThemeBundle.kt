/*
 * Holds one theme bundle as Gson reads it from JSON, with each field bound to the key in its
 * annotation and the product list read from "productList" into summaryProducts. Instances come
 * either from deserialization or from createFrom, which fills only the number, title and catalogue
 * type. createFrom sets every count and offset to zero, priceExposal to false and the other
 * nullable fields to null. toUiModel passes the whole bundle to ThemeBundleUiModel for display.
 */
package com.nhn.android.navertv.base.network.client.model.theme

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.nhn.android.navertv.base.network.client.model.product.v2.SummaryProductResult
import com.nhn.android.navertv.base.ui.model.ThemeBundleUiModel
import com.nhn.android.navertv.base.ui.model.Visual

data class ThemeBundle(
    @SerializedName("themeNo")
    @Expose
    val themeNo: Int,
    @SerializedName("themeTitle")
    @Expose
    val themeTitle: String?,
    @SerializedName("themeType")
    @Expose
    val themeType: String?,
    @SerializedName("catalogueType")
    @Expose
    val catalogueType: String?,
    @SerializedName("priceExposal")
    @Expose
    val priceExposal: Boolean,
    @SerializedName("exposalProductCount")
    @Expose
    val exposalProductCount: Int,
    @SerializedName("totalCount")
    @Expose
    val totalCount: Int,
    @SerializedName("offset")
    @Expose
    val offset: Int,
    @SerializedName("count")
    @Expose
    val count: Int,
    @SerializedName("productList")
    @Expose
    val summaryProducts: List<SummaryProductResult>?,
) : Visual<ThemeBundleUiModel> {
    override fun toUiModel(): ThemeBundleUiModel {
        return ThemeBundleUiModel(this)
    }

    companion object {
        @JvmStatic
        fun createFrom(
            themeNo: Int,
            themeTitle: String?,
            catalogueType: String?,
        ): ThemeBundle {
            // A bundle built here carries no products, so summaryProducts is null rather than an
            // empty list, and code that reads it must handle null.
            return ThemeBundle(
                themeNo = themeNo,
                themeTitle = themeTitle,
                themeType = null,
                catalogueType = catalogueType,
                priceExposal = false,
                exposalProductCount = 0,
                totalCount = 0,
                offset = 0,
                count = 0,
                summaryProducts = null
            )
        }
    }
}
