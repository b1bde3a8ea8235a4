/*
 * Describes one product entry in an event's product page, with its ordering values, the product
 * itself and three separate price lists. Gson fills the fields by their serialized names, and
 * toUiModel wraps the entry in an EventProductDataUiModel, which EventDetailResultUiModel builds
 * for every entry in its list.
 */
package com.nhn.android.navertv.base.network.client.model.event

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.nhn.android.navertv.base.network.client.model.product.v2.Prices
import com.nhn.android.navertv.base.network.client.model.product.v2.Product
import com.nhn.android.navertv.base.ui.model.Visual

data class EventProductData(
    @SerializedName("sortOrder")
    @Expose
    val sortOrder: Int,
    @SerializedName("eventNo")
    @Expose
    val eventNo: Int,
    @SerializedName("viewSeq")
    @Expose
    val viewSeq: Int,
    @SerializedName("product")
    @Expose
    val product: Product?,
    @SerializedName("prices")
    @Expose
    val prices: List<Prices>?,
    @SerializedName("singlePrices")
    @Expose
    val singlePrices: List<Prices>?,
    @SerializedName("seasonPrices")
    @Expose
    val seasonPrices: List<Prices>?
) : Visual<EventProductDataUiModel> {
    override fun toUiModel(): EventProductDataUiModel {
        return EventProductDataUiModel(this)
    }
}
