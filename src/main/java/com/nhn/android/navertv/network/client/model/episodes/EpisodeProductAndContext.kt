/*
 * Holds one response item's service, episode product and purchase contexts, each nullable because
 * Gson maps them from JSON, and passes itself whole to EpisodeProductAndContextUiModel for
 * display.
 */
package com.nhn.android.navertv.network.client.model.episodes

import com.google.gson.annotations.SerializedName
import com.nhn.android.navertv.network.client.model.product.v2.ProductService
import com.nhn.android.navertv.network.client.model.right.PurchaseContext
import com.nhn.android.navertv.ui.model.EpisodeProductAndContextUiModel
import com.nhn.android.navertv.ui.model.Visual

data class EpisodeProductAndContext(
    @SerializedName("service")
    val service: ProductService?,
    @SerializedName("product")
    val product: EpisodeSummaryProduct?,
    @SerializedName("purchaseContexts")
    val purchaseContexts: List<PurchaseContext?>?
) : Visual<EpisodeProductAndContextUiModel> {

    override fun toUiModel() = EpisodeProductAndContextUiModel(this)
}
