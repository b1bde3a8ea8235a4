/*
 * Holds one cash ticket item parsed by Gson from JSON, with every field nullable, and converts it
 * to the UI model with defaults for missing values.
 */
package com.nhn.android.navertv.base.billing.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.nhn.android.navertv.base.billing.CashTicketUiModel

data class CashTicketsResponseV2(

    @Expose
    @SerializedName("coinItemType")
    val coinItemType: String?,

    @Expose
    @SerializedName("totalCoinAmount")
    val totalCoinAmount: Int?,

    @Expose
    @SerializedName("baseCoinAmount")
    val baseCoinAmount: Int?,

    @Expose
    @SerializedName("extraCoinAmount")
    val extraCoinAmount: Int?,

    @Expose
    @SerializedName("inAppItemId")
    val inAppItemId: String?,

    @Expose
    @SerializedName("itemId")
    val itemId: String?,

    @Expose
    @SerializedName("price")
    val price: Int?,

    @Expose
    @SerializedName("ticketGroupId")
    val ticketGroupId: String?,

    @Expose
    @SerializedName("title")
    val title: String?
) {
    /**
     * Null strings become empty and null numbers become 0, so a missing price yields a ticket
     * priced 0.
     */
    fun toCashTicketUiModel(): CashTicketUiModel =
        CashTicketUiModel(
            coinItemType ?: "",
            totalCoinAmount ?: 0,
            baseCoinAmount ?: 0,
            extraCoinAmount ?: 0,
            inAppItemId ?: "",
            itemId ?: "",
            price ?: 0,
            ticketGroupId ?: "",
            title ?: ""
        )
}
