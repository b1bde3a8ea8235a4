/*
 * Maps one bundled product from Gson: its type, labels and summary meta, all of which may be null.
 * toUiModel hands the whole record to BundleProductUiModel, which does any null handling.
 */
package com.nhn.android.navertv.base.network.client.model.otherproducts

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.nhn.android.navertv.base.network.client.model.product.v2.ProductLabel
import com.nhn.android.navertv.base.network.client.model.product.v2.SummaryMeta
import com.nhn.android.navertv.base.ui.model.Visual

data class BundleProductApiModel(
    @Expose
    @SerializedName("type")
    val type: String?,

    @Expose
    @SerializedName("labels")
    val labels: List<ProductLabel>?,

    @Expose
    @SerializedName("meta")
    val meta: SummaryMeta?,
) : Visual<BundleProductUiModel> {
    override fun toUiModel(): BundleProductUiModel {
        return BundleProductUiModel(this)
    }
}
