/*
 * Loads the products of one event page by page, five at a time, with position keys starting at 0.
 * doLoadPage blocks the calling thread with runBlocking while fetchEventDetail requests the slice
 * for the key. It then converts the response to a UI model and reports the items with their start
 * position and the total count.
 */
package com.nhn.android.navertv.base.paging.loader

import annotation.ExposedApi
import com.nhn.android.navertv.base.constants.EventThumbnailType
import com.nhn.android.navertv.base.network.awaitBaseModel
import com.nhn.android.navertv.base.network.client.EventApiClient
import com.nhn.android.navertv.base.network.client.model.event.EventDetailResult
import com.nhn.android.navertv.base.network.client.model.event.EventProductDataUiModel
import com.nhn.android.navertv.base.paging.NBasePageLoader
import com.nhn.android.navertv.base.paging.PageLoadParam
import com.nhn.android.navertv.base.paging.PageLoadResult
import com.nhn.android.navertv.base.paging.PagingType
import kotlinx.coroutines.runBlocking

class EventListProductPageLoader(private val eventNo: Int) : NBasePageLoader<EventProductDataUiModel>(PAGE_SIZE) {
    companion object {
        private const val INITIAL_PAGE_KEY = 0
        private const val PAGE_SIZE = 5
    }

    override fun getInitialLoadKey(): Int {
        return INITIAL_PAGE_KEY
    }

    override fun getPagingType(): PagingType {
        return PagingType.POSITION_KEY
    }

    private suspend fun fetchEventDetail(loadKey: Int): EventDetailResult? {
        // A negative key sends no request and ends in a null page.
        if (loadKey < 0) return null

        // The request offset is the key times the page size, so key 2 asks for five items starting
        // at 10.
        val baseModel = EventApiClient.api.getEventDetail(eventNo, EventThumbnailType.TOP.param, loadKey * PAGE_SIZE, PAGE_SIZE).awaitBaseModel()
        return baseModel.result
    }

    @ExposedApi
    @Throws(Exception::class)
    override fun doLoadPage(param: PageLoadParam<Int>): PageLoadResult<Int, EventProductDataUiModel>? {
        return runBlocking {
            val loadKey = param.getKey()
            val eventDetail = fetchEventDetail(loadKey)
            // If the response has no result, or its conversion yields null, the load returns null
            // instead of an empty page.
            val result = eventDetail?.toUiModel() ?: return@runBlocking null

            if (result.list.isNotEmpty()) {
                // The start position is the response's offSet minus its count, so offSet 10 with
                // count 5 gives 5.
                val offset = result.offSet - result.count
                val total = result.totalCount

                PageLoadResult(result.list, offset, total)
            } else {
                PageLoadResult.emptyResult()
            }
        }
    }
}
