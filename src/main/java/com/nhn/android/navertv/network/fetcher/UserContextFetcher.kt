/*
 * Builds and enqueues a Retrofit call that loads one user's context for a product, with each
 * product key type mapped to its own endpoint. The userId is the first argument of every endpoint.
 * The result comes back only through the callback, since no blocking variant exists here.
 */
package com.nhn.android.navertv.network.fetcher

import com.nhn.android.navertv.network.callback.OnRetrofitCallback
import com.nhn.android.navertv.network.client.DetailApiV2Client
import com.nhn.android.navertv.network.client.model.BaseModel
import com.nhn.android.navertv.network.client.model.product.v2.usercontext.UserContext
import com.nhn.android.navertv.ui.model.end.ContentSeqKey
import com.nhn.android.navertv.ui.model.end.ProductKey
import com.nhn.android.navertv.ui.model.end.ProductNoKey
import com.nhn.android.navertv.ui.model.end.PurchaseIdKey
import com.nhn.android.navertv.ui.model.end.ViewSeqKey

import retrofit2.Call

class UserContextFetcher {
    /**
     * Public, unlike the product fetcher's version, so callers can execute or cancel the call
     * themselves. Unknown key subtypes throw IllegalArgumentException.
     */
    fun createCall(productKey: ProductKey, userId: String): Call<BaseModel<UserContext>> {

        return with(DetailApiV2Client.api) {
            when(productKey) {
                is ProductNoKey -> getUserContextByProductNo(userId, productKey.productNo)
                is PurchaseIdKey -> getUserContextByPurchaseId(userId, productKey.purchaseId)
                is ContentSeqKey -> getUserContextByContentSeq(userId, productKey.contentType.pathName, productKey.contentSeq)
                is ViewSeqKey -> getUserContextByViewSeq(userId, productKey.viewSeq)
                else -> throw IllegalArgumentException("productKey Type is invalid")
            }
        }
    }

    /**
     * Builds the call and enqueues it at once, so an invalid key throws synchronously here and
     * never reaches the callback.
     */
    fun fetch(productKey: ProductKey, userId: String, callback: OnRetrofitCallback<BaseModel<UserContext>>) {
        createCall(productKey, userId)
            .enqueue(callback)
    }
}
