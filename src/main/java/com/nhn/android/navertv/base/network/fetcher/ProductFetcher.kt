/*
 * Builds a product lookup request from a ProductKey and runs it either asynchronously through a
 * callback or synchronously on a worker thread. Both entry points go through createCall, so each
 * fetch creates a new call object and picks its endpoint from the key's concrete type.
 */
package com.nhn.android.navertv.base.network.fetcher

import com.nhn.android.navertv.base.network.RetrofitUtils
import com.nhn.android.navertv.base.network.callback.OnRetrofitCallback
import com.nhn.android.navertv.base.network.client.DetailApiClient
import com.nhn.android.navertv.base.network.client.model.BaseModel
import com.nhn.android.navertv.base.network.client.model.product.v2.Product
import com.nhn.android.navertv.base.ui.model.end.ContentSeqKey
import com.nhn.android.navertv.base.ui.model.end.ProductKey
import com.nhn.android.navertv.base.ui.model.end.ProductNoKey
import com.nhn.android.navertv.base.ui.model.end.PurchaseIdKey
import com.nhn.android.navertv.base.ui.model.end.ViewSeqKey
import androidx.annotation.WorkerThread

class ProductFetcher {
    private fun createCall(productKey: ProductKey) = with(DetailApiClient.api) {
        // The when is used as an expression with no else branch, so a new ProductKey subtype fails
        // to compile until a branch is added here. ContentSeqKey is the only key that sends two
        // values: its content type's pathName and its sequence.
        when (productKey) {
            is ProductNoKey -> getProductByProductNo(productKey.productNo)
            is PurchaseIdKey -> getProductByPurchaseId(productKey.purchaseId)
            is ContentSeqKey -> getProductByContentSeq(productKey.contentType.pathName, productKey.contentSeq)
            is ViewSeqKey -> getProductByViewSeq(productKey.viewSeq)
        }
    }

    /**
     * Enqueues the call and returns at once, and the result is delivered through the callback.
     */
    fun fetch(productKey: ProductKey, callback: OnRetrofitCallback<BaseModel<Product>>) {
        createCall(productKey).enqueue(callback)
    }

    /**
     * Blocks until RetrofitUtils.execute finishes with the call, so it must not run on the main
     * thread.
     */
    @WorkerThread
    fun fetchSync(productKey: ProductKey) = RetrofitUtils.execute(createCall(productKey))
}
