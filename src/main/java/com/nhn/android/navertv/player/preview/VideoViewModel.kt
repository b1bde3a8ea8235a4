/*
 * Keeps the compose contents data for a product and turns its preview and trailers into playable
 * data and trailer playback info, all published through LiveData. The compose contents data
 * arrives first, either from fetchComposeContentsData or from updateComposeContentsData. For the
 * PREVIEW play type, the preview video is then requested through fetchVideo and wrapped into
 * previewPlayableData. The trailer fetches find a trailer, request its video and fill
 * trailerPlayableData. fetchTrailerPlaybackInfo then builds a PlaybackInfo from that data, trying
 * HLS first and MP4 second. The response handlers read composeContentsData when the response
 * arrives, so clearing it before then yields null playable data.
 */
package com.nhn.android.navertv.player.preview

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.nhn.android.navertv.network.callback.RetrofitCallableCallback
import com.nhn.android.navertv.network.client.PlayInfoApiClient
import com.nhn.android.navertv.network.client.model.preview.VideoResult
import com.nhn.android.navertv.network.client.model.product.Preview
import com.nhn.android.navertv.network.client.model.product.v2.Trailer
import com.nhn.android.navertv.player.PlaybackInfo
import com.nhn.android.navertv.player.PlayerConfiguration
import com.nhn.android.navertv.player.TrailerInfo
import com.nhn.android.navertv.player.constants.SourceType
import com.nhn.android.navertv.player.player.jetplayer.tracksource.TrackSource
import com.nhn.android.navertv.player.player.jetplayer.tracksource.TrackSourceFactory
import com.nhn.android.navertv.repository.ComposeContentsDataFetcher
import com.nhn.android.navertv.statistics.log.NLogger
import com.nhn.android.navertv.ui.model.ComposeContentsData
import com.nhn.android.navertv.ui.model.end.ProductKey
import com.nhn.android.navertv.ui.model.my.constants.Category
import com.nhn.android.navertv.ui.model.my.constants.Quality
import com.nhn.android.navertv.utils.extensions.getSimpleNameTag
import com.nhn.android.navertv.utils.extensions.isNull

class VideoViewModel : ViewModel() {

    /**
     * Set to null when the request fails or when no compose contents data is present at response
     * time.
     */
    val previewPlayableData = MutableLiveData<VideoPlayableData?>()
    /**
     * Set to null when the trailer is missing or when neither an HLS nor an MP4 source can be
     * built.
     */
    val trailerPlaybackInfo = MutableLiveData<PlaybackInfo?>()
    val composeContentsData = MutableLiveData<ComposeContentsData?>()

    val trailerPlayableData = MutableLiveData<VideoPlayableData?>()

    /**
     * Receives viewModelScope, so any work it launches there is tied to this view model's
     * lifetime.
     */
    private val composeContentsDataFetcher = ComposeContentsDataFetcher(viewModelScope)

    /**
     * Returns null, rather than failing, when the HLS stream or its video list is missing, so
     * fetchTrailerPlaybackInfo can fall back to MP4.
     */
    private fun createHlsTrailerPlaybackInfo(trailer: Trailer, data: VideoPlayableData): PlaybackInfo? {
        val hlsStream = data.hlsStream
        if (hlsStream.isNull()) {
            NLogger.w(
                getSimpleNameTag(),
                "createHlsTrailerPlaybackInfo",
                "Failed to create TrailerPlaybackInfo. cause: ${data.title} hls stream is null."
            )
            return null
        }

        val videos = hlsStream!!.videos
        if (videos.isNullOrEmpty()) {
            NLogger.w(
                getSimpleNameTag(),
                "createHlsTrailerPlaybackInfo",
                "Failed to create TrailerPlaybackInfo. cause: ${data.title} hls videos are null."
            )
            return null
        }

        // Builds a single adaptive source over every HLS video, carrying the stream's secure key
        // and value.
        val adaptiveTrackSource =
            TrackSourceFactory.createAdaptiveTrackSource(videos, hlsStream.secureKey, hlsStream.secureValue)

        // Lists the selectable qualities, dropping videos with a blank URL and those marked NONE.
        // For example, a 720 video with a URL, a 480 video with a blank URL and a NONE video give
        // [720]. If every video is dropped, the list falls back to [NONE], so it is never empty;
        // playback starts at AUTO.
        val qualities = videos
            .filterNot { it.videoUrl.isNullOrBlank() }
            .filterNot { it.quality == Quality.NONE }
            .map { it.quality }
            .toList()
            .ifEmpty { listOf(Quality.NONE) }

        return createTrailerPlaybackInfo(
            SourceType.TRAILER_HLS,
            trailer,
            data,
            adaptiveTrackSource,
            qualities,
            Quality.AUTO
        )
    }

    private fun createMp4TrailerPlaybackInfo(trailer: Trailer, data: VideoPlayableData): PlaybackInfo? {
        val videos = data.videos

        // Prefers the default video that has a URL, otherwise takes the first video with a URL.
        val videoInfo = videos.firstOrNull { it.isDefault && !it.videoUrl.isNullOrBlank() }
            ?: videos.firstOrNull { !it.videoUrl.isNullOrBlank() }

        if (videoInfo.isNull()) {
            // Clears the published info here as well; the caller assigns the null return value to
            // the same LiveData anyway.
            trailerPlaybackInfo.value = null
            NLogger.w(
                getSimpleNameTag(),
                "createMp4TrailerPlaybackInfo",
                "Failed to create TrailerPlaybackInfo. cause: ${data.title} mp4 videos are null."
            )
            return null
        }

        // The quality list holds just the chosen video's quality, which is also the start quality.
        return createTrailerPlaybackInfo(
            SourceType.TRAILER_MP4,
            trailer,
            data,
            TrackSourceFactory.createSingleTrackSource(videoInfo!!),
            listOf(videoInfo.quality),
            videoInfo.quality
        )
    }

    /**
     * Shared by the HLS and MP4 paths. Quality selection, display detection, player logging,
     * continue watching and the simultaneous playback lock are turned off, while casting is
     * allowed. The trailer info links the trailer sequence to a product key built from the data's
     * viewSeq.
     */
    private fun createTrailerPlaybackInfo(
        sourceType: SourceType,
        trailer: Trailer,
        data: VideoPlayableData,
        trackSource: TrackSource<*>,
        qualities: List<Quality>,
        startQuality: Quality
    ): PlaybackInfo {
        return PlaybackInfo
            .newBuilder(trackSource)
            .setSourceType(sourceType)
            .setQualityList(qualities)
            .setStartQuality(startQuality)
            .setPlayerConfiguration(
                PlayerConfiguration
                    .newBuilder()
                    .setEnabledQualitySelection(false)
                    .setEnabledDisplayDetector(false)
                    .setEnabledPlayerLog(false)
                    .setEnabledContinueWatching(false)
                    .setEnabledSimultaneousPlaybackLock(false)
                    .build()
            )
            .setCategory(Category.of(data.mediaType))
            .setVideoTitle(data.title)
            .setDurationSec(data.defaultVideoDurationSec)
            .setCastAvailable(true)
            .setTrailerInfo(
                TrailerInfo(
                    trailer.trailerSeq, ProductKey.newInstanceFromViewSeq(data.viewSeq)
                )
            )
            .build()
    }

    private fun fetchPreviewVideo(preview: Preview) {
        fetchVideo(
            preview.rmcVid,
            preview.inkey,
            preview.serviceCode,
            object : RetrofitCallableCallback<VideoResult>() {
                override fun onFailure(t: Throwable) {
                    previewPlayableData.value = null
                }

                // The product model is read when the response arrives, not when the request was
                // sent.
                override fun onResponse(response: VideoResult) {
                    val productUiModel = composeContentsData.value
                    if (productUiModel.isNull()) {
                        previewPlayableData.value = null
                        return
                    }
                    // Stays null if the compose data carries no product UI model.
                    previewPlayableData.value = productUiModel!!.productUiModel?.let {
                        VideoPlayableData(it, response)
                    }
                }
            }
        )
    }

    /**
     * Requests the video in "json" format and forwards success or failure unchanged to the given
     * callback.
     */
    private fun fetchVideo(
        videoId: String?,
        key: String?,
        serviceCode: String?,
        callback: RetrofitCallableCallback<VideoResult>
    ) {
        PlayInfoApiClient.api.getVideo(
            videoId,
            key,
            serviceCode,
            "json"
        ).enqueue(object : RetrofitCallableCallback<VideoResult>() {
            override fun onFailure(t: Throwable) {
                callback.onFailure(t)
            }

            override fun onResponse(response: VideoResult) {
                callback.onResponse(response)
            }
        })
    }

    /**
     * A null info does nothing; otherwise the fetched data replaces composeContentsData.
     */
    fun fetchComposeContentsData(info: TrailerInfo?) {
        info?.let {
            composeContentsDataFetcher.fetch(it.productKey) { data ->
                composeContentsData.value = data
            }
        }
    }

    /**
     * Does nothing when no compose data or no main trailer is present.
     */
    fun fetchMainTrailer() {
        composeContentsData.value?.mainTrailer?.let {
            fetchTrailerVideo(it)
        }
    }

    /**
     * A missing trailer clears the published info and logs a warning instead of building anything.
     */
    fun fetchTrailerPlaybackInfo(videoPlayableData: VideoPlayableData) {
        val trailer = videoPlayableData.trailer
        if (trailer.isNull()) {
            trailerPlaybackInfo.value = null
            NLogger.w(
                getSimpleNameTag(),
                "fetchTrailerPlaybackInfo",
                "Failed to fetch TrailerPlaybackInfo. cause: ${videoPlayableData.title} trailer is null."
            )
            return
        }

        // The MP4 builder runs only when the HLS builder returns null.
        trailerPlaybackInfo.value = createHlsTrailerPlaybackInfo(trailer!!, videoPlayableData)
            ?: createMp4TrailerPlaybackInfo(trailer, videoPlayableData)
    }

    /**
     * Looks up the trailer with a matching trailerSeq in the current product's trailer list.
     * Nothing is fetched when the info is null, no compose data is loaded, or no trailer matches.
     */
    fun fetchTrailerVideo(info: TrailerInfo?) {
        info?.let {
            val trailerSeq = it.trailerSeq
            val trailer = composeContentsData.value
                ?.productUiModel
                ?.trailers
                ?.find { trailer -> trailer.trailerSeq == trailerSeq }

            trailer?.let {
                fetchTrailerVideo(trailer)
            }
        }
    }

    /**
     * Picks the ID by play type: liquidSeq for CONTENTS and the preview's viewSeq for PREVIEW. Any
     * other case, or a missing value, gives -1. For example, a PREVIEW with no preview data loaded
     * yet returns -1.
     */
    fun getCastVideoId(): Int {
        return when (composeContentsData.value?.playType) {
            ComposeContentsData.PlayType.CONTENTS -> {
                composeContentsData.value?.liquidSeq ?: -1
            }
            ComposeContentsData.PlayType.PREVIEW -> {
                previewPlayableData.value?.viewSeq ?: -1
            }
            else -> -1
        }
    }

    fun updateComposeContentsData(composeContentsData: ComposeContentsData) {
        // Stored before the preview fetch so the response handler finds it.
        this.composeContentsData.value = composeContentsData
        if (composeContentsData.playType == ComposeContentsData.PlayType.PREVIEW) {
            composeContentsData.preview?.let {
                fetchPreviewVideo(it)
            }
        }
    }

    /**
     * Looks for no match; the given trailer is fetched directly and its result is kept with the
     * trailer in trailerPlayableData.
     */
    fun fetchTrailerVideo(trailer: Trailer) {
        fetchVideo(
            trailer.videoId,
            trailer.inKey,
            trailer.serviceCode,
            object : RetrofitCallableCallback<VideoResult>() {
                override fun onFailure(t: Throwable) {
                    trailerPlayableData.value = null
                }

                override fun onResponse(response: VideoResult) {
                    val videoList = response.videos?.videoList
                    // A response with no videos is routed through onFailure, so
                    // trailerPlayableData is cleared the same way as for a network error.
                    if (videoList.isNullOrEmpty()) {
                        onFailure(IllegalStateException("video is not valid."))
                        return
                    }

                    val productUiModel = composeContentsData.value
                    if (productUiModel.isNull()) {
                        trailerPlayableData.value = null
                        return
                    }
                    trailerPlayableData.value = productUiModel!!.productUiModel?.let {
                        VideoPlayableData(it, response, trailer)
                    }
                }
            }
        )
    }
}
