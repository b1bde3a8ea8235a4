/*
 * Builds paging for recommended products of one media type, exposes the loaded pages as LiveData,
 * and keeps a flag telling whether data has loaded before. Callers run init, which creates a
 * loader, sizes pages from it and publishes a new NPaging; observablePagedList then follows that
 * instance's paged list through switchMap.
 */
package com.nhn.android.navertv.base.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.paging.PagedList

import com.nhn.android.navertv.base.constants.MediaType
import com.nhn.android.navertv.base.network.client.model.theme.recommends.RecommendProductDataUiModel
import com.nhn.android.navertv.base.paging.NPaging
import com.nhn.android.navertv.base.paging.NPaging.PagingListener
import com.nhn.android.navertv.base.paging.NPagingBuilder
import com.nhn.android.navertv.base.paging.loader.RecommendProductPageLoader

class RecommendMoreFragmentViewModel : ViewModel() {

    /**
     * Nothing here resets it, so it stays true once set; it reads as false before that because the
     * LiveData starts without a value.
     */
    private val observableDataLoadedAtLeastOnce = MutableLiveData<Boolean>()
    val isDataLoadedAtLeastOnce: Boolean
        get() {
            return observableDataLoadedAtLeastOnce.value ?: false
        }

    private val observablePaging = MutableLiveData<NPaging<Int, RecommendProductDataUiModel>>()
    /**
     * Each init replaces the source, so observers drop the old list and follow the new one.
     */
    val observablePagedList: LiveData<PagedList<RecommendProductDataUiModel>> = Transformations.switchMap(observablePaging) {
        it.pagedListLiveData
    }

    fun setDataLoadedAtLeastOnce() {
        observableDataLoadedAtLeastOnce.value = true
    }

    fun init(mediaType: MediaType, listener: PagingListener<Int, RecommendProductDataUiModel>?) {
        val recommendProductPageLoader = RecommendProductPageLoader(mediaType)
        val pagedListConfig = PagedList.Config.Builder().setPageSize(recommendProductPageLoader.pageSize)
            .setEnablePlaceholders(true)
            .build()

        val nPaging = NPagingBuilder(pagedListConfig, recommendProductPageLoader)
            .setPagingListener(listener)
            .build()
        observablePaging.value = nPaging
    }
}
