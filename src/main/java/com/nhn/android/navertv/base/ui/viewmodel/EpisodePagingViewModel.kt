/*
 * Keeps the paging state for an episode list. init builds an EpisodePageLoader and wraps it in an
 * NPaging. That NPaging's paged-list LiveData is exposed through a switchMap, so observers follow
 * whichever NPaging is current. Invalidation, page loads, select-all and load-all calls are passed
 * on to the current NPaging or loader, and they do nothing until init has run. The sort order is
 * kept in its own LiveData, apart from the order passed to the loader.
 * findAnchoringEpisodePosition fetches an episode summary on viewModelScope and publishes the
 * index of a given episode.
 */
package com.nhn.android.navertv.base.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagedList
import com.nhn.android.navertv.base.constants.EpisodeOrderBy
import com.nhn.android.navertv.base.network.awaitBaseModel
import com.nhn.android.navertv.base.network.client.DetailApiClient
import com.nhn.android.navertv.base.network.client.model.episodes.EpisodeUiModel
import com.nhn.android.navertv.base.paging.NPaging
import com.nhn.android.navertv.base.paging.NPagingBuilder
import com.nhn.android.navertv.base.paging.PageMap
import com.nhn.android.navertv.base.paging.loader.EpisodePageLoader
import com.nhn.android.navertv.base.statistics.log.NLogger
import com.nhn.android.navertv.base.utils.extensions.getSimpleNameTag
import com.nhn.android.navertv.base.utils.extensions.isNotNull
import com.nhn.android.navertv.base.utils.extensions.isNull
import kotlinx.coroutines.launch

class EpisodePagingViewModel : ViewModel() {
    private val observablePaging = MutableLiveData<NPaging<Int, EpisodeUiModel>>()
    private var episodePageLoader: EpisodePageLoader? = null

    /**
     * switchMap re-subscribes each time observablePaging receives a new NPaging, so after reInit
     * observers get the new list without registering again.
     */
    val observablePagedList: LiveData<PagedList<EpisodeUiModel>> =
        Transformations.switchMap(observablePaging) { it.pagedListLiveData }
    val observableAnchorEpisodePosition = MutableLiveData<Int>()
    val episodeOrderByLiveData = MutableLiveData<EpisodeOrderBy>()

    /**
     * Falls back to RECENTLY while no order is stored, without writing that default into the
     * LiveData, so initEpisodeOrderByIfNotInitialized can still set it later.
     */
    val episodeOrderBy: EpisodeOrderBy
        get() = episodeOrderByLiveData.value ?: EpisodeOrderBy.RECENTLY

    val pageMap: PageMap<Int, EpisodeUiModel>?
        get() = observablePaging.value?.pageMap

    /**
     * True until init has run; nothing here sets the loader back to null.
     */
    val isLoaderNotReady: Boolean
        get() = episodePageLoader.isNull()

    fun initEpisodeOrderByIfNotInitialized(firstFlag: Boolean, secondFlag: Boolean, thirdFlag: Boolean) {
        initEpisodeOrderByIfNotInitialized(EpisodeOrderBy.of(firstFlag, secondFlag, thirdFlag))
    }

    /**
     * Only the first stored value sticks; once any order is set, later calls are ignored.
     */
    fun initEpisodeOrderByIfNotInitialized(initialEpisodeOrderBy: EpisodeOrderBy) {
        if (episodeOrderByLiveData.value.isNotNull()) return

        episodeOrderByLiveData.value = initialEpisodeOrderBy
    }

    fun notifyEpisodeOrderByChanged(episodeOrderBy: EpisodeOrderBy) {
        // The identity check skips a redundant emission, so observers are not triggered when the
        // same order is reported again.
        if (episodeOrderByLiveData.value === episodeOrderBy) return

        episodeOrderByLiveData.value = episodeOrderBy
    }

    fun init(
        seasonViewSeq: Int,
        sellType: String?,
        episodeOrderBy: EpisodeOrderBy,
        initialLoadSize: Int,
        pagingListener: NPaging.PagingListener<Int, EpisodeUiModel>?
    ) {
        episodePageLoader = EpisodePageLoader(
            seasonViewSeq,
            sellType,
            episodeOrderBy,
            initialLoadSize
        )

        // The PagedList page size comes from the loader so that list pages line up with loader
        // pages; placeholders keep unloaded positions as nulls.
        val pagedListConfig = PagedList.Config.Builder()
            .setEnablePlaceholders(true)
            .setPageSize(episodePageLoader!!.pageSize)
            .build()

        val nPaging = NPagingBuilder(pagedListConfig, episodePageLoader!!)
            .setPagingListener(pagingListener)
            .build()

        // Setting the value triggers the switchMap, which swaps observablePagedList over to this
        // NPaging's list.
        observablePaging.value = nPaging
    }

    fun reInit(
        seasonViewSeq: Int,
        sellType: String?,
        episodeOrderBy: EpisodeOrderBy,
        pagingListener: NPaging.PagingListener<Int, EpisodeUiModel>?
    ) {
        // The old list is detached before it is replaced, so it asks its data source for no more
        // data.
        val currentPaging = observablePagedList.value
        if (currentPaging != null) {
            currentPaging.detach()
        }

        // Reuses the previous loader's pageSize as the initial load size, or 5 if no loader exists
        // yet.
        init(
            seasonViewSeq = seasonViewSeq,
            sellType = sellType,
            episodeOrderBy = episodeOrderBy,
            initialLoadSize = episodePageLoader?.pageSize ?: 5,
            pagingListener = pagingListener
        )
    }

    fun invalidate() {
        observablePaging.value?.invalidate()
    }

    fun invalidateAt(position: Int) {
        // Turns an item position into the loader's page index; before init it returns without
        // doing anything.
        val pageIndex = episodePageLoader?.getPageIndex(position) ?: return
        observablePaging.value?.invalidateAt(pageIndex)
    }

    fun setSelectAll(selected: Boolean) {
        episodePageLoader?.allSelected = selected
    }

    fun loadPage(position: Int) {
        observablePaging.value?.loadPageAround(position)
    }

    fun findAnchoringEpisodePosition(
        episodeViewSeq: Int,
        seasonViewSeq: Int,
        sellType: String?,
        episodeOrderBy: EpisodeOrderBy
    ) {
        viewModelScope.launch {
            // runCatching swallows any request failure, and a failed or null result ends the
            // coroutine without publishing anything.
            val episodeListSummaryResult = runCatching {
                DetailApiClient.api.getEpisodeListSummary(
                    seasonViewSeq = seasonViewSeq,
                    sort = episodeOrderBy.sortParameter,
                    sellType = sellType,
                ).awaitBaseModel().result
            }.getOrNull() ?: return@launch

            // The index is in the summary's item order for the given sort; a null items list ends
            // the coroutine, and indexOfFirst gives -1 when the episode is absent.
            val position = episodeListSummaryResult.items?.indexOfFirst {
                it?.product?.viewSeq == episodeViewSeq
            } ?: return@launch

            if (position >= 0) {
                observableAnchorEpisodePosition.value = position
            }
        }
    }

    /**
     * Searches only the current paged list: placeholder slots are null and never match. A null
     * list or a missing episode is logged, and both return -1.
     */
    fun findEpisodeUiModel(episodeViewSeq: Int): Int {
        val pagedList = observablePagedList.value
        if (pagedList == null) {
            NLogger.e(getSimpleNameTag(), "findEpisodeUiModel", "pagedList is null")
            return -1
        }

        val position = pagedList.indexOfFirst {
            it?.viewSeq == episodeViewSeq
        }

        if (position >= 0) {
            return position
        } else {
            NLogger.e(getSimpleNameTag(), "findEpisodeUiModel", "cannot find proper episode with viewSeq : $episodeViewSeq")
        }
        return -1
    }

    /**
     * Before init the loader is null, so the comparison with a non-null Int is always false.
     */
    fun isFirstEpisodeListPage(pageKey: Int): Boolean {
        return episodePageLoader?.initialLoadKey == pageKey
    }

    fun loadAllPage(loadAllPageListener: NPaging.LoadAllPageListener) {
        observablePaging.value?.loadAllPage(loadAllPageListener)
    }
}
