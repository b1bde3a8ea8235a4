/*
 * Holds integer amounts and prices for a coupon discount, with a nullable type.
 */
package com.nhn.android.navertv.base.network.client.model.coupon.couponinfo

data class CouponDiscountInfo(
        val discountAmount: Int,
        val discountedPrice: Int,
        val discountType: String?,
        val productPrice: Int
)
