/*
 * Loads one page of a theme's products at a time by blocking the calling thread on a coroutine
 * that wraps an asynchronous callback request. doLoadPage hands the page key to
 * fetchSvodThemeProducts, then maps each product to a UI model, skipping entries with no product,
 * and passes on the response's offset as the next key along with its total count.
 */
package com.nhn.android.navertv.paging.loader

import com.nhn.android.navertv.network.callback.OnRetrofitCallback
import com.nhn.android.navertv.network.client.HomeApiV2Client
import com.nhn.android.navertv.network.client.model.BaseModel
import com.nhn.android.navertv.network.client.model.theme.detail.ThemeBundleDetailResultV2
import com.nhn.android.navertv.paging.NBasePageLoader
import com.nhn.android.navertv.paging.PageLoadParam
import com.nhn.android.navertv.paging.PageLoadResult
import com.nhn.android.navertv.paging.PagingType
import com.nhn.android.navertv.ui.model.SummaryProductUiModel
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine

class SvodThemeProductPageLoader(private val themeNo: Int) :
    NBasePageLoader<SummaryProductUiModel>(PAGE_SIZE) {

    override fun doLoadPage(param: PageLoadParam<Int>): PageLoadResult<Int, SummaryProductUiModel>? {
        // runBlocking holds the caller until the callback resumes the coroutine, so a request
        // failure is thrown out of doLoadPage.
        return runBlocking {
            fetchSvodThemeProducts(param.key)
                ?.let {
                    PageLoadResult(
                        data = it.productList?.mapNotNull { item -> item.product?.toUiModel() }.orEmpty().toMutableList(),
                        nextParams = it.offset,
                        totalCount = it.totalCount
                    )
                }
        }
    }

    // The load key is a page index; the request offset is the index times the page size.
    private suspend fun fetchSvodThemeProducts(loadKey: Int): ThemeBundleDetailResultV2? =
        if (loadKey < 0) {
            // A negative key makes no request, and doLoadPage then returns null.
            null
        } else suspendCancellableCoroutine { cont ->
            HomeApiV2Client.api.getThemeProducts(themeNo, loadKey * PAGE_SIZE, PAGE_SIZE)
                .enqueue(object : OnRetrofitCallback<BaseModel<ThemeBundleDetailResultV2>>() {
                    override fun onFailure(t: Throwable) {
                        // This throwable is rethrown by runBlocking to doLoadPage's caller.
                        cont.resumeWithException(t)
                    }

                    override fun onResponse(response: BaseModel<ThemeBundleDetailResultV2>) {
                        // A null result also ends with doLoadPage returning null.
                        cont.resume(response.result)
                    }
                })
        }


    override fun getPagingType(): PagingType = PagingType.POSITION_KEY

    override fun getInitialLoadKey(): Int = INITIAL_PAGE_KEY

    companion object {
        const val INITIAL_PAGE_KEY = 0
        /**
         * With 24 per page, key 2 requests offset 48 and 24 items.
         */
        private const val PAGE_SIZE = 24
    }
}
