/*
 * Holds one recommended product entry as Gson maps it from JSON: a view sequence, a type, two
 * separate price lists and a nested summary product, each nullable except the sequence. As a
 * Visual it turns itself into RecommendProductDataUiModel, which reads every display value from
 * it.
 */
package com.nhn.android.navertv.base.network.client.model.theme.recommends

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.nhn.android.navertv.base.network.client.model.product.v2.Prices
import com.nhn.android.navertv.base.network.client.model.product.v2.SummaryProduct
import com.nhn.android.navertv.base.ui.model.Visual

data class RecommendProductData(
    @SerializedName("viewSeq")
    @Expose
    val viewSeq: Int,
    @SerializedName("type")
    @Expose
    val type: String?,
    @SerializedName("prices")
    @Expose
    val prices: List<Prices>?,
    @SerializedName("singlePrices")
    @Expose
    val singlePrices: List<Prices>?,
    @SerializedName("product")
    @Expose
    val product: SummaryProduct?,
) : Visual<RecommendProductDataUiModel> {

    /**
     * The UI model keeps this whole object and reads the price lists from it through getters on
     * each access, rather than copying them at conversion time.
     */
    override fun toUiModel(): RecommendProductDataUiModel = RecommendProductDataUiModel(this)

}
