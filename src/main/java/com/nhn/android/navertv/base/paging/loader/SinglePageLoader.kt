/*
 * Serves the whole list returned by a subclass's getItems as one page. Paging uses PAGE_KEY with a
 * fixed initial key, KEY_NOT_IN_USE, so subclasses only need to supply the items.
 */
package com.nhn.android.navertv.base.paging.loader

import com.nhn.android.navertv.base.paging.PageLoadParam
import com.nhn.android.navertv.base.paging.PageLoadResult
import com.nhn.android.navertv.base.paging.PageLoader
import com.nhn.android.navertv.base.paging.PagingType
import annotation.ExposedApi

abstract class SinglePageLoader<V : Any> : PageLoader<Int, V> {

    override fun getPagingType(): PagingType {
        return PagingType.PAGE_KEY
    }

    override fun getInitialLoadKey(): Int {
        return KEY_NOT_IN_USE
    }

    @Throws(Exception::class)
    @ExposedApi
    override fun loadPage(param: PageLoadParam<Int>): PageLoadResult<Int, V> {
        // The param is passed through unchanged, and exceptions thrown by getItems propagate from
        // loadPage.
        val items = getItems(param)

        // Null and empty lists are both reported as the empty result rather than as a zero-length
        // page.
        if (items.isNullOrEmpty()) {
            return PageLoadResult.emptyResult<Int, V>()
        }
        // All items are delivered as one page
        return PageLoadResult(items, 0, items.size)
    }

    @Throws(Exception::class)
    @ExposedApi
    abstract fun getItems(param: PageLoadParam<Int>): List<V>?

    open fun getPageSize(): Int {
        // Returns PAGE_NOT_IN_USE (100) unless a subclass overrides it.
        return PAGE_NOT_IN_USE
    }

    companion object {
        const val KEY_NOT_IN_USE = 0
        const val PAGE_NOT_IN_USE = 100
    }
}
