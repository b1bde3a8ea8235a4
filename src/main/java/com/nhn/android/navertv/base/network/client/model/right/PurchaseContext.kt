/*
 * Carries one purchase record as Gson parses it from the serialized names on each field, including
 * amounts, currency, sell and product type codes, and the nested right context. toUiModel wraps
 * the record in PurchaseContextUiModel, which derives the display values from it.
 */
package com.nhn.android.navertv.base.network.client.model.right

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.nhn.android.navertv.base.ui.model.Visual
import org.joda.time.DateTime

data class PurchaseContext(
        @Expose @SerializedName("sellType") val sellType: String?, //상품 판매 구분
        @Expose @SerializedName("liquidationSeq") val liquidationSeq: Int,
        @Expose @SerializedName("liquidationYmdt") val liquidationYmdt: DateTime?,
        @Expose @SerializedName("isSeasonPurchase") val isSeasonPurchase: Boolean, //시즌권 구매 여부
        @Expose @SerializedName("currency") val currency: String?,
        @Expose @SerializedName("productType") val productType: String?, //상품 구분
        @Expose @SerializedName("isAdditional") val isAdditional: Boolean,
        @Expose @SerializedName("purchasedService") val purchasedService: PurchasedService?,
        @Expose @SerializedName("liquidationAmt") val liquidationAmt: Int,
        @Expose @SerializedName("discountAmt") val discountAmt: Int,
        @Expose @SerializedName("rightContext") val rightContext: RightContext?
) : Visual<PurchaseContextUiModel> {
    /**
     * Each call builds a new wrapper, so the device and right groupings that the wrapper computes
     * when it is constructed are rebuilt on every call.
     */
    override fun toUiModel(): PurchaseContextUiModel = PurchaseContextUiModel(this)
}
