/*
 * Loads a season's episodes page by page for NBasePageLoader, blocking on one DetailApiClient
 * request per page key. doLoadPage turns the key into a start index and requests pageSize episodes
 * with the given sell type and sort order. It marks each episode with the current allSelected flag
 * and wraps the list with the response's offset and totalCount.
 */
package com.nhn.android.navertv.base.paging.loader

import com.nhn.android.navertv.base.constants.DeviceType
import com.nhn.android.navertv.base.constants.EpisodeOrderBy
import com.nhn.android.navertv.base.network.awaitBaseModel
import com.nhn.android.navertv.base.network.client.DetailApiClient
import com.nhn.android.navertv.base.network.client.model.episodes.EpisodeResult
import com.nhn.android.navertv.base.network.client.model.episodes.EpisodeUiModel
import com.nhn.android.navertv.base.paging.NBasePageLoader
import com.nhn.android.navertv.base.paging.PageLoadParam
import com.nhn.android.navertv.base.paging.PageLoadResult
import com.nhn.android.navertv.base.paging.PagingType
import annotation.ExposedApi
import kotlinx.coroutines.runBlocking

class EpisodePageLoader(
    private val seasonViewSeq: Int,
    private val sellType: String?,
    private val episodeOrderBy: EpisodeOrderBy,
    pageSize: Int = DEFAULT_PAGE_SIZE,
) : NBasePageLoader<EpisodeUiModel>(
        pageSize,
    ) {
    /**
     * Read each time a page is mapped, so changing it affects only episodes loaded afterwards.
     */
    var allSelected = false

    @ExposedApi
    @Throws(Exception::class)
    override fun doLoadPage(param: PageLoadParam<Int>): PageLoadResult<Int, EpisodeUiModel>? =
        runBlocking {
            val startItemIndex = getStartItemIndexFrom(param.key)
            // A null response throws IllegalStateException with this message. A null or empty
            // episode list makes the page null instead.
            checkNotNull(fetchEpisodes(startItemIndex)) { "episodeResult is null" }
                .let { episodeResult ->

                    episodeResult.episodes
                        ?.map {
                            it.toUiModel().apply {
                                this.selected = allSelected
                            }
                        }?.takeIf { it.isNotEmpty() }
                        ?.let { processedData ->

                            processedData.let { result ->
                                PageLoadResult(
                                    result,
                                    episodeResult.offset,
                                    episodeResult.totalCount,
                                )
                            }
                        }
                }
        }

    /**
     * limit uses the pageSize property inherited from NBasePageLoader, and the device type is
     * always the mobile parameter.
     */
    private suspend fun fetchEpisodes(offset: Int): EpisodeResult? =
        DetailApiClient.api
            .getEpisodes(
                seasonViewSeq = seasonViewSeq,
                deviceType = DeviceType.MOBILE.param,
                sellType = sellType,
                offset = offset,
                limit = pageSize,
                sortDirection = episodeOrderBy.sortParameter,
            ).awaitBaseModel()
            .result

    override fun getInitialLoadKey(): Int = INITIAL_PAGE_KEY

    override fun getPagingType() = PagingType.POSITION_KEY

    companion object {
        /**
         * Keys start at 1 here, unlike the category loader's 0.
         */
        const val INITIAL_PAGE_KEY: Int = 1
        /**
         * Page size used when the caller passes none.
         */
        const val DEFAULT_PAGE_SIZE: Int = 5
        const val SVOD_EPISODES_PAGE_SIZE: Int = 20
    }
}
