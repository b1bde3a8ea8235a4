/*
 * Bundles in-app purchase details (item, order, token, state, price and time) into a request body
 * that Gson serializes under the SerializedName keys.
 */
package com.nhn.android.navertv.base.network.client.model.cash

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every key here equals its property name, so renaming a property without keeping the annotation's
 * string leaves the JSON unchanged.
 */
data class CashChargeRequest(
        @Expose @SerializedName("packageName") val packageName: String,
        @Expose @SerializedName("ticketId") val ticketId: String,
        @Expose @SerializedName("inAppItemId") val inAppItemId: String,
        @Expose @SerializedName("purchaseState") val purchaseState: Int,
        @Expose @SerializedName("purchaseToken") val purchaseToken: String,
        @Expose @SerializedName("orderId") val orderId: String,
        @Expose @SerializedName("price") val price: Int,
        @Expose @SerializedName("purchaseDateTime") val purchaseDateTime: Long,
        @Expose @SerializedName("obfuscatedAccountId") val obfuscatedAccountId: String
)
