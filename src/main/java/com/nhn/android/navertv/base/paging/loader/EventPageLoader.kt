/*
 * Loads event listings for one media type in pages of 25, keyed by page number starting at 0.
 * doLoadPage blocks on fetchEventList, which turns the page number into an item offset. It pairs
 * the validated UI items with previous and next page keys built from the same parameter.
 */
package com.nhn.android.navertv.base.paging.loader

import annotation.ExposedApi
import com.nhn.android.navertv.base.constants.EventThumbnailType
import com.nhn.android.navertv.base.constants.MediaType
import com.nhn.android.navertv.base.network.awaitBaseModel
import com.nhn.android.navertv.base.network.client.EventApiClient
import com.nhn.android.navertv.base.network.client.model.event.EventDataUiModel
import com.nhn.android.navertv.base.network.client.model.event.EventListResult
import com.nhn.android.navertv.base.paging.NBasePageLoader
import com.nhn.android.navertv.base.paging.PageKeyInfo
import com.nhn.android.navertv.base.paging.PageLoadParam
import com.nhn.android.navertv.base.paging.PageLoadResult
import com.nhn.android.navertv.base.paging.PagingType
import kotlinx.coroutines.runBlocking

class EventPageLoader(private val mediaType: MediaType) :
    NBasePageLoader<EventDataUiModel>(PAGE_SIZE) {

    companion object {
        private const val INITIAL_PAGE_KEY = 0
        private const val PAGE_SIZE = 25
    }

    override fun getInitialLoadKey(): Int {
        return INITIAL_PAGE_KEY
    }

    override fun getPagingType(): PagingType {
        return PagingType.PAGE_KEY
    }

    private suspend fun fetchEventList(pageKey: Int): EventListResult? {
        // The offset is the page number times 25, so page 3 starts at item 75.
        val baseModel = EventApiClient.api.getEventList(
            mediaType.param,
            EventThumbnailType.MOBILE_LIST.param,
            pageKey * PAGE_SIZE,
            PAGE_SIZE
        ).awaitBaseModel()
        return baseModel.result
    }

    private fun getNextKey(param: PageLoadParam<Int>): Int {
        // The next key is always the current key plus one and is never null here.
        return param.getKey() + 1
    }

    private fun getPreviousKey(param: PageLoadParam<Int>): Int? {
        // The initial load gets no previous key. Any other key k gets k - 1, so key 3 yields a
        // previous key of 2 and a next key of 4.
        return if (param.isInitialPageLoadParam()) null else param.getKey() - 1
    }

    @ExposedApi
    @Throws(Exception::class)
    override fun doLoadPage(param: PageLoadParam<Int>): PageLoadResult<Int, EventDataUiModel>? {
        return runBlocking {
            val page = param.getKey()
            val eventList = fetchEventList(page)
            // A null response, or a null conversion, gives a null page instead of an empty one.
            eventList?.toUiModel()?.let { dto ->
                PageLoadResult(dto.validatedEventDataUiModelList, PageKeyInfo(getPreviousKey(param), getNextKey(param)))
            }
        }
    }

}
