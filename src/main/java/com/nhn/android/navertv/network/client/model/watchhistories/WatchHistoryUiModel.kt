/*
 * Wraps one watch-history record for display, reading its product meta once at construction and
 * deriving image URLs, progress percent and title text from it on each access. The content type
 * parsed from the meta decides which name fields feed the title and subtitle. List diffing treats
 * two models as the same item when their contents sequence numbers match, and as unchanged only
 * when the whole wrapped records are equal.
 */
package com.nhn.android.navertv.network.client.model.watchhistories

import com.nhn.android.navertv.constants.ContentType
import com.nhn.android.navertv.constants.PhotoInfra
import com.nhn.android.navertv.network.client.model.product.v2.SummaryMeta
import com.nhn.android.navertv.ui.model.DiffItem
import com.nhn.android.navertv.ui.model.UiModel

data class WatchHistoryUiModel(
        private val watchHistory: WatchHistory
) : UiModel,
        DiffItem<WatchHistoryUiModel> {

    private val watchHistoryProductMeta: SummaryMeta? = watchHistory.product?.meta
    private val contentType: ContentType? = ContentType.of(watchHistoryProductMeta?.type)

    /**
     * A missing product gives 0.
     */
    private val viewSeq:Int = watchHistory.product?.viewSeq ?: 0

    val contentSeq: Int
        get() = watchHistory.contentsSeq

    fun getContentType(): ContentType? = contentType

    val resizedPosterImageUrl: String
        get() {
            // Uses the poster first, then the representative thumbnail, then the record's own
            // thumbnail; if none is present, the result is an empty string.
            val url = watchHistoryProductMeta?.posterUrl
                    ?: watchHistoryProductMeta?.representThumbnailUrl
                    ?: watchHistory.thumbnailUrl
            return url?.run { PhotoInfra.getResizeUrl(this, PhotoInfra.Size.F200_286) }
                    ?: ""
        }

    val resizedRepresentThumbnailUrl: String
        get() {
            val url = watchHistoryProductMeta?.representThumbnailUrl
                    ?: watchHistory.thumbnailUrl

            return url?.let { PhotoInfra.getResizeUrl(it, PhotoInfra.Size.W320) } ?: ""
        }

    val progress: Int
        get() = runCatching { ((watchHistory.lastPlayTime.toFloat() / watchHistory.runtime) * 100).toInt() }.getOrDefault(0)

    val subtitle: String
        get() {
            return watchHistoryProductMeta?.name?.let {
                when (contentType) {
                    ContentType.EPISODE -> it
                    else -> null
                }
            } ?: ""
        }

    val title: String
        get() {
            return when (contentType) {
                ContentType.MOVIE -> watchHistoryProductMeta?.name
                ContentType.EPISODE -> watchHistoryProductMeta?.seasonName
                else -> ""
            } ?: ""
        }

    fun getViewSeq(): Int= viewSeq

    override fun areContentsTheSame(target: WatchHistoryUiModel): Boolean {
        return this.watchHistory == target.watchHistory
    }

    override fun areItemsTheSame(target: WatchHistoryUiModel): Boolean {
        return this.watchHistory.contentsSeq == target.watchHistory.contentsSeq
    }
}
