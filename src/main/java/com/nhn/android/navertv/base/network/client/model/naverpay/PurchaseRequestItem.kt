/*
 * Gson request item holding a price and item sequence, with an optional coupon number that
 * defaults to null.
 */
package com.nhn.android.navertv.base.network.client.model.naverpay

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PurchaseRequestItem @JvmOverloads constructor(
        @Expose
        @SerializedName("price")
        val price: Int,

        @Expose
        @SerializedName("itemSeq")
        val itemSeq: Int,

        @Expose
        @SerializedName("couponNo")
        val couponNo: Long? = null
)
