package com.nhn.android.navertv.repository

import com.nhn.android.navertv.base.network.client.model.right.RightContextUiModel
import com.nhn.android.navertv.base.ui.model.end.ViewSeqKey
import com.nhn.android.navertv.base.repository.ComposeContentsDataFetcher

/**
 * Thin suspend wrapper; a null right context is returned as is.
 */
internal suspend fun loadRightContextUiModel(
    fetcher: ComposeContentsDataFetcher,
    viewSeqKey: ViewSeqKey,
): RightContextUiModel? =
    fetcher.fetchRightContext(viewSeqKey)
