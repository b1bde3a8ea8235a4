/*
 * Holds Gson-mapped counts of the coupons the user owns, with the sale and rent kinds each given a
 * separate season-pass count.
 */
package com.nhn.android.navertv.base.network.client.model.product.v2.usercontext

import com.google.gson.annotations.SerializedName

data class OwnedCouponSummary(
    @SerializedName("saleCount")
    val saleCount: Int,

    /** 소장권 시즌권 */
    @SerializedName("saleSeasonCount")
    val saleSeasonCount: Int,

    @SerializedName("rentCount")
    val rentCount: Int,

    /** 대여권 시즌권 */
    @SerializedName("rentSeasonCount")
    val rentSeasonCount: Int
)
