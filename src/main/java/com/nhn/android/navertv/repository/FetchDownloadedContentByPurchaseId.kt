/*
 * Looks up downloaded content from a bare purchase id: it wraps the id with
 * ProductKey.newInstanceFromPurchaseId, then queries getDownloadedContent.
 */
package com.nhn.android.navertv.repository

import com.nhn.android.navertv.db.entity.DownloadedContent
import com.nhn.android.navertv.ui.model.end.ProductKey

internal suspend fun fetchDownloadedContentByPurchaseId(
    fetcher: ComposeContentsDataFetcher,
    purchaseId: Int,
): DownloadedContent? =
    fetcher.getDownloadedContent(ProductKey.newInstanceFromPurchaseId(purchaseId))
