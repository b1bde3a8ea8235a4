/*
 * Builds a Retrofit call for a product from whichever key identifies it. The call then runs either
 * asynchronously through a callback or blocking on the current thread. Both paths go through
 * createCall, so each key type reaches the same detail API endpoint either way.
 */
package com.nhn.android.navertv.network.fetcher

import androidx.annotation.WorkerThread

import com.nhn.android.navertv.network.RetrofitUtils
import com.nhn.android.navertv.network.callback.OnRetrofitCallback
import com.nhn.android.navertv.network.client.DetailApiV2Client
import com.nhn.android.navertv.network.client.model.BaseModel
import com.nhn.android.navertv.network.client.model.product.v2.Product
import com.nhn.android.navertv.ui.model.end.ContentSeqKey
import com.nhn.android.navertv.ui.model.end.ProductKey
import com.nhn.android.navertv.ui.model.end.ProductNoKey
import com.nhn.android.navertv.ui.model.end.PurchaseIdKey
import com.nhn.android.navertv.ui.model.end.ViewSeqKey

import retrofit2.Call

class ProductFetcher {

    /**
     * Picks the endpoint by the runtime subtype of the key, and a ContentSeqKey also sends its
     * content type's path name. Any other ProductKey subtype throws IllegalArgumentException
     * before a call exists.
     */
    private fun createCall(key: ProductKey): Call<BaseModel<Product>> {

        return with(DetailApiV2Client.api) {
            when(key) {
                is ProductNoKey -> getProductByProductNo(key.productNo)
                is PurchaseIdKey -> getProductByPurchaseId(key.purchaseId)
                is ContentSeqKey -> getProductByContentSeq(key.contentType.pathName, key.contentSeq)
                is ViewSeqKey -> getProductByViewSeq(key.viewSeq)
                else -> throw IllegalArgumentException("productKey type is invalid")
            }
        }
    }

    fun fetch(productKey: ProductKey, callback: OnRetrofitCallback<BaseModel<Product>>) {
        createCall(productKey)
            .enqueue(callback)
    }

    /**
     * Blocks until the response arrives, so it must stay off the main thread. The result is
     * whatever RetrofitUtils.execute returns, which may be null.
     */
    @WorkerThread
    fun fetchSync(productKey: ProductKey): BaseModel<Product>? =
        RetrofitUtils.execute(createCall(productKey))
}
