package com.nhn.android.navertv.repository

import com.nhn.android.navertv.base.db.entity.DownloadedContent
import com.nhn.android.navertv.base.ui.model.end.PurchaseIdKey
import com.nhn.android.navertv.base.repository.ComposeContentsDataFetcher

/**
 * Returns whatever the fetcher yields for this key; null passes through unchanged.
 */
internal suspend fun fetchDownloadedContent(fetcher: ComposeContentsDataFetcher, productKey: PurchaseIdKey): DownloadedContent? =
    fetcher.getDownloadedContent(productKey)
