/*
 * Gson request body for using a voucher coupon, sending couponRightSeq with platformType
 * defaulting to "ANDROID".
 */
package com.nhn.android.navertv.base.network.client.model.coupon

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UseVoucherCouponRequestBody constructor(
	@Expose @SerializedName("platformType") val platformType: String = "ANDROID",
	@Expose @SerializedName("couponRightSeq") val couponRightSeq: Long
)
