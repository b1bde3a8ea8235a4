/*
 * Holds one theme detail response as parsed by Gson, whose annotations map JSON keys to fields,
 * with the ErrorResult base carrying error data alongside. Calling toUiModel hands the whole
 * object to ThemeUiModel, which turns each product entry into a ThemeProductUiModel.
 */
package com.nhn.android.navertv.base.network.client.model.theme.detail

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.nhn.android.navertv.base.network.client.model.ErrorResult
import com.nhn.android.navertv.base.ui.model.Visual

data class ThemeApiModel(
    @SerializedName("themeNo")
    @Expose
    val themeNo: Int,
    @SerializedName("themeTitle")
    @Expose
    val themeTitle: String?,
    @SerializedName("catalogueType")
    @Expose
    val catalogueType: String?,
    @SerializedName("priceExposal")
    @Expose
    val priceExposal: Boolean,
    @SerializedName("exposalProductCount")
    @Expose
    val exposalProductCount: Int,
    @SerializedName("sortOrder")
    @Expose
    val sortOrder: Int,
    @SerializedName("offset")
    @Expose
    val offset: Int,
    @SerializedName("count")
    @Expose
    val count: Int,
    @SerializedName("totalCount")
    @Expose
    val totalCount: Int,

    @SerializedName("productList")
    @Expose
    val productList: List<ThemeProductApiModel>?
) : ErrorResult(), Visual<ThemeUiModel> {
    /**
     * Passes this model itself, so ThemeUiModel reads productList at the moment it is built.
     */
    override fun toUiModel(): ThemeUiModel = ThemeUiModel(this)
}
