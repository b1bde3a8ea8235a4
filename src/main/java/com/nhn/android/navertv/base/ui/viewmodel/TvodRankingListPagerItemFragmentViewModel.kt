/*
 * Serves the paged ranking list for one pager tab, keyed by media type, VOD type and period, along
 * with a flag recording that data has loaded at least once. init builds a TvodRankingPageLoader, a
 * config from its pageSize with placeholders on, and an NPaging. Assigning that NPaging to
 * observablePaging makes switchMap expose its pagedListLiveData. reInit repeats init, so the old
 * source is dropped and observers move to the new list.
 */
package com.nhn.android.navertv.base.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import androidx.paging.PagedList
import com.nhn.android.navertv.base.constants.MediaType
import com.nhn.android.navertv.base.constants.MorePeriodType
import com.nhn.android.navertv.base.constants.VodType
import com.nhn.android.navertv.base.network.client.model.ranking.RankingProductDataUiModel
import com.nhn.android.navertv.base.paging.NPaging
import com.nhn.android.navertv.base.paging.NPagingBuilder
import com.nhn.android.navertv.base.paging.loader.TvodRankingPageLoader

class TvodRankingListPagerItemFragmentViewModel : ViewModel() {

    private val observablePaging =
        MutableLiveData<NPaging<Int, RankingProductDataUiModel>>()
    val observablePagedList: LiveData<PagedList<RankingProductDataUiModel>> =
        observablePaging.switchMap { paging -> paging.pagedListLiveData }

    /**
     * This flag is public and mutable, so callers can also write it directly;
     * isDataLoadedAtLeastOnce treats an unset value as false.
     */
    val observableDataLoadedAtLeastOnce = MutableLiveData<Boolean>()

    fun init(mediaType: MediaType, vodType: VodType, morePeriodType: MorePeriodType) {
        val pageLoader = TvodRankingPageLoader(mediaType, vodType, morePeriodType)

        val config: PagedList.Config = PagedList.Config.Builder()
            .setPageSize(pageLoader.pageSize)
            .setEnablePlaceholders(true)
            .build()

        val nPaging = NPagingBuilder(
            config,
            pageLoader
        ).build()

        observablePaging.value = nPaging
    }

    fun reInit(mediaType: MediaType, vodType: VodType, morePeriodType: MorePeriodType) {
        init(mediaType, vodType, morePeriodType)
    }

    fun isDataLoadedAtLeastOnce() = observableDataLoadedAtLeastOnce.value ?: false

    fun setDataLoadedAtLeastOnce() {
        observableDataLoadedAtLeastOnce.value = true
    }

}
