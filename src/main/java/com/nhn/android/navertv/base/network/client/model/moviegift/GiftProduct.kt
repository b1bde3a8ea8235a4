/*
 * Pairs a gift's time window with its product details, both nullable, and converts itself to a UI
 * model.
 */
package com.nhn.android.navertv.base.network.client.model.moviegift

import com.google.gson.annotations.SerializedName
import com.nhn.android.navertv.base.ui.model.Visual

data class GiftProduct(
        @SerializedName("giftInfo")
        val giftInfo : GiftInfo?,
        @SerializedName("product")
        val product: GiftProductInfo?
) : Visual<GiftProductUiModel> {

    /**
     * Hands this whole object, nulls included, to the UI model.
     */
    override fun toUiModel(): GiftProductUiModel {
        return GiftProductUiModel(this)
    }
}
