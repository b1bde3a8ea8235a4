/*
 * Formats product refund amounts for display. The constructor copies the coupon discount and the
 * refundable price, and it resolves the currency once through PurchaseCurrency.of. Each getter
 * formats its string on every read. responseCode starts as SUCCESS and is mutable.
 */
package com.nhn.android.navertv.base.network.client.model.purchasehistory

import com.nhn.android.navertv.base.constants.PurchaseCurrency
import com.nhn.android.navertv.base.network.exception.ResponseCode
import com.nhn.android.navertv.base.ui.model.UiModel
import com.nhn.android.navertv.base.utils.CurrencyUtils

class ProductRefundInfoUiModel(productRefundInfoApiModel: ProductRefundInfoApiModel) : UiModel {
    private val couponDiscountAmount = productRefundInfoApiModel.couponDiscountAmount
    private val refundablePrice = productRefundInfoApiModel.refundablePrice

    val purchaseCurrency = PurchaseCurrency.of(productRefundInfoApiModel.currency)
    var responseCode: ResponseCode = ResponseCode.SUCCESS

    val couponDiscountPriceToText: String
        get() {
            return CurrencyUtils.toCurrencyFormat(
                purchaseCurrency,
                couponDiscountAmount
            )
        }

    val totalRefundPriceToText: String
        get() {
            // For example, a refundable price of 5000 with a coupon of 7000 gives -2000, which is
            // clamped to 0, so the total never goes negative.
            val totalCashPrice = (refundablePrice - couponDiscountAmount).coerceAtLeast(0)
            return CurrencyUtils.toCurrencyFormat(purchaseCurrency, totalCashPrice)
        }
}
