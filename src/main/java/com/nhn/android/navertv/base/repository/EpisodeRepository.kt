/*
 * Builds the previous and next episode entries shown around a given episode. fetchAdjacentEpisodes
 * runs one lookup per direction. Each lookup fetches the neighbouring episode and then its right
 * context. It then checks that the episode can be offered, and attaches any downloaded copy found
 * through the right context's liquidation sequence. Every lookup returns a Result, so one failed
 * direction only leaves that side null. The callback fails only when both directions fail, and it
 * is always invoked on the main dispatcher.
 */
package com.nhn.android.navertv.base.repository

import com.nhn.android.navertv.base.asynctask.callback.CallableCallback
import com.nhn.android.navertv.base.db.entity.DownloadedContent
import com.nhn.android.navertv.base.network.awaitBaseModel
import com.nhn.android.navertv.base.network.client.DetailApiClient
import com.nhn.android.navertv.base.network.client.PlayContextApiClient
import com.nhn.android.navertv.base.network.client.model.episodes.Adjacency
import com.nhn.android.navertv.base.network.client.model.episodes.AdjacentEpisode
import com.nhn.android.navertv.base.network.client.model.right.RightContext
import com.nhn.android.navertv.base.statistics.log.NLogger
import com.nhn.android.navertv.base.ui.model.AdjacentEpisodeUiModel
import com.nhn.android.navertv.base.ui.model.EpisodeContextUiModel
import com.nhn.android.navertv.base.utils.extensions.simpleNameTag
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume

class EpisodeRepository: Repository {
    /**
     * Resolved once from the shared provider when the repository is created; only
     * findDownloadedContentOrNull uses it.
     */
    private val contentRepository: ContentRepository = RepositoryProvider.INSTANCE.get(ContentRepository::class.java)

    private suspend fun fetchAdjacentEpisode(
        adjacency: Adjacency,
        viewSeq: Int,
        sellType: String?
    ): Result<AdjacentEpisodeUiModel> {
        // Every require/check failure and API exception inside this block becomes a failed Result
        // instead of being thrown, which lets fetchAdjacentEpisodes treat each direction
        // independently.
        return runCatching {
            require(viewSeq > 0) { "viewSeq is not greater than 0" }

            val adjacentEpisode =
                if (adjacency == Adjacency.PREVIOUS) {
                    DetailApiClient.api.getPreviousEpisode(
                        viewSeq = viewSeq,
                        sellType = sellType
                    ).awaitBaseModel().result
                } else {
                    DetailApiClient.api.getNextEpisode(
                        viewSeq = viewSeq,
                        sellType = sellType
                    ).awaitBaseModel().result
                }
            // A returned episode whose viewSeq is 0 or negative is rejected the same way as a null
            // result.
            check(adjacentEpisode != null && adjacentEpisode.viewSeq > 0) { "adjacentEpisode is null or adjacentEpisode.viewSeq is not greater than 0" }

            // fetchRightContext swallows its own errors and returns null; with a null context,
            // availability rests only on the episode's sell services.
            val rightContext = fetchRightContext(adjacentEpisode.viewSeq)
            check(isAvailable(adjacentEpisode, rightContext)) {
                "not available adjacentEpisode. adjacency: $adjacency, adjacentEpisode: $adjacentEpisode, rightContext: $rightContext"
            }

            val result = AdjacentEpisodeUiModel(
                adjacency = adjacency,
                adjacentEpisode = adjacentEpisode,
                rightContextUiModel = rightContext?.toUiModel()
            )

            // A missing right context counts as 0, so the local download lookup is skipped and
            // downloadedContent keeps its default.
            val liquidSeq = rightContext?.liquidationSeq ?: 0
            if (liquidSeq > 0) {
                result.downloadedContent = findDownloadedContentOrNull(liquidSeq)
            }

            return@runCatching result
        }
    }

    private suspend fun fetchRightContext(viewSeq: Int): RightContext? {
        return runCatching {
            PlayContextApiClient.api.getRightContext(viewSeq)
                .awaitBaseModel()
                .result
                ?.rightContext
        }.getOrNull()
    }

    private suspend fun findDownloadedContentOrNull(liquidSeq: Int): DownloadedContent? {
        // Bridges the callback-based content lookup into a suspend call; failure resumes with
        // null, so a missing download never fails the episode lookup.
        return suspendCancellableCoroutine { cont ->
            contentRepository.getDownloadedContent(liquidSeq, object : CallableCallback<DownloadedContent> {
                override fun onFailure(t: Throwable) {
                    cont.resume(null)
                }
                override fun onResponse(response: DownloadedContent) {
                    cont.resume(response)
                }
            })
        }
    }

    // Available when the user holds a voucher or the episode is sold through at least one service.
    private fun isAvailable(adjacentEpisode: AdjacentEpisode, rightContext: RightContext?): Boolean {
        // A null rightContext or a null sellInfo/services makes that side of the check false
        // rather than throwing.
        return rightContext?.isVoucher == true || adjacentEpisode.sellInfo?.services?.isNotEmpty() == true
    }

    fun fetchAdjacentEpisodes(coroutineScope: CoroutineScope, viewSeq: Int, sellType: String?, callback: CallableCallback<EpisodeContextUiModel>) {
        coroutineScope.launch {
            // Each async is awaited immediately, so the previous lookup completes before the next
            // one begins; both run on the IO dispatcher.
            val previousUiModelResult = async(Dispatchers.IO) {
                fetchAdjacentEpisode(Adjacency.PREVIOUS, viewSeq, sellType)
            }.await()
            val nextUiModelResult = async(Dispatchers.IO) {
                fetchAdjacentEpisode(Adjacency.NEXT, viewSeq, sellType)
            }.await()

            // Each failed direction is logged as a warning, even when the other direction
            // succeeds.
            if (previousUiModelResult.isFailure) {
                NLogger.w(this@EpisodeRepository.simpleNameTag, "fetchAdjacentEpisodes", "cannot get previous episode", previousUiModelResult.exceptionOrNull())
            }

            if (nextUiModelResult.isFailure) {
                NLogger.w(this@EpisodeRepository.simpleNameTag, "fetchAdjacentEpisodes", "cannot get next episode", nextUiModelResult.exceptionOrNull())
            }

            // Example: previous fails but next succeeds, so this is false and onResponse receives
            // previous = null with next set; only two failures reach onFailure.
            if (previousUiModelResult.isFailure && nextUiModelResult.isFailure) {
                withContext(Dispatchers.Main) {
                    // The message carries both underlying exceptions so neither cause is lost when
                    // the two lookups fail.
                    val exception = IllegalStateException(
                        """
                            cannot fetch adjacent episodes. viewSeq: $viewSeq, sellType: $sellType
                            - exception while getting previousEpisode: ${previousUiModelResult.exceptionOrNull()}
                            - exception while getting nextEpisode: ${nextUiModelResult.exceptionOrNull()}
                        """.trimIndent()
                    )

                    callback.onFailure(exception)
                }
            } else {
                // Switching to Main keeps callback delivery on the main dispatcher, since the
                // results were produced on IO.
                withContext(Dispatchers.Main) {
                    callback.onResponse(
                        EpisodeContextUiModel(
                            previous = previousUiModelResult.getOrNull(),
                            next = nextUiModelResult.getOrNull()
                        )
                    )
                }
            }
        }
    }

    companion object {
        val TAG: String = EpisodeRepository::class.java.simpleName
    }
}
