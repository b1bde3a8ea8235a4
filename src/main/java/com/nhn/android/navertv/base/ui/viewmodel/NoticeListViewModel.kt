/*
 * Builds a paged notice list for a given notice type and exposes it as LiveData of PagedList. init
 * creates a page loader and a paging object and stores the paging in observablePaging.
 * observablePagedList switches to that paging's own LiveData, so it emits nothing before init and
 * follows the newest paging after each init. refreshNoticeList invalidates the current paging so
 * that it reloads.
 */
package com.nhn.android.navertv.base.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import androidx.paging.PagedList
import com.nhn.android.navertv.base.constants.NoticeType
import com.nhn.android.navertv.base.network.client.model.notice.NoticeUiModel
import com.nhn.android.navertv.base.paging.NPaging
import com.nhn.android.navertv.base.paging.NPagingBuilder
import com.nhn.android.navertv.base.paging.loader.NoticePageLoader
import com.nhn.android.navertv.base.statistics.ace.NewScreen

class NoticeListViewModel : ViewModel() {

    /**
     * 공지사항 목록
     * @see NoticePageLoader
     */
    private val observablePaging = MutableLiveData<NPaging<Int, NoticeUiModel>>()
    val observablePagedList: LiveData<PagedList<NoticeUiModel>> = observablePaging.switchMap { it.pagedListLiveData }

    private val observableDataLoadedAtLeastOnce = MutableLiveData<Boolean>()
    val isDataLoadedAtLeastOnce: Boolean
        get() = observableDataLoadedAtLeastOnce.value ?: false

    /**
     * NOTICE and BROADCASTING_WINNER map to their own screens; every other type, including null,
     * falls back to MOVIE_EVENT.
     */
    fun getNewScreen(noticeType: NoticeType?) = when (noticeType) {
        NoticeType.NOTICE -> NewScreen.MY_SETTING_NOTICE
        NoticeType.BROADCASTING_WINNER -> NewScreen.TV_EVENT
        else -> NewScreen.MOVIE_EVENT
    }

    fun init(noticeType: NoticeType) {
        val pageLoader = NoticePageLoader(noticeType)

        val pagedListConfig = PagedList.Config.Builder()
            .setPageSize(pageLoader.pageSize)
            .setEnablePlaceholders(true)
            .build()

        val paging = NPagingBuilder<Int, NoticeUiModel>(pagedListConfig, pageLoader).build()
        observablePaging.value = paging
        setDataLoadedAtLeastOnce()
    }

    fun setDataLoadedAtLeastOnce() {
        observableDataLoadedAtLeastOnce.value = true
    }

    /**
     * 공지사항 목록 갱신
     */
    fun refreshNoticeList() {
        // Does nothing if init has not run yet.
        observablePaging.value?.invalidate()
    }

}
