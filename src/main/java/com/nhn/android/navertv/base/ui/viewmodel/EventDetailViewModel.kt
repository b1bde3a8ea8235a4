/*
 * Loads one event's detail together with one banner taken from a random-banner request, and sets
 * up paged loading of that event's product list. fetch runs on a background dispatcher. It
 * requests the banners, then the detail, attaches the banner to the detail model, and posts the
 * result on the main thread. initListPaging publishes a new paging object, whose list reaches
 * observers through a switchMap. It also records the loader's initial key, so
 * isFirstEventProductListPage returns false for every key until initListPaging has run.
 */
package com.nhn.android.navertv.base.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagedList
import com.nhn.android.navertv.base.constants.EventThumbnailType
import com.nhn.android.navertv.base.constants.MediaType
import com.nhn.android.navertv.base.network.awaitBaseModel
import com.nhn.android.navertv.base.network.client.EventApiClient
import com.nhn.android.navertv.base.network.client.model.event.EventDataUiModel
import com.nhn.android.navertv.base.network.client.model.event.EventDetailResultUiModel
import com.nhn.android.navertv.base.network.client.model.event.EventProductDataUiModel
import com.nhn.android.navertv.base.paging.NPaging
import com.nhn.android.navertv.base.paging.NPagingBuilder
import com.nhn.android.navertv.base.paging.loader.EventListProductPageLoader
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EventDetailViewModel : ViewModel() {
    companion object {
        /**
         * Sentinel stored in firstPageKey before any paging exists, so a real page key of -1 would
         * never count as the first page.
         */
        private const val INVALID = -1
        private const val RANDOM_EVENT_BANNER_REQUEST_OFFSET = 0
        private const val RANDOM_EVENT_BANNER_REQUEST_COUNT = 5
    }

    private val observableListNPaging = MutableLiveData<NPaging<Int, EventProductDataUiModel>>()
    /**
     * switchMap moves observers to the new paged list whenever initListPaging replaces the paging
     * object, so the UI keeps observing one LiveData across re-inits.
     */
    val observableListPagedList = Transformations.switchMap(observableListNPaging) {
        it.pagedListLiveData
    }

    private val _observableEventDetailResultUiModel = MutableLiveData<EventDetailResultUiModel?>()
    val observableEventDetailResultUiModel: LiveData<EventDetailResultUiModel?> = _observableEventDetailResultUiModel

    /**
     * AtomicInteger, so a read from any thread sees the key most recently stored by
     * initListPaging.
     */
    private val firstPageKey = AtomicInteger(INVALID)

    private suspend fun fetchRandomEvent(eventNo: Int, mediaType: MediaType): EventDataUiModel? {
        // Any exception in the request, the await or the mapping becomes null, so a missing banner
        // never stops the detail load.
        return runCatching {
            val eventListResult = EventApiClient.api.getRandomEventBanners(
                EventThumbnailType.MOBILE_LIST.param,
                mediaType.param,
                RANDOM_EVENT_BANNER_REQUEST_OFFSET,
                RANDOM_EVENT_BANNER_REQUEST_COUNT
            )
                .awaitBaseModel()
                .result

            // The event number goes to getOtherValidatedEventDataUiModel, which picks the banner
            // from the mapped list; a null result at either step gives null.
            eventListResult?.toUiModel()?.getOtherValidatedEventDataUiModel(eventNo)
        }.getOrNull()
    }

    private suspend fun fetchEventDetail(eventNo: Int, randomEventDataUiModel: EventDataUiModel?): EventDetailResultUiModel? {
        // Failures here also become null, and fetch publishes that null unchanged, so observers
        // get null on error.
        return runCatching {
            val eventListResult = EventApiClient.api.getEventDetail(
                eventNo,
                EventThumbnailType.TOP.param,
                RANDOM_EVENT_BANNER_REQUEST_OFFSET,
                RANDOM_EVENT_BANNER_REQUEST_COUNT
            )
                .awaitBaseModel()
                .result

            // If the response has no result, the attached banner is dropped and null is returned.
            eventListResult?.toUiModel()?.apply {
                this.randomEventDataUiModel = randomEventDataUiModel
            }
        }.getOrNull()
    }

    fun fetch(eventNo: Int, mediaType: MediaType) {
        // The two requests run one after the other, because the banner from the first call is
        // passed into the second.
        viewModelScope.launch(Dispatchers.Default) {
            val randomEventDataUiModel = fetchRandomEvent(eventNo, mediaType)
            val eventDetailResultUiModel = fetchEventDetail(eventNo, randomEventDataUiModel)

            // LiveData.value may only be set on the main thread, so the result is published after
            // switching back.
            withContext(Dispatchers.Main) {
                _observableEventDetailResultUiModel.value = eventDetailResultUiModel
            }
        }
    }

    fun initListPaging(window: Int, pagingListener: NPaging.PagingListener<Int, EventProductDataUiModel>) {
        val pageLoader = EventListProductPageLoader(window)

        val config = PagedList.Config.Builder()
            .setPageSize(pageLoader.pageSize)
            .setEnablePlaceholders(true)
            .build()
        val nPaging = NPagingBuilder<Int, EventProductDataUiModel>(config, pageLoader)
            .setPagingListener(pagingListener)
            .build()
        observableListNPaging.value = nPaging
        // The key is stored after the paging is published, so a check made between these two lines
        // still sees the previous key or -1.
        firstPageKey.set(pageLoader.initialLoadKey)
    }

    /**
     * 현재 처음 페이지를 의미하는지 여부
     */
    fun isFirstEventProductListPage(pageKey: Int): Boolean {
        // Example: before init, firstKey is -1 and every key gives false; after init with
        // initialLoadKey 1, key 1 gives true and key 2 gives false.
        val firstKey = firstPageKey.get()
        return firstKey != INVALID && firstKey == pageKey
    }
}
