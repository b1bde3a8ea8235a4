/*
 * Pages through the products of one theme and decides which layout manager a catalogue type needs.
 * init builds a ThemeProductPageLoader for the theme id, a PagedList.Config using the loader's
 * pageSize with placeholders on, and an NPaging that carries the optional listener. Setting that
 * NPaging on observablePaging makes switchMap expose its pagedListLiveData, and each later init
 * call swaps in a new paging source. The two layout checks are independent, so a type that is
 * neither THUMBNAIL nor LIST makes both return false.
 */
package com.nhn.android.navertv.base.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import androidx.paging.PagedList
import com.nhn.android.navertv.base.constants.ThemeCatalogueType
import com.nhn.android.navertv.base.network.client.model.theme.detail.ThemeProductUiModel
import com.nhn.android.navertv.base.paging.NPaging
import com.nhn.android.navertv.base.paging.NPagingBuilder
import com.nhn.android.navertv.base.paging.loader.ThemeProductPageLoader

class ThemeProductListViewModel : ViewModel() {

    private val observablePaging =
        MutableLiveData<NPaging<Int, ThemeProductUiModel>>()
    val observablePagedList: LiveData<PagedList<ThemeProductUiModel>> =
        observablePaging.switchMap { paging -> paging.pagedListLiveData }

    /**
     * pagingListener may be null and is handed unchanged to setPagingListener.
     */
    fun init(themeId: Int, pagingListener: NPaging.PagingListener<Int, ThemeProductUiModel>?) {
        val pageLoader = ThemeProductPageLoader(themeId)

        val config: PagedList.Config = PagedList.Config.Builder()
            .setPageSize(pageLoader.pageSize)
            .setEnablePlaceholders(true)
            .build()

        val nPaging = NPagingBuilder(
            config,
            pageLoader
        ).setPagingListener(pagingListener).build()

        observablePaging.value = nPaging
    }

    // 그리드 레이아웃 매니저를 사용해야하는 ViewType인지 반환함
    fun needGridLayoutManager(themeCatalogueType: ThemeCatalogueType) = themeCatalogueType == ThemeCatalogueType.THUMBNAIL

    // 리니어 레이아웃 매니저를 사용해야하는 ViewType인지 반환함
    fun needLinearLayoutManager(themeCatalogueType: ThemeCatalogueType) = themeCatalogueType == ThemeCatalogueType.LIST

}
