/*
 * Combines a product model and a video result into the values the preview player needs, with an
 * optional trailer changing the title and subtitle. Every property is a getter computed on each
 * access, so nothing is cached and later changes in the wrapped objects show through. Title and
 * subtitle depend on the product's meta kind and on whether a trailer is present, and image URLs
 * fall back from product images to the video result.
 */
package com.nhn.android.navertv.base.player.preview

import com.nhn.android.navertv.base.constants.MediaType
import com.nhn.android.navertv.base.constants.PhotoInfra
import com.nhn.android.navertv.base.network.client.model.preview.Caption
import com.nhn.android.navertv.base.network.client.model.preview.Stream
import com.nhn.android.navertv.base.network.client.model.preview.Video
import com.nhn.android.navertv.base.network.client.model.preview.VideoResult
import com.nhn.android.navertv.base.network.client.model.product.v2.Trailer
import com.nhn.android.navertv.base.player.player.toMills
import com.nhn.android.navertv.base.ui.model.ProductUiModel
import com.nhn.android.navertv.base.utils.extensions.isNull

/**
 * As a data class, equals and copy cover all three constructor values, including the two private
 * ones.
 */
data class VideoPlayableData(
    private val productUiModel: ProductUiModel,
    private val videoResult: VideoResult,
    val trailer: Trailer? = null
) {
    private val productTitle: String
        get() {
            // The first matching case wins: movie or season uses the product name, episode uses
            // the season name so the episode's own name can serve as the subtitle, and any other
            // kind gets an empty string.
            return when {
                productUiModel.isMovieMeta() || productUiModel.isSeasonMeta() -> productUiModel.productName
                productUiModel.isEpisodeMeta() -> productUiModel.seasonName
                else -> ""
            }
        }

    private val productSubtitle: String
        get() {
            return if (productUiModel.isEpisodeMeta()) {
                productUiModel.productName
            } else {
                ""
            }
        }

    val captions: List<Caption>
        get() = videoResult.captions

    val castVideoUrl: String
        get() = videoResult.castVideoUrl

    val defaultCaption: Caption?
        get() = videoResult.defaultCaption

    val defaultCaptionLang: String
        get() = videoResult.defaultCaption?.language ?: ""

    /**
     * Both duration getters apply the same toInt to defaultVideoDurationSec, so the millisecond
     * value comes from the same Int second count.
     */
    val defaultVideoDurationMs: Long
        get() = videoResult.defaultVideoDurationSec.toInt().toMills()

    val defaultVideoDurationSec: Int
        get() = videoResult.defaultVideoDurationSec.toInt()

    val defaultVideoUrl: String
        get() = videoResult.defaultVideoUrl

    val hasCaption: Boolean
        get() = videoResult.hasCaption()

    val hlsStream: Stream?
        get() = videoResult.hlsStream

    val mediaType: MediaType
        get() = productUiModel.mediaType

    val placeHolderUrl: String
        get() {
            val representThumbnailUrl = productUiModel.representThumbnailUrl
            return if (representThumbnailUrl.isNotBlank()) {
                representThumbnailUrl
            } else {
                videoResult.coverUrl
            }
        }

    val posterUrl: String
        get() {
            // The fallback order is the W480 poster, then the representative thumbnail, then the
            // video result's cover URL.
            val posterUrl = productUiModel.getPosterUrl(PhotoInfra.Size.W480)
            return if (posterUrl.isNotBlank()) {
                posterUrl
            } else {
                placeHolderUrl
            }
        }


    val subtitle: String
        get() = if (trailer.isNull()) {
            productSubtitle
        } else {
            ""
        }

    val title: String
        get() = trailer?.title?.takeIf {
            it.isNotBlank()
        } ?: productTitle

    val viewSeq: Int
        get() = productUiModel.viewSeq

    val videos: List<Video>
        get() = videoResult.videos?.videoList ?: emptyList()
}
