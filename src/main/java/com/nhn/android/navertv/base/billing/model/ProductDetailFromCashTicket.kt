/*
 * Carries a cash ticket's store item id, name, group, price and coin amounts, built from a
 * CashTicketsResponseV2 with defaults for missing values.
 */
package com.nhn.android.navertv.base.billing.model

data class ProductDetailFromCashTicket(
    val inAppItemId: String,
    val skuName: String,
    val ticketGroupId: String,
    val itemId: String,
    var price: Int = 0,
    val totalCoinAmount: Int = 0,
    val baseCoinAmount: Int = 0,
    val extraCoinAmount: Int = 0,
    val title: String = ""
) {
    companion object {
        /**
         * The title fills both skuName and title, and null fields become empty strings or 0; the
         * positional arguments must stay in the constructor's parameter order.
         */
        fun toProductDetail(cashTicketResponse: CashTicketsResponseV2): ProductDetailFromCashTicket =
            ProductDetailFromCashTicket(
                cashTicketResponse.inAppItemId ?: "",
                cashTicketResponse.title ?: "",
                cashTicketResponse.ticketGroupId ?: "",
                cashTicketResponse.itemId ?: "",
                cashTicketResponse.price ?: 0,
                cashTicketResponse.totalCoinAmount ?: 0,
                cashTicketResponse.baseCoinAmount ?: 0,
                cashTicketResponse.extraCoinAmount ?: 0,
                cashTicketResponse.title ?: ""
            )
    }

}
