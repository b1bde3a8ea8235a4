/*
 * Loads pages of products belonging to one theme number for a position-keyed pager, 24 items per
 * page with zero-based page keys. doLoadPage blocks the calling thread while fetchThemeProducts
 * waits on a callback-based request. The callback is bridged into a suspend function, and the
 * response model's own conversion builds the UI list. The page's offset and total count come from
 * the server response.
 */
package com.nhn.android.navertv.base.paging.loader

import com.nhn.android.navertv.base.network.callback.OnRetrofitCallback
import com.nhn.android.navertv.base.network.client.HomeApiV2Client
import com.nhn.android.navertv.base.network.client.model.BaseModel
import com.nhn.android.navertv.base.network.client.model.theme.detail.ThemeApiModel
import com.nhn.android.navertv.base.network.client.model.theme.detail.ThemeProductUiModel
import com.nhn.android.navertv.base.paging.NBasePageLoader
import com.nhn.android.navertv.base.paging.PageLoadParam
import com.nhn.android.navertv.base.paging.PageLoadResult
import com.nhn.android.navertv.base.paging.PagingType
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class ThemeProductPageLoader(private val themeNo: Int) : NBasePageLoader<ThemeProductUiModel>(PAGE_SIZE) {

    companion object {
        const val INITIAL_PAGE_KEY = 0
        private const val PAGE_SIZE = 24
    }

    override fun getPagingType() = PagingType.POSITION_KEY

    override fun getInitialLoadKey(): Int {
        return INITIAL_PAGE_KEY
    }

    override fun doLoadPage(param: PageLoadParam<Int>): PageLoadResult<Int, ThemeProductUiModel>? {
        return runBlocking {
            // A negative key or a null response result both end paging with null. A network
            // failure instead propagates as an exception out of runBlocking.
            val themeProductResult = fetchThemeProducts(param.key) ?: return@runBlocking null

            val items = themeProductResult.toUiModel().themeProductUiModelList

            PageLoadResult(items.toList(), themeProductResult.offset, themeProductResult.totalCount)
        }
    }

    /**
     * The key is a zero-based page number. For example, key 3 requests items starting at offset
     * 72.
     */
    private suspend fun fetchThemeProducts(loadKey: Int): ThemeApiModel? {

        if (loadKey < 0) {
            return null
        }

        // The callback resumes this continuation exactly once, either with the result or with the
        // failure.
        return suspendCancellableCoroutine { continuation ->
            HomeApiV2Client.api.getThemeProducts(
                themeNo = themeNo,
                offset = loadKey * PAGE_SIZE,
                count = PAGE_SIZE
            ).enqueue(object : OnRetrofitCallback<BaseModel<ThemeApiModel>>() {
                override fun onFailure(t: Throwable) {
                    continuation.resumeWithException(t)
                }

                override fun onResponse(response: BaseModel<ThemeApiModel>) {
                    // The result field may be null, and a null here ends paging in doLoadPage.
                    continuation.resume(response.result)
                }
            })
        }
    }
}
