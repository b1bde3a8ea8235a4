/*
 * Gson maps a response into the user's owned coupon summary and the downloadable coupons, both
 * optional, and this object then becomes a CouponContextUiModel.
 */
package com.nhn.android.navertv.network.client.model.product.v2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.nhn.android.navertv.network.client.model.ErrorResult
import com.nhn.android.navertv.network.client.model.couponinfo.DownloadCouponV2
import com.nhn.android.navertv.network.client.model.product.v2.usercontext.OwnedCouponSummary
import com.nhn.android.navertv.ui.model.CouponContextUiModel
import com.nhn.android.navertv.ui.model.Visual

data class CouponContext (
    @Expose
    @SerializedName("ownedCouponSummary")
    val ownedCouponSummary: OwnedCouponSummary?,

    @Expose
    @SerializedName("downloadableCouponsV2")
    val downloadableCouponsV2: List<DownloadCouponV2>?
) : ErrorResult(), Visual<CouponContextUiModel> {
    /**
     * Hands this object, nulls included, unchanged to the UI model.
     */
    override fun toUiModel(): CouponContextUiModel {
        return CouponContextUiModel(this)
    }
}
