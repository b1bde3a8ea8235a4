/*
 * Drives a paged product list for one category page. init wraps a CategoryProductPagerItemLoader
 * in an NPaging whose page config comes from the loader, then posts it to observablePaging.
 * observablePagedList follows whichever NPaging is current, and reInit swaps in a fresh one for
 * new request parameters.
 */
package com.nhn.android.navertv.base.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import androidx.paging.PagedList
import com.nhn.android.navertv.base.network.client.model.category.product.CategoryProductDataUiModel
import com.nhn.android.navertv.base.network.client.model.category.product.CategoryProductRequestParams
import com.nhn.android.navertv.base.paging.NBasePageLoader
import com.nhn.android.navertv.base.paging.NPaging
import com.nhn.android.navertv.base.paging.NPagingBuilder
import com.nhn.android.navertv.base.paging.loader.CategoryProductPagerItemLoader

class CategoryProductPagerItemFragmentViewModel : ViewModel() {
    private val observableDataLoadedAtLeastOnce = MutableLiveData<Boolean>()
    fun isDataLoadedAtLeastOnce() = observableDataLoadedAtLeastOnce.value ?: false
    fun setDataLoadedAtLeastOnce() {
        observableDataLoadedAtLeastOnce.value = true
    }

    private val observablePaging =
        MutableLiveData<NPaging<Int, CategoryProductDataUiModel>>()

    /**
     * switchMap stops following the previous NPaging's list when a new one is set, so observers
     * only receive lists from the newest paging.
     */
    val observablePagedList: LiveData<PagedList<CategoryProductDataUiModel>> =
        observablePaging.switchMap {
            it.pagedListLiveData
        }

    fun init(
        categoryProductRequestParams: CategoryProductRequestParams,
        listener: NPaging.PagingListener<Int, CategoryProductDataUiModel>?,
    ) {
        val pageLoader: NBasePageLoader<CategoryProductDataUiModel> = CategoryProductPagerItemLoader(categoryProductRequestParams)
        // Page size follows the loader, and placeholders stand in for items that have not loaded
        // yet.
        val config = PagedList.Config.Builder()
            .setPageSize(pageLoader.pageSize)
            .setEnablePlaceholders(true)
            .build()
        val paging = NPagingBuilder(config, pageLoader)
            .setPagingListener(listener)
            .build()

        // This sets the value directly, so init and reInit have to be called on the main thread.
        observablePaging.value = paging
    }

    fun reInit(
        categoryProductRequestParams: CategoryProductRequestParams,
        listener: NPaging.PagingListener<Int, CategoryProductDataUiModel>?,
    ) {
        // release the current paged list before building a new one
        observablePagedList.value?.detach()
        // The listener is passed again because each call builds a new NPaging that does not keep
        // the old one's listener.
        init(categoryProductRequestParams, listener)
    }
}
