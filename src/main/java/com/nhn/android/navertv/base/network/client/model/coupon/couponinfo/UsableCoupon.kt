/*
 * Gson model pairing an item sequence with a coupon list that may be null.
 */
package com.nhn.android.navertv.base.network.client.model.coupon.couponinfo

import com.google.gson.annotations.SerializedName

data class UsableCoupon(
    @SerializedName("itemSeq")
    val itemSeq: Int,
    @SerializedName("couponList")
    val couponList: MutableList<CouponInfo>?,
)
