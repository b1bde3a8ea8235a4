/*
 * Names a market and its client id and secret; unlike the other models here, no field carries
 * @Expose.
 */
package com.nhn.android.navertv.base.network.client.model.cash

import com.google.gson.annotations.SerializedName

data class MarketInfo(
    @SerializedName("market") val market: String,
    @SerializedName("name") val name: String,
    @SerializedName("clientId") val clientId: String,
    @SerializedName("clientSecret") val clientSecret: String
)
