/*
 * Holds the gift info and gift product read by Gson, both nullable, and passes itself whole to
 * GiftProductUiModel for the UI.
 */
package com.nhn.android.navertv.network.client.model.moviegift

import com.google.gson.annotations.SerializedName
import com.nhn.android.navertv.ui.model.Visual

data class GiftProduct(
    @SerializedName("giftInfo")
    val giftInfo: GiftInfo?,
    @SerializedName("product")
    val product: GiftProductInfo?
) : Visual<GiftProductUiModel> {

    override fun toUiModel() = GiftProductUiModel(this)
}
