/*
 * Holds the product refund amounts, currency code and refundable item count read from JSON.
 * toUiModel builds a ProductRefundInfoUiModel, which copies the values it needs when it is
 * constructed.
 */
package com.nhn.android.navertv.base.network.client.model.purchasehistory

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.nhn.android.navertv.base.ui.model.Visual

data class ProductRefundInfoApiModel(
    @Expose
    @SerializedName(value = "refundablePrice")
    val refundablePrice: Long,

    @Expose
    @SerializedName(value = "couponDiscountAmount")
    val couponDiscountAmount: Long,

    @Expose
    @SerializedName(value = "currency")
    val currency: String?,

    @Expose
    @SerializedName(value = "refundableItemCount")
    val refundableItemCount: Int
) : Visual<ProductRefundInfoUiModel> {
    /**
     * Passes the whole model, although the UI model never reads refundableItemCount.
     */
    override fun toUiModel(): ProductRefundInfoUiModel {
        return ProductRefundInfoUiModel(this)
    }
}
