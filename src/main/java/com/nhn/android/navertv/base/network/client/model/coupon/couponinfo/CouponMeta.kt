/*
 * Holds a coupon pack's name and number as parsed by Gson, where the JSON key no fills coupackNo,
 * and bases equality on both fields.
 */
package com.nhn.android.navertv.base.network.client.model.coupon.couponinfo

import com.google.gson.annotations.SerializedName

data class CouponMeta(
    @SerializedName("name")
    val name: String?,

    @SerializedName("no")
    val coupackNo: Int,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CouponMeta) return false

        if (name != other.name) return false
        return coupackNo == other.coupackNo
    }

    /**
     * Computes 31 times the name's hash plus coupackNo, treating a null name as 0, so a null name
     * with coupackNo 5 hashes to 5.
     */
    override fun hashCode(): Int {
        var result = name?.hashCode() ?: 0
        result = 31 * result + coupackNo
        return result
    }

    override fun toString(): String {
        return "CouponMeta(name=$name, coupackNo=$coupackNo)"
    }

}
