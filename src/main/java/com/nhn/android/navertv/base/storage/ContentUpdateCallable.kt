/*
 * Refreshes a ContentEntity's product metadata by fetching the product for its purchase id
 * synchronously, copying four meta fields onto that same entity and returning it.
 */
package com.nhn.android.navertv.base.storage

import com.nhn.android.navertv.base.db.entity.ContentEntity
import com.nhn.android.navertv.base.network.client.model.product.v2.Product
import com.nhn.android.navertv.base.network.fetcher.ProductFetcher
import com.nhn.android.navertv.base.ui.model.end.ProductKey
import java.util.concurrent.Callable

class ContentUpdateCallable(private val contentEntity: ContentEntity) : Callable<ContentEntity> {

    private val fetcher = ProductFetcher()

    private fun update(product: Product) {
        // A missing meta resets both flags to false and both dates to null rather than keeping the
        // old values.
        contentEntity.isOverseaPurchasable = product.meta?.isOverseaPurchasable ?: false
        contentEntity.movieOpenDate = product.meta?.openDate
        contentEntity.isExternalCaption = product.meta?.externalCaption ?: false
        contentEntity.broadCastDate = product.meta?.broadcastDate
    }

    override fun call(): ContentEntity {
        val key = ProductKey.newInstanceFromPurchaseId(contentEntity.purchaseId)
        val result = fetcher.fetchSync(key)
        // If the fetch or its result is null, the entity is returned unchanged.
        result?.result?.let {
            update(it)
        }
        return contentEntity
    }
}
