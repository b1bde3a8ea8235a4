/*
 * Holds one search result entry as parsed by Gson, with each field mapped to its JSON key.
 * toUiModel wraps the whole entry in a SearchProductDataUiModel, which derives display values from
 * product, prices and singlePrices.
 */
package com.nhn.android.navertv.base.network.client.model.search.v2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.nhn.android.navertv.base.network.client.model.product.v2.Prices
import com.nhn.android.navertv.base.ui.model.Visual

data class SearchProductData(
    @Expose @SerializedName("viewSeq") val viewSeq: Int,
    @Expose @SerializedName("title") val title: String?,
    @Expose @SerializedName("product") val product: SearchProduct?,
    @Expose @SerializedName("prices") val prices: List<Prices?>?,
    @Expose @SerializedName("singlePrices") val singlePrices: List<Prices?>?
) : Visual<SearchProductDataUiModel> {
    override fun toUiModel(): SearchProductDataUiModel {
        // Each call builds a new model around this same entry. The model's equality follows this
        // entry's data-class equality.
        return SearchProductDataUiModel(this)
    }
}
