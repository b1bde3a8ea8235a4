/*
 * Pages through the SVOD ranking list and exposes the loaded pages as LiveData. init creates a
 * SvodRankingPageLoader, takes the page size from it, builds an NPaging with the optional listener
 * and publishes it. observablePagedList follows the latest NPaging through switchMap, so calling
 * init again moves observers to a fresh list.
 */
package com.nhn.android.navertv.base.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.paging.PagedList

import com.nhn.android.navertv.base.network.client.model.ranking.RankingProductDataUiModel
import com.nhn.android.navertv.base.paging.NPaging
import com.nhn.android.navertv.base.paging.NPaging.PagingListener
import com.nhn.android.navertv.base.paging.NPagingBuilder
import com.nhn.android.navertv.base.paging.loader.SvodRankingPageLoader

class SvodRankingListViewModel : ViewModel() {

    private val observablePaging = MutableLiveData<NPaging<Int, RankingProductDataUiModel>>()
    val observablePagedList: LiveData<PagedList<RankingProductDataUiModel>> = Transformations.switchMap(observablePaging) {
        it.pagedListLiveData
    }

    fun init(listener: PagingListener<Int, RankingProductDataUiModel>?) {
        val svodRankingPageLoader = SvodRankingPageLoader()
        val pagedListConfig = PagedList.Config.Builder().setPageSize(svodRankingPageLoader.pageSize)
            .setEnablePlaceholders(true)
            .build()

        val nPaging = NPagingBuilder(pagedListConfig, svodRankingPageLoader)
            .setPagingListener(listener)
            .build()
        observablePaging.value = nPaging
    }
}
