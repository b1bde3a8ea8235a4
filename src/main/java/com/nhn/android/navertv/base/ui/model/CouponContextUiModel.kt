/*
 * Exposes a coupon context's downloadable coupon and owned-coupon summary to the UI. Both are
 * getters, so each read reflects the wrapped context.
 */
package com.nhn.android.navertv.base.ui.model

import com.nhn.android.navertv.base.network.client.model.coupon.couponinfo.DownloadCouponUiModel
import com.nhn.android.navertv.base.network.client.model.product.v2.CouponContext
import com.nhn.android.navertv.base.network.client.model.product.v2.usercontext.OwnedCouponSummary

/**
 * 쿠폰 정보
 */
data class CouponContextUiModel(
    val couponContext: CouponContext
) : UiModel {
    /**
     * Recomputed on every read. It passes null as the first argument and the context's V2
     * downloadable coupon list as the second.
     */
    val availableDownloadCouponUiModel: DownloadCouponUiModel? get() {
        return DownloadCouponUiModel.getAvailableDownloadCouponUiModel(
            null,
            couponContext.downloadableCouponsV2
        )
    }

    val ownedCouponSummary: OwnedCouponSummary? get() = couponContext.ownedCouponSummary
}
