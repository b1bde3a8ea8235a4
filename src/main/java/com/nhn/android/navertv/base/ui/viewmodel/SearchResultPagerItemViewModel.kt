/*
 * Backs one page of search results by fetching daily rankings for the searched media type and by
 * paging over the search results, exposing both, plus the total hit count, as LiveData. initPaging
 * must run before any results appear: it builds a SearchResultPageLoader that shares the
 * total-count LiveData, wraps the loader in NPaging and publishes it, so observablePagedList
 * switches to the new list. reInitPaging detaches the current list before doing the same.
 * fetchPopularList does not touch paging and writes only the popular list.
 */
package com.nhn.android.navertv.base.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.paging.PagedList

import com.nhn.android.navertv.base.constants.MediaType
import com.nhn.android.navertv.base.constants.MorePeriodType
import com.nhn.android.navertv.base.constants.SearchOrderBy
import com.nhn.android.navertv.base.constants.SearchType
import com.nhn.android.navertv.base.constants.VodType
import com.nhn.android.navertv.base.network.callback.OnRetrofitCallback
import com.nhn.android.navertv.base.network.client.RankingApiClient
import com.nhn.android.navertv.base.network.client.model.BaseModel
import com.nhn.android.navertv.base.network.client.model.ranking.RankingProductDataUiModel
import com.nhn.android.navertv.base.network.client.model.ranking.RankingResult
import com.nhn.android.navertv.base.network.client.model.search.v2.SearchProductDataUiModel
import com.nhn.android.navertv.base.paging.NPaging
import com.nhn.android.navertv.base.paging.NPagingBuilder
import com.nhn.android.navertv.base.paging.loader.SearchResultPageLoader
import com.nhn.android.navertv.base.utils.extensions.isNull

class SearchResultPagerItemViewModel : ViewModel() {

    /**
     * Holds the latest ranking list: null marks a failed request or a missing result, while an
     * empty list marks a result without products.
     */
    private val _observablePopularProductResult = MutableLiveData<List<RankingProductDataUiModel>?>()
    val observablePopularProductResult: LiveData<List<RankingProductDataUiModel>?> = _observablePopularProductResult

    private val observableNPaging = MutableLiveData<NPaging<Int, SearchProductDataUiModel>>()
    val observablePagedList: LiveData<PagedList<SearchProductDataUiModel>> = Transformations.switchMap(observableNPaging) {
        it.pagedListLiveData
    }

    /**
     * Starts at 0 and is only handed to the loader here, so any other count comes from
     * SearchResultPageLoader.
     */
    private val _observableTotalCount = MutableLiveData(0)
    val observableTotalCount: LiveData<Int> = _observableTotalCount
    val totalCount: Int
        get() = _observableTotalCount.value ?: 0

    /**
     * Assigned anew by each initPaging before it is read.
     */
    private lateinit var searchResultPageLoader: SearchResultPageLoader

    fun fetchPopularList(searchType: SearchType) {
        when (searchType) {
            SearchType.MOVIE -> {
                fetchTop10List(MediaType.MOVIE)
            }

            SearchType.BROADCASTING -> {
                fetchTop10List(MediaType.BROADCASTING)
            }

            else -> {
                fetchTop10List(MediaType.MOVIE)
                fetchTop10List(MediaType.BROADCASTING)
            }
        }
    }

    private fun fetchTop10List(mediaType: MediaType) {
        // Queries daily rankings of the TVOD VOD type for the given media type.
        RankingApiClient.api.getRankingList(0, 10, mediaType.paramV2, VodType.TVOD.param, MorePeriodType.DAILY.getRankingParam(), false).enqueue(object : OnRetrofitCallback<BaseModel<RankingResult>>() {
            override fun onResponse(baseModel: BaseModel<RankingResult>) {
                val result = baseModel.result
                if (baseModel.result.isNull()) {
                    _observablePopularProductResult.setValue(null)
                    return
                }

                _observablePopularProductResult.setValue(result?.rankingProductList?.map { it.toUiModel() } ?: listOf())
            }

            override fun onFailure(t: Throwable) {
                _observablePopularProductResult.setValue(null)
            }
        })
    }

    fun initPaging(searchType: SearchType, searchText: String, searchOrderBy: SearchOrderBy, boundaryCallback: PagedList.BoundaryCallback<SearchProductDataUiModel>) {
        searchResultPageLoader = SearchResultPageLoader(searchType, searchText, searchOrderBy, _observableTotalCount)
        val pagedListConfig = PagedList.Config.Builder().setPageSize(searchResultPageLoader.pageSize)
            .setEnablePlaceholders(false)
            .build()

        val nPaging = NPagingBuilder(pagedListConfig, searchResultPageLoader)
            .setBoundaryCallback(boundaryCallback)
            .build()
        observableNPaging.value = nPaging
    }

    fun reInitPaging(searchType: SearchType, searchText: String, searchOrderBy: SearchOrderBy, boundaryCallback: PagedList.BoundaryCallback<SearchProductDataUiModel>) {
        // Detaching stops the old PagedList from loading further pages before a new loader and
        // list replace it.
        observablePagedList.value?.detach()
        initPaging(searchType, searchText, searchOrderBy, boundaryCallback)
    }
}
