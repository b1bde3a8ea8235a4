/*
 * Loads the coupon context UI model for a view sequence key by delegating to the fetcher, passing
 * its nullable result back unchanged.
 */
package com.nhn.android.navertv.repository

import com.nhn.android.navertv.ui.model.CouponContextUiModel
import com.nhn.android.navertv.ui.model.end.ViewSeqKey

internal suspend fun loadCouponContextUiModel(
    fetcher: ComposeContentsDataFetcher,
    viewSeqKey: ViewSeqKey,
): CouponContextUiModel? =
    fetcher.fetchCouponContextUiModel(viewSeqKey)
