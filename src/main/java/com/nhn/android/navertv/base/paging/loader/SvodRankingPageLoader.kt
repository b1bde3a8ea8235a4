/*
 * Loads real-time ranking pages of subscription-video movies, with adult titles excluded, for a
 * position-keyed pager. The base loader is given a page size of 29. doLoadPage blocks the calling
 * thread while fetchSvodRankingList runs the request, then maps each ranked product to a UI model.
 * The page key is a zero-based page number that is turned into an item offset here.
 */
package com.nhn.android.navertv.base.paging.loader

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

class SvodRankingPageLoader : NBasePageLoader<RankingProductDataUiModel>(PAGE_SIZE) {

    companion object {
        const val INITIAL_PAGE_KEY = 0
        private const val PAGE_SIZE = 29
    }

    override fun getPagingType(): PagingType = PagingType.POSITION_KEY

    override fun getInitialLoadKey(): Int {
        return INITIAL_PAGE_KEY
    }

    /**
     * Returns null when the key is negative or the response carries no result. A result with no
     * ranking list still yields a page, with an empty item list.
     */
    override fun doLoadPage(param: PageLoadParam<Int>): PageLoadResult<Int, RankingProductDataUiModel>? {
        return runBlocking {
            val rankingResult = fetchSvodRankingList(param.key) ?: return@runBlocking null

            val items = rankingResult.rankingProductList?.map { it.toUiModel() }.orEmpty()

            // The offset and total count are passed on as the server reported them, not recomputed
            // from the key.
            PageLoadResult(items.toList(), rankingResult.offset, rankingResult.totalCount)
        }
    }

    private suspend fun fetchSvodRankingList(loadKey: Int): RankingResult? {

        if (loadKey < 0) {
            return null
        }
        // A page number becomes an item offset by multiplying it by the page size. For example,
        // key 2 asks for items from offset 58, count 29.
        val call = RankingApiClient.api.getRankingList(
            offset = loadKey * PAGE_SIZE,
            count = PAGE_SIZE,
            metaType = MediaType.MOVIE.paramV2,
            vodType = VodType.SVOD.param,
            periodType = MorePeriodType.REALTIME.rankingParam,
            isEro = false
        )
        // The response's result is nullable. A null here makes doLoadPage return null instead of a
        // page.
        return call.awaitBaseModel().result
    }
}
