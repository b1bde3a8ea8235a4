package com.nhn.android.navertv.repository

import com.nhn.android.navertv.base.ui.model.CouponContextUiModel
import com.nhn.android.navertv.base.ui.model.end.ViewSeqKey
import com.nhn.android.navertv.base.repository.ComposeContentsDataFetcher

/**
 * Thin suspend wrapper; a null from the fetcher is returned as is.
 */
internal suspend fun loadCouponContextUiModel(
    fetcher: ComposeContentsDataFetcher,
    viewSeqKey: ViewSeqKey,
): CouponContextUiModel? =
    fetcher.fetchCouponContextUiModel(viewSeqKey)
