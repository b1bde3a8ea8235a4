/*
 * Wraps the optional product object that Gson reads from the "product" JSON key and exposes it to
 * the UI through the Visual interface.
 */
package com.nhn.android.navertv.base.network.client.model.product.v2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.nhn.android.navertv.base.ui.model.SummaryProductResultUiModel
import com.nhn.android.navertv.base.ui.model.Visual

data class SummaryProductResult(
    @Expose
    @SerializedName("product")
    val product: SummaryProduct?
) : Visual<SummaryProductResultUiModel> {

    /**
     * Passes the whole result, including a null product, to the UI model constructor.
     */
    override fun toUiModel(): SummaryProductResultUiModel {
        return SummaryProductResultUiModel(this)
    }
}
