/*
 * Pairs an item sequence number with a coupon and exposes the coupon's fields directly. Null names
 * and null remaining-time text become empty strings.
 */
package com.nhn.android.navertv.base.npay

import com.nhn.android.navertv.base.network.client.model.coupon.couponinfo.CouponInfo
import org.joda.time.DateTime

data class ApplicableCouponInfo(val itemSeq: Int, private val couponInfo: CouponInfo) {
    val coupackNo: Int
        get () = couponInfo.couponMeta.coupackNo

    val couponName: String
        get () = couponInfo.couponMeta.name ?: ""

    val remainDisplayDateTime: String
        get () = couponInfo.remainDisplayDateTime ?: ""

    val couponNo: Long
        get () = couponInfo.couponNo

    val discountedPrice: Int
        get() = couponInfo.discountInfo.discountedPrice

    val productPrice: Int
        get () = couponInfo.discountInfo.productPrice

    /**
     * Free only when the product price itself is zero, whatever the discounted price is.
     */
    val isFree: Boolean
        get() = couponInfo.discountInfo.productPrice == 0

    val useEndTime: DateTime?
        get() = couponInfo.useEndTime
}
