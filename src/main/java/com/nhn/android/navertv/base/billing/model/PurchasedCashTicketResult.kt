/*
 * Wraps a list of purchased tickets; totalCount is read from JSON, separately from the results
 * list.
 */
package com.nhn.android.navertv.base.billing.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PurchasedCashTicketResult(
    @Expose
    @SerializedName("totalCount")
    val totalCount: Int,
    @Expose
    @SerializedName("results")
    val results: List<PurchasedCashTicket>
)
