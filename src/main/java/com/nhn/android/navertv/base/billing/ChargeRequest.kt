/*
 * Groups the coin amounts, item identifiers, price and title describing one coin charge.
 */
package com.nhn.android.navertv.base.billing

data class ChargeRequest(
    val coinItemType: String,
    val totalCoinAmount: Int,
    val baseCoinAmount: Int,
    val extraCoinAmount: Int,
    val inAppItemId: String,
    val itemId: String,
    val price: Int,
    val ticketGroupId: String,
    val title: String,
)
