/*
 * Holds one coin product read from JSON by Gson, with its price, currency, store item ids and coin
 * amounts, and, through @Parcelize, can be written to a Parcel to pass between Android components.
 */
package com.nhn.android.navertv.base.network.client.model.cash

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor, and fields absent
 * from the JSON stay null or 0.
 */
@Parcelize
data class CashProduct(
    @Expose @SerializedName("title") var title: String? = null,
    @Expose @SerializedName("coinRightType") var coinRightType: String? = null,
    @Expose @SerializedName("itemId") var itemId: String? = null,
    @Expose @SerializedName("inappItemId") var inappItemId: String? = null,
    @Expose @SerializedName("currency") var currency: String? = null,
    @Expose @SerializedName("price") var price: Long = 0,
    @Expose @SerializedName("thumbUrl") var thumbUrl: String? = null,
    @Expose @SerializedName("totalCoinAmount") var totalCoinAmount: Int = 0,
    @Expose @SerializedName("baseCoinAmount") var baseCoinAmount: Int = 0,
    @Expose @SerializedName("extraCoinAmount") var extraCoinAmount: Int = 0
) : Parcelable
