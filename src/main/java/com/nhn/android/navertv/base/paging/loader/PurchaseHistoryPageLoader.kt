/*
 * Loads pages of purchased products for a paging framework. Each doLoadPage call blocks its worker
 * thread on a suspend API request. The request sends the category strings for the chosen
 * ProductType and asks for one page, starting at the page key times the page size. The
 * caller-supplied converter maps the results, and the next key and total come from the response. A
 * null result body raises a ResponseException instead of producing an empty page.
 */
package com.nhn.android.navertv.base.paging.loader

import com.nhn.android.navertv.base.constants.ProductType
import com.nhn.android.navertv.base.network.awaitBaseModel
import com.nhn.android.navertv.base.network.client.PurchaseHistoryApiClient
import com.nhn.android.navertv.base.network.client.model.purchasehistory.PurchasedHistoryApiModel
import com.nhn.android.navertv.base.network.client.model.purchasehistory.PurchasedHistoryItemApiModel
import com.nhn.android.navertv.base.network.exception.ResponseCode
import com.nhn.android.navertv.base.network.exception.ResponseException
import com.nhn.android.navertv.base.paging.NBasePageLoader
import com.nhn.android.navertv.base.paging.PageLoadParam
import com.nhn.android.navertv.base.paging.PageLoadResult
import com.nhn.android.navertv.base.paging.PagingType
import androidx.annotation.WorkerThread
import kotlinx.coroutines.runBlocking

/**
 * 구매이력 섹션의 구매 상품 요청 시 NBasePageLoader의 구현체
 */
class PurchaseHistoryPageLoader<T>(
    val productType: ProductType,
    val converter: (List<PurchasedHistoryItemApiModel>?) -> List<T>,
    private val defaultPageSize: Int = DEFAULT_PAGE_SIZE
) : NBasePageLoader<T>(defaultPageSize) {

    override fun getPagingType(): PagingType = PagingType.POSITION_KEY

    override fun getInitialLoadKey(): Int = FIRST_OFFSET

    @WorkerThread
    override fun doLoadPage(param: PageLoadParam<Int>): PageLoadResult<Int, T> = runBlocking {
        val response = fetchPurchasedHistory(param.key, productType)

        if (response == null) {
            throw ResponseException(ResponseCode.UNKNOWN_ERROR, "PurchasedHistoryItemApiModel is null")
        }

        // The next key is derived from the response's offset and count rather than from param.key.
        val nextKey = response.offset - response.count
        val total = response.totalCount
        // The converter receives results exactly as returned, possibly null, and decides what that
        // page contains.
        val purchaseHistoryList = converter(response.results)

        return@runBlocking PageLoadResult(purchaseHistoryList, nextKey, total)
    }

    /**
     * [requestParamType]를 이용하여 거래 히스토리 리스트를 요청 시 전달해야 할 카테고리 타입 문자열 리스트를 구한다.
     */
    private fun getCategoryTypeList(requestParamType: ProductType): List<String> {
        return when (requestParamType) {
            ProductType.MOVIE -> listOf("MOVIE")
            ProductType.BROADCASTING -> listOf("BROADCASTING")
            // ALL sends both category strings, so one request covers movies and broadcasting
            // together.
            ProductType.ALL -> listOf(
                "MOVIE",
                "BROADCASTING"
            )
        }
    }

    private suspend fun fetchPurchasedHistory(thisPageKey: Int, type: ProductType): PurchasedHistoryApiModel? = PurchaseHistoryApiClient.api
        .getProductPurchasedHistory(
            getCategoryTypeList(type),
            true,
            thisPageKey * defaultPageSize,
            defaultPageSize
        )
        .awaitBaseModel()
        .result


    companion object {
        private const val DEFAULT_PAGE_SIZE = 25

        private const val FIRST_OFFSET = 0

        private const val DEFAULT_ORDER_TYPE_PARAM = "CREATE"
    }
}
