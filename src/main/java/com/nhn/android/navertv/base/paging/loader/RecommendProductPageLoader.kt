/*
 * Loads pages of recommended products for one media type. doLoadPage blocks the worker thread on a
 * suspend home API request and maps each returned summary product to its UI model. It returns the
 * response's offset as the next key, together with the total count. A negative page key or a null
 * result body yields a null page instead of an exception.
 */
package com.nhn.android.navertv.base.paging.loader

import com.nhn.android.navertv.base.constants.MediaType
import com.nhn.android.navertv.base.network.awaitBaseModel
import com.nhn.android.navertv.base.network.client.HomeApiV2Client
import com.nhn.android.navertv.base.network.client.model.theme.recommends.RecommendProductDataUiModel
import com.nhn.android.navertv.base.network.client.model.theme.recommends.RecommendResult
import com.nhn.android.navertv.base.paging.NBasePageLoader
import com.nhn.android.navertv.base.paging.PageLoadParam
import com.nhn.android.navertv.base.paging.PageLoadResult
import com.nhn.android.navertv.base.paging.PagingType
import androidx.annotation.WorkerThread
import kotlinx.coroutines.runBlocking

class RecommendProductPageLoader(
    private val mediaType: MediaType
) : NBasePageLoader<RecommendProductDataUiModel>(PAGE_SIZE) {

    override fun getPagingType(): PagingType {
        return PagingType.POSITION_KEY
    }

    override fun getInitialLoadKey(): Int {
        return INITIAL_PAGE_KEY
    }

    @WorkerThread
    override fun doLoadPage(param: PageLoadParam<Int>): PageLoadResult<Int, RecommendProductDataUiModel>? = runBlocking {
        fetchRecommend(
            thisPageKey = param.key,
            mediaType = mediaType
        )?.let {
            // A missing summaryProducts list becomes an empty page rather than a null one.
            val result = it.summaryProducts?.map { it.toUiModel() } ?: listOf()
            PageLoadResult<Int, RecommendProductDataUiModel>(
                result.toMutableList(),
                it.offset,
                it.totalCount
            )
        }
    }

    private suspend fun fetchRecommend(thisPageKey: Int, mediaType: MediaType): RecommendResult? {
        // Negative keys return before any network call, which makes doLoadPage return null.
        if (thisPageKey < 0) {
            return null
        }

        val response = HomeApiV2Client.api
            .getRecommend(mediaType.param, thisPageKey * PAGE_SIZE, PAGE_SIZE)
            .awaitBaseModel()

        return response.result
    }

    companion object {
        const val INITIAL_PAGE_KEY = 0

        private const val PAGE_SIZE = 20
    }
}
