/*
 * Holds one product entry of a theme response, parsed by Gson, with its summary product and three
 * price lists. ThemeProductUiModel later picks sale and rental prices out of prices or
 * singlePrices by media type.
 */
package com.nhn.android.navertv.base.network.client.model.theme.detail

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.nhn.android.navertv.base.network.client.model.product.v2.Prices
import com.nhn.android.navertv.base.network.client.model.product.v2.SummaryProduct
import com.nhn.android.navertv.base.ui.model.Visual

data class ThemeProductApiModel(
    @SerializedName("sortOrder")
    @Expose
    val sortOrder: Int,
    @SerializedName("imgUrl")
    @Expose
    val imgUrl: String?,
    @SerializedName("product")
    @Expose
    val product: SummaryProduct?,

    @Expose
    @SerializedName("prices")
    val prices: List<Prices>?,

    @SerializedName("singlePrices")
    @Expose
    val singlePrices: List<Prices>?,
    @SerializedName("seasonPrices")
    @Expose
    val seasonPrices: List<Prices>?
) : Visual<ThemeProductUiModel>{
    /**
     * Wraps this object, and ThemeProductUiModel keeps it to read the price lists later.
     */
    override fun toUiModel(): ThemeProductUiModel = ThemeProductUiModel(this)
}
