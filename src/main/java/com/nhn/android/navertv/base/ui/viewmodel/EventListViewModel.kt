/*
 * Builds paged loading of events for a media type and keeps a flag showing whether data has loaded
 * at least once. init publishes a new paging object whose list reaches observers through
 * switchMap, and it sets the flag. refreshEventList invalidates whatever paging is current.
 */
package com.nhn.android.navertv.base.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.paging.PagedList
import com.nhn.android.navertv.base.constants.MediaType
import com.nhn.android.navertv.base.network.client.model.event.EventDataUiModel
import com.nhn.android.navertv.base.paging.NPaging
import com.nhn.android.navertv.base.paging.NPagingBuilder
import com.nhn.android.navertv.base.paging.loader.EventPageLoader

class EventListViewModel: ViewModel() {
    /**
     * Null until set, and read as false; nothing in this class sets it back to false.
     */
    private val observableDataLoadedAtLeastOnce = MutableLiveData<Boolean>()

    private val observableNPaging = MutableLiveData<NPaging<Int, EventDataUiModel>>()
    val observablePagedList = Transformations.switchMap(observableNPaging) {
        it.pagedListLiveData
    }

    fun init(mediaType: MediaType) {
        val pageLoader = EventPageLoader(mediaType)

        val config = PagedList.Config.Builder()
            .setEnablePlaceholders(false)
            .setPageSize(pageLoader.pageSize)
            .build()
        observableNPaging.value = NPagingBuilder<Int, EventDataUiModel>(config, pageLoader).build()

        setDataLoadedAtLeastOnce()
    }

    fun isDataLoadedAtLeastOnce(): Boolean {
        return observableDataLoadedAtLeastOnce.value ?: false
    }

    fun refreshEventList() {
        // Does nothing before init, because no paging object exists yet.
        observableNPaging.value?.invalidate()
    }

    fun setDataLoadedAtLeastOnce() {
        observableDataLoadedAtLeastOnce.value = true
    }
}
