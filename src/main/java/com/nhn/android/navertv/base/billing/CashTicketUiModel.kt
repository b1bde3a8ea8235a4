/*
 * Holds one coin ticket for display and is Parcelable so it can be passed in a Bundle. It can be
 * turned into the ChargeRequest that starts a charge.
 */
package com.nhn.android.navertv.base.billing

import android.os.Parcelable
import com.nhn.android.navertv.base.ui.model.UiModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class CashTicketUiModel(
    val coinItemType: String,
    val totalCoinAmount: Int,
    val baseCoinAmount: Int,
    val extraCoinAmount: Int,
    val inAppItemId: String,
    val itemId: String,
    val price: Int,
    val ticketGroupId: String,
    val title: String
) : UiModel, Parcelable {

    /**
     * Only the three identifier strings are checked: zero or negative amounts and price still
     * pass, while whitespace-only identifiers fail.
     */
    fun isValid(): Boolean {
        return coinItemType.isNotBlank() && inAppItemId.isNotBlank() && itemId.isNotBlank()
    }

    /**
     * The arguments are positional, so this works only while ChargeRequest's constructor order
     * matches these fields.
     */
    fun toChargeRequest(): ChargeRequest {
        return ChargeRequest(
            coinItemType,
            totalCoinAmount,
            baseCoinAmount,
            extraCoinAmount,
            inAppItemId,
            itemId,
            price,
            ticketGroupId,
            title
        )
    }
}
