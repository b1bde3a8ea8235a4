/*
 * Holds a Gson-mapped coupon list response: the coupons list may be null, and the integers
 * totalCount, offset and count come from the keys of the same names.
 */
package com.nhn.android.navertv.base.network.client.model.coupon

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UserCouponsApiModel(
        @SerializedName("coupons")
        @Expose
        val coupons: List<CouponsApiModel>?,
        @SerializedName("totalCount")
        @Expose
        val totalCount: Int,
        @SerializedName("offset")
        @Expose
        val offset: Int,
        @SerializedName("count")
        @Expose
        val count: Int
)
