/*
 * One purchase history entry read from JSON. It holds the paid price, the number of contained
 * purchases, whether a refund is allowed, and a purchase context and product, either of which may
 * be null. toUiModel wraps the entry in a PurchasedHistoryItemUiModel.
 */
package com.nhn.android.navertv.base.network.client.model.purchasehistory

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.nhn.android.navertv.base.network.client.model.product.v2.Product
import com.nhn.android.navertv.base.network.client.model.right.PurchaseContext
import com.nhn.android.navertv.base.ui.model.Visual

data class PurchasedHistoryItemApiModel(
    @Expose
    @SerializedName(value = "paymentPrice")
    val paymentPrice: Long,

    @Expose
    @SerializedName(value = "containsPurchaseCount")
    val containsPurchaseCount: Int,

    @Expose
    @SerializedName(value = "refundable")
    val refundable: Boolean,

    @Expose
    @SerializedName(value = "purchaseContext")
    val purchaseContext: PurchaseContext?,

    @Expose
    @SerializedName(value = "product")
    val product: Product?
) : Visual<PurchasedHistoryItemUiModel> {
    /**
     * Passes this whole entry, so a null product or purchase context reaches the UI model
     * unchanged.
     */
    override fun toUiModel(): PurchasedHistoryItemUiModel {
        return PurchasedHistoryItemUiModel(this)
    }

}
