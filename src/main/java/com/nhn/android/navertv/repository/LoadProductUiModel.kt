/*
 * Loads the product UI model for a view sequence key through the fetcher, returning null whenever
 * the fetcher does.
 */
package com.nhn.android.navertv.repository

import com.nhn.android.navertv.ui.model.ProductUiModel
import com.nhn.android.navertv.ui.model.end.ViewSeqKey

internal suspend fun loadProductUiModel(
    fetcher: ComposeContentsDataFetcher,
    viewSeqKey: ViewSeqKey,
): ProductUiModel? =
    fetcher.fetchProductUiModel(viewSeqKey)
