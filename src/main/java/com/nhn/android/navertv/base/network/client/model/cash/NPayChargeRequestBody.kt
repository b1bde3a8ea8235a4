/*
 * Serializes a charge request of quantity, price and platform type; marketInfo lacks @Expose, so a
 * Gson requiring @Expose leaves it out.
 */
package com.nhn.android.navertv.base.network.client.model.cash

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class NPayChargeRequestBody(
    @Expose @SerializedName("quantity") val quantity: Int,
    @Expose @SerializedName("price") val price: Int,
    @Expose @SerializedName("platformType") val platformType: String,
    @SerializedName("marketInfo") val marketInfo: MarketInfo? = null
)
