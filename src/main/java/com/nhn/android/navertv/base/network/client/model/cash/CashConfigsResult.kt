/*
 * Reads cash settings from JSON; the property showNPay maps to the key "showNpay", and the account
 * id is nullable.
 */
package com.nhn.android.navertv.base.network.client.model.cash

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CashConfigsResult(
        @Expose @SerializedName("showNpay") val showNPay: Boolean,
        @Expose @SerializedName("obfuscatedAccountId") val obfuscatedAccountId: String?
)
