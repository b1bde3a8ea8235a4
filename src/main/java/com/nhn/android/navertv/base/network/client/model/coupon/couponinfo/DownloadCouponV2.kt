package com.nhn.android.navertv.base.network.client.model.coupon.couponinfo

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import org.joda.time.DateTime

/**
 * Properties map to server JSON keys, not to their own names. If a key is missing, Gson leaves Int
 * at 0 and Boolean at false, not at the default given here. isSeason is the only mutable field.
 */
@Parcelize
data class DownloadCouponV2(
    @SerializedName("no") val coupackNo: Int,
    @SerializedName("name") val name: String?,
    @SerializedName("discountType") val couponDiscountType: String?, // 할인유형
    @SerializedName("discountAmount") val couponDiscountAmount: Int, // 할인유형별 변화 금액
    @SerializedName("givePossibleCount") val givePossibleCount: Int, // 회원별 해당 쿠폰 지급 가능 개수
    @SerializedName("giveCount") val giveCount: Int, // 회원별 해당 쿠폰 지급 개수
    @SerializedName("giveEndTimestamp") val giveEndDate: DateTime?,
    @SerializedName("isSeason") var isSeason: Boolean = false, // 시즌권 쿠폰
) : Parcelable
