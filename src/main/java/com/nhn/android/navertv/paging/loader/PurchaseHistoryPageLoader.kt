/*
 * Fetches purchased products in pages from the purchase history API, filtered by product type,
 * sale or lending type, and order. The base loader hands doLoadPage an integer key. createCall
 * turns that key into a start offset and builds a Retrofit call, which doLoadPage runs as a
 * blocking request. The response's item list, start and total count become the page result.
 */
package com.nhn.android.navertv.paging.loader

import androidx.annotation.WorkerThread

import com.nhn.android.navertv.constants.ProductType
import com.nhn.android.navertv.constants.PurchaseHistoryFilter
import com.nhn.android.navertv.network.client.PurchaseHistoryApiClient
import com.nhn.android.navertv.network.client.model.BaseModel
import com.nhn.android.navertv.network.client.model.purchasehistory.MyPurchasedProduct
import com.nhn.android.navertv.network.client.model.purchasehistory.MyPurchasedProductResult
import com.nhn.android.navertv.network.exception.ResponseCode
import com.nhn.android.navertv.network.exception.ResponseException
import com.nhn.android.navertv.paging.NBasePageLoader
import com.nhn.android.navertv.paging.PageLoadParam
import com.nhn.android.navertv.paging.PageLoadResult
import com.nhn.android.navertv.paging.PagingType

import java.io.IOException

import retrofit2.Call

class PurchaseHistoryPageLoader(
    val productType: ProductType,
    val saleLendingType: PurchaseHistoryFilter.SaleLendingType,
    val orderType: PurchaseHistoryFilter.OrderType
) : NBasePageLoader<MyPurchasedProduct>(COUNT_PER_PAGE) {
    /**
     * Filters go to the server as enum constant names. The key is multiplied by pageSize to get
     * the start position: with a pageSize of 25, key 2 requests 25 items starting at 50.
     */
    private fun createCall(key: Int): Call<BaseModel<MyPurchasedProductResult>> {
        return PurchaseHistoryApiClient.api.getPurchasedProductList(
            productType.name,
            orderType.name,
            saleLendingType.name,
            key * pageSize,
            pageSize
        )
    }

    override val pagingType: PagingType
        get() = PagingType.POSITION_KEY
    override val initialLoadKey: Int
        get() = FIRST_OFFSET

    /**
     * Runs the network request synchronously, so it must be called off the main thread.
     */
    @WorkerThread
    override fun doLoadPage(param: PageLoadParam<Int>): PageLoadResult<Int, MyPurchasedProduct>? {
        val offset = param.key
        val call = createCall(offset)
        val response = call.execute()
        checkResponseError(call, response)
        // A missing body is raised as an IOException that wraps the response code, while a body
        // with no result throws ResponseException directly.
        val baseModel = response.body()
            ?: throw IOException(ResponseException(ResponseCode.RESPONSE_BODY_IS_NULL))
        val resultModel = baseModel.result
            ?: throw ResponseException(ResponseCode.UNKNOWN_ERROR, "MyPurchasedProductResult is null")
        // The start and totalCount come from the server's reply, not from the requested key.
        return PageLoadResult(resultModel.myPurchasedProductList, resultModel.start, resultModel.totalCount)
    }

    companion object {
        private const val COUNT_PER_PAGE = 25
        private const val FIRST_OFFSET = 0
    }
}
