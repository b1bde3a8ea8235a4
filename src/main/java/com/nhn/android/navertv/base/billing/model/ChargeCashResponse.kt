/*
 * Pairs a charge outcome with an optional message that defaults to null.
 */
package com.nhn.android.navertv.base.billing.model

data class ChargeCashResponse(
    val billingErrorType: BillingErrorType,
    val message: String? = null
)
