/*
 * Builds a paged list of one theme's products. init creates a ThemeProductPageLoader for the theme
 * number, wraps it in an NPaging with a matching page-size config and publishes it. The
 * switchMap-ed LiveData then forwards that paging's PagedList. Observers of getObservablePagedList
 * receive nothing until init has been called.
 */
package com.nhn.android.navertv.base.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import androidx.paging.PagedList
import com.nhn.android.navertv.base.network.client.model.theme.detail.ThemeProductUiModel
import com.nhn.android.navertv.base.paging.NPaging
import com.nhn.android.navertv.base.paging.NPagingBuilder
import com.nhn.android.navertv.base.paging.loader.ThemeProductPageLoader

class SvodThemeProductListViewModel : ViewModel() {

    private val observablePaging =
        MutableLiveData<NPaging<Int, ThemeProductUiModel>>()

    /**
     * Switches to the pagedListLiveData of each new paging, so init can be called again without
     * re-observing.
     */
    private val observablePagedList: LiveData<PagedList<ThemeProductUiModel>> =
        observablePaging.switchMap { paging -> paging.pagedListLiveData }

    fun getObservablePagedList(): LiveData<PagedList<ThemeProductUiModel>> = observablePagedList

    /**
     * Calling init again, for example with another theme, replaces the paging; a null listener is
     * handed to the builder as is.
     */
    fun init(themeNo: Int, pagingListener: NPaging.PagingListener<Int, ThemeProductUiModel>?) {
        val pageLoader = ThemeProductPageLoader(themeNo)

        // The page size is taken from the loader so requested pages match what the loader serves.
        val config: PagedList.Config = PagedList.Config.Builder()
            .setPageSize(pageLoader.pageSize)
            .setEnablePlaceholders(true)
            .build()

        val nPaging = NPagingBuilder(
            config,
            pageLoader
        ).setPagingListener(pagingListener).build()

        // Setting value must happen on the main thread, as MutableLiveData requires.
        observablePaging.value = nPaging
    }
}
