/*
 * Base for sources that deliver all their items at once. Subclasses supply the list from getItems,
 * and loadPage wraps it as one page at position 0 whose total is the list length.
 */
package com.nhn.android.navertv.paging.loader

import androidx.annotation.WorkerThread

import com.nhn.android.navertv.paging.PageLoadParam
import com.nhn.android.navertv.paging.PageLoadResult
import com.nhn.android.navertv.paging.PageLoader
import com.nhn.android.navertv.paging.PagingType

abstract class SinglePageLoader<V> : PageLoader<Int, V> {
    override val initialLoadKey: Int
        get() = KEY_NOT_IN_USE
    override val pagingType: PagingType
        get() = PagingType.PAGE_KEY
    open val pageSize: Int
        get() = PAGE_NOT_IN_USE

    @WorkerThread
    override fun loadPage(param: PageLoadParam<Int>): PageLoadResult<Int, V>? {
        val itemList = getItems(param)
        // Null and empty lists both become the empty result. For example, a 7-item list becomes a
        // page at position 0 with a total of 7.
        return if (itemList == null || itemList.isEmpty()) PageLoadResult.emptyResult()
        else PageLoadResult(itemList, 0, itemList.size)
    }

    @WorkerThread
    abstract fun getItems(param: PageLoadParam<Int>): List<V>?

    companion object {
        // These are reported as initialLoadKey and the default pageSize; loadPage itself never
        // reads either value.
        const val KEY_NOT_IN_USE = 0
        const val PAGE_NOT_IN_USE = 100
    }
}
