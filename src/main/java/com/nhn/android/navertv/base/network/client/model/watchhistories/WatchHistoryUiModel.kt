/*
 * Wraps a WatchHistory for display: titles, image URLs, playback progress and text line limits
 * come from the record's product meta, falling back to record fields or empty strings when the
 * meta is missing. Image URLs are resized lazily on first access, while the other values are
 * computed at construction. As a DiffItem it identifies rows by contentsSeq and compares contents
 * by full record equality.
 */
package com.nhn.android.navertv.base.network.client.model.watchhistories

import com.nhn.android.navertv.base.constants.ContentType
import com.nhn.android.navertv.base.constants.PhotoInfra
import com.nhn.android.navertv.base.ui.model.DiffItem
import com.nhn.android.navertv.base.ui.model.UiModel

data class WatchHistoryUiModel(
    private val watchHistory: WatchHistory
) : UiModel, DiffItem<WatchHistoryUiModel> {

    companion object {
        const val EPISODE_TEXT_MAX_LINE = 1
        const val MOVIE_AND_SEASON_TEXT_MAX_LINE = 2
    }

    private val watchHistoryProductMeta = watchHistory.product?.meta

    val contentType: ContentType? = ContentType.of(watchHistoryProductMeta?.type)

    val viewSeq: Int = watchHistory.product?.viewSeq ?: 0

    val contentsSeq: Int = watchHistory.contentsSeq

    /**
     * Movies show the product name and episodes show the season name; other or unknown types give
     * an empty title.
     */
    val title: String =
        when (contentType) {
            ContentType.MOVIE -> watchHistoryProductMeta?.name
            ContentType.EPISODE -> watchHistoryProductMeta?.seasonName
            else -> ""
        }.orEmpty()

    val subtitle: String = if (contentType == ContentType.EPISODE) watchHistoryProductMeta?.name.orEmpty() else ""

    /**
     * An episode with season "S1" and name "E3" gives "S1 E3", while a movie named "M" gives "M "
     * because its subtitle is empty.
     */
    val fullTitle: String = "$title $subtitle"

    val resizedPosterImageUrl: String by lazy {
        (watchHistoryProductMeta?.posterUrl ?: watchHistoryProductMeta?.representThumbnailUrl ?: watchHistory.thumbnailUrl)?.let {
            PhotoInfra.getResizeUrl(it, PhotoInfra.Size.F200_286)
        }.orEmpty()
    }

    val resizedRepresentThumbnailUrl: String by lazy {
        (watchHistoryProductMeta?.representThumbnailUrl.takeUnless { it.isNullOrBlank() } ?: watchHistory.thumbnailUrl)?.let {
            PhotoInfra.getResizeUrl(it, PhotoInfra.Size.W320)
        }.orEmpty()
    }

    // Falls back to 0 if the percentage cannot be computed
    val progress = runCatching {
        (watchHistory.lastPlayTime.toFloat() / watchHistory.runtime.toFloat() * 100f).toInt()
    }.getOrDefault(0)

    val textSupportMaxLine: Int
        get() = when (contentType) {
            ContentType.EPISODE -> EPISODE_TEXT_MAX_LINE
            else -> MOVIE_AND_SEASON_TEXT_MAX_LINE
        }

    override fun areContentsTheSame(target: WatchHistoryUiModel): Boolean {
        return watchHistory == target.watchHistory
    }

    override fun areItemsTheSame(target: WatchHistoryUiModel): Boolean {
        // Two rows count as the same item when contentsSeq matches, even if progress or other
        // fields changed; areContentsTheSame then compares the whole record.
        return watchHistory.contentsSeq == target.watchHistory.contentsSeq
    }
}
