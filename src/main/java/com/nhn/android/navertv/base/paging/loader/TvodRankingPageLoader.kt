/*
 * Fetches pages of a ranking product list for one fixed media type, VOD type and period from the
 * ranking API. doLoadPage wraps the suspending fetch in runBlocking, so the caller's thread waits
 * until the request finishes. It then maps each ranking entry to its UI model and returns the
 * items with the offset and total count from the response. A negative page key sends no request
 * and yields a null result.
 */
package com.nhn.android.navertv.base.paging.loader

import annotation.ExposedApi
import com.nhn.android.navertv.base.constants.MediaType
import com.nhn.android.navertv.base.constants.MorePeriodType
import com.nhn.android.navertv.base.constants.VodType
import com.nhn.android.navertv.base.network.awaitBaseModel
import com.nhn.android.navertv.base.network.client.RankingApiClient
import com.nhn.android.navertv.base.network.client.model.ranking.RankingProductDataUiModel
import com.nhn.android.navertv.base.network.client.model.ranking.RankingResult
import com.nhn.android.navertv.base.paging.NBasePageLoader
import com.nhn.android.navertv.base.paging.PageLoadParam
import com.nhn.android.navertv.base.paging.PageLoadResult
import com.nhn.android.navertv.base.paging.PagingType
import kotlinx.coroutines.runBlocking

class TvodRankingPageLoader(
    private val mediaType: MediaType,
    private val vodType: VodType,
    private val morePeriodType: MorePeriodType
) :
    NBasePageLoader<RankingProductDataUiModel>(PAGE_SIZE) {

    companion object {
        const val INITIAL_PAGE_KEY = 0
        /**
         * Used both as the base loader's page size and as the request count, so the page key turns
         * into an offset of key times 29; for example, key 2 requests offset 58.
         */
        private const val PAGE_SIZE = 29

    }

    override fun getPagingType(): PagingType = PagingType.POSITION_KEY
    override fun getInitialLoadKey(): Int = INITIAL_PAGE_KEY

    private suspend fun fetchRankingList(
        loadKey: Int
    ): RankingResult? {
        // For a negative key, no request is made and null is returned, which doLoadPage passes on
        // as its own null result.
        if (loadKey >= 0) {
            val response = RankingApiClient.api.getRankingList(
                offset = (loadKey * PAGE_SIZE),
                count = PAGE_SIZE,
                metaType = mediaType.paramV2,
                vodType = vodType.param,
                periodType = morePeriodType.rankingParam,
                isEro = false,
            )

            return response.awaitBaseModel().result
        }
        return null
    }

    @ExposedApi
    @Throws(Exception::class)
    override fun doLoadPage(param: PageLoadParam<Int>): PageLoadResult<Int, RankingProductDataUiModel>? = runBlocking {

        fetchRankingList(param.key)?.let {
            // If the response has a null product list, the page comes back empty instead of null.
            val uiModel = it.rankingProductList?.map { ranking-> ranking.toUiModel() }.orEmpty()
            // The offset passed on is the one the server returned, not one computed from the page
            // key.
            PageLoadResult(uiModel.toMutableList(), it.offset, it.totalCount)
        }
    }
}
