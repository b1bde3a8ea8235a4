/*
 * Loads the right context UI model for a view sequence key via the fetcher's fetchRightContext,
 * passing its nullable result back unchanged.
 */
package com.nhn.android.navertv.repository

import com.nhn.android.navertv.network.client.model.right.RightContextUiModel
import com.nhn.android.navertv.ui.model.end.ViewSeqKey

internal suspend fun loadRightContextUiModel(
    fetcher: ComposeContentsDataFetcher,
    viewSeqKey: ViewSeqKey,
): RightContextUiModel? =
    fetcher.fetchRightContext(viewSeqKey)
