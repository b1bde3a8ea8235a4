/*
 * Holds one coupon parsed by Gson: the key "no" fills couponNo, useEndTime is a Joda DateTime, and
 * couponMeta and discountInfo hold nested objects.
 */
package com.nhn.android.navertv.base.network.client.model.coupon.couponinfo

import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

data class CouponInfo(
        @SerializedName("no") val couponNo: Long,
        @SerializedName("useEndTime") val useEndTime: DateTime?,
        @SerializedName("remainDisplayDateTime") val remainDisplayDateTime: String?,
        @SerializedName("couponMeta") val couponMeta: CouponMeta,
        @SerializedName("discountInfo") val discountInfo: CouponDiscountInfo
)
