/*
 * Gson-mapped model of a user's owned coupon summary, purchase contexts and two lists of
 * downloadable coupons; it extends ErrorResult and turns itself into a UI model on request.
 */
package com.nhn.android.navertv.network.client.model.product.v2.usercontext

import com.google.gson.annotations.SerializedName
import com.nhn.android.navertv.network.client.model.ErrorResult
import com.nhn.android.navertv.network.client.model.couponinfo.DownloadCoupon
import com.nhn.android.navertv.network.client.model.couponinfo.DownloadCouponV2
import com.nhn.android.navertv.ui.model.UserContextUiModel
import com.nhn.android.navertv.ui.model.Visual

/**
 * Every list and every list element is nullable, so consumers must handle a missing field or a
 * null entry.
 */
@Deprecated("use RightContext + CouponContext")
data class UserContext(
    @SerializedName("ownedCouponSummary")
    val ownedCouponSummary: OwnedCouponSummary?,
    @SerializedName("purchaseContexts")
    val purchaseContexts: List<LegacyPurchaseContext?>?,
    @SerializedName("downloadableCoupons")
    val downloadableCoupons: List<DownloadCoupon?>?,
    @SerializedName("downloadableCouponsV2")
    val downloadableCouponsV2: List<DownloadCouponV2?>?
) : ErrorResult(), Visual<UserContextUiModel> {
    /**
     * Passes the whole object to UserContextUiModel instead of mapping fields here.
     */
    override fun toUiModel(): UserContextUiModel {
        return UserContextUiModel(this)
    }
}
