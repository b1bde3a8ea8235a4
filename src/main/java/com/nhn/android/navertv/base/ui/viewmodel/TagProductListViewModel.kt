/*
 * Builds a paged list of products for one tag, media type, category and sort order, and
 * republishes it through observablePagedList. init creates a TagProductPageLoader and sizes pages
 * from that loader's pageSize with placeholders enabled. It wraps both in an NPaging whose
 * pagedListLiveData is exposed through switchMap. Calling init again replaces the loader and the
 * NPaging, and switchMap then stops following the old paged list and follows the new one.
 */
package com.nhn.android.navertv.base.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import androidx.paging.PagedList
import com.nhn.android.navertv.base.constants.MediaType
import com.nhn.android.navertv.base.network.client.model.tag.TagCategoryType
import com.nhn.android.navertv.base.network.client.model.tag.TagSortType
import com.nhn.android.navertv.base.paging.NPaging
import com.nhn.android.navertv.base.paging.NPagingBuilder
import com.nhn.android.navertv.base.paging.loader.TagProductPageLoader
import com.nhn.android.navertv.base.ui.model.SummaryProductUiModel

class TagProductListViewModel : ViewModel() {

    /**
     * Reading this before init runs throws UninitializedPropertyAccessException.
     */
    private lateinit var pageLoader: TagProductPageLoader

    private val _observablePaging =
        MutableLiveData<NPaging<Int, SummaryProductUiModel>>()
    val observablePagedList: LiveData<PagedList<SummaryProductUiModel>> =
        _observablePaging.switchMap { paging -> paging.pagedListLiveData }

    fun init(tagSeq: Int, mediaType: MediaType, tagCategoryType: TagCategoryType, tagSortType: TagSortType) {
        pageLoader =
            TagProductPageLoader(
                tagSeq,
                mediaType,
                tagCategoryType,
                tagSortType
            )

        val config: PagedList.Config = PagedList.Config.Builder()
            .setEnablePlaceholders(true)
            .setPageSize(pageLoader.pageSize)
            .build()

        _observablePaging.value = NPagingBuilder(
            config,
            pageLoader
        ).build()
    }

    /**
     * Behaves exactly like init; existing observers of observablePagedList stay attached.
     */
    fun reInit(tagSeq: Int, mediaType: MediaType, tagCategoryType: TagCategoryType, tagSortType: TagSortType) {
        init(tagSeq, mediaType, tagCategoryType, tagSortType)
    }
}
