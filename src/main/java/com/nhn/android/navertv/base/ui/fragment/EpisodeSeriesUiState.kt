/*
 * Holds one immutable UI snapshot of an episode series season: its identifiers, name, purchase
 * state and type, and download coupon result, where the name and coupon model may be null.
 */
package com.nhn.android.navertv.base.ui.fragment

import com.nhn.android.navertv.base.constants.PurchaseType
import com.nhn.android.navertv.base.network.client.model.coupon.couponinfo.DownloadCouponIssuedUiModel

data class EpisodeSeriesUiState(
    val seasonViewSeq: Int,
    val seasonItemSeq: Int,
    val seasonProductName: String?,
    val isSeasonPurchased: Boolean,
    val downloadCouponIssuedUiModel: DownloadCouponIssuedUiModel?,
    val purchaseType: PurchaseType,
)
