/*
 * Gson fills Product from a product JSON object through the SerializedName keys, and toUiModel
 * wraps it for display.
 */
package com.nhn.android.navertv.network.client.model.product.v2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.nhn.android.navertv.network.client.model.ErrorResult
import com.nhn.android.navertv.ui.model.ProductUiModel
import com.nhn.android.navertv.ui.model.Visual

/**
 * Gson leaves absent object keys null, so type, meta, sellInfo and trailers need null checks,
 * while absent no, viewSeq or supportVoucher read as 0 or false.
 */
data class Product(
    @Expose @SerializedName("no") @Deprecated("productNo Deprecated. use viewSeq") val productNo: Int,
    @Expose @SerializedName("viewSeq") val viewSeq: Int,
    @Expose @SerializedName("supportVoucher") val supportVoucher: Boolean,
    @Expose @SerializedName("type") val type: String?,
    @Expose @SerializedName("meta") val meta: Meta?,
    @Expose @SerializedName("sellInfo") val sellInfo: SellInfo?,
    @Expose @SerializedName("trailers") val trailers: List<Trailer>?
) : ErrorResult(), Visual<ProductUiModel> {

    override fun toUiModel(): ProductUiModel {
        // Hands the whole product over instead of chosen fields.
        return ProductUiModel(this)
    }
}
