/*
 * Looks up downloaded content by handing the given key straight to the fetcher's
 * getDownloadedContent, returning its nullable result unchanged.
 */
package com.nhn.android.navertv.repository

import com.nhn.android.navertv.db.entity.DownloadedContent
import com.nhn.android.navertv.ui.model.end.PurchaseIdKey

internal suspend fun fetchDownloadedContent(fetcher: ComposeContentsDataFetcher, productKey: PurchaseIdKey): DownloadedContent? =
    fetcher.getDownloadedContent(productKey)
