/*
 * Pairs the user's owned-coupon summary with the list of downloadable coupons. Both fields are
 * nullable, so a response that leaves either out still parses. It extends ErrorResult, so error
 * fields can come in the same response, and toUiModel passes this whole object to
 * CouponContextUiModel rather than single fields.
 */
package com.nhn.android.navertv.base.network.client.model.product.v2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.nhn.android.navertv.base.network.client.model.ErrorResult
import com.nhn.android.navertv.base.network.client.model.coupon.couponinfo.DownloadCouponV2
import com.nhn.android.navertv.base.network.client.model.product.v2.usercontext.OwnedCouponSummary
import com.nhn.android.navertv.base.ui.model.CouponContextUiModel
import com.nhn.android.navertv.base.ui.model.Visual

data class CouponContext(
    @Expose
    @SerializedName("ownedCouponSummary")
    val ownedCouponSummary: OwnedCouponSummary?,

    @Expose
    @SerializedName("downloadableCouponsV2")
    val downloadableCouponsV2: List<DownloadCouponV2>?
) : ErrorResult(), Visual<CouponContextUiModel> {
    override fun toUiModel(): CouponContextUiModel = CouponContextUiModel(this)
}
