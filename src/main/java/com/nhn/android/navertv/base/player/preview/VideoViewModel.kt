/*
 * Loads playable preview and trailer video data for the current compose contents and turns a
 * trailer's data into a PlaybackInfo for the player. A caller first stores contents with
 * updateComposeContentsData or fetchComposeContentsData. It then requests a preview (PREVIEW play
 * type only) or a trailer, and fetchVideo queries the play info API. Responses are wrapped into
 * VideoPlayableData together with the stored contents' productUiModel and published through
 * LiveData. fetchTrailerPlaybackInfo then builds the PlaybackInfo from that data, trying HLS first
 * and MP4 second. Responses depend on the stored contents: if it is absent when a response
 * arrives, the published value is null.
 */
package com.nhn.android.navertv.base.player.preview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.nhn.android.navertv.base.constants.PlayerDisplayMode
import com.nhn.android.navertv.base.constants.VideoType
import com.nhn.android.navertv.base.network.callback.RetrofitCallableCallback
import com.nhn.android.navertv.base.network.client.PlayInfoApiClient
import com.nhn.android.navertv.base.network.client.model.preview.VideoResult
import com.nhn.android.navertv.base.network.client.model.product.Preview
import com.nhn.android.navertv.base.network.client.model.product.v2.Trailer
import com.nhn.android.navertv.base.player.PlaybackInfo
import com.nhn.android.navertv.base.player.PlayerConfiguration
import com.nhn.android.navertv.base.player.TrailerInfo
import com.nhn.android.navertv.base.player.constants.FullScreenMode
import com.nhn.android.navertv.base.player.constants.SourceType
import com.nhn.android.navertv.base.player.player.jetplayer.tracksource.TrackSource
import com.nhn.android.navertv.base.player.player.jetplayer.tracksource.TrackSourceFactory
import com.nhn.android.navertv.base.repository.ComposeContentsDataFetcher
import com.nhn.android.navertv.base.statistics.log.NLogger
import com.nhn.android.navertv.base.ui.model.ComposeContentsData
import com.nhn.android.navertv.base.ui.model.end.ProductKey
import com.nhn.android.navertv.base.ui.model.my.constants.Category
import com.nhn.android.navertv.base.ui.model.my.constants.Quality
import com.nhn.android.navertv.base.utils.extensions.ObjectExtensions

class VideoViewModel : ViewModel() {
    /**
     * Shared state read by every fetch and response handler; it is written by
     * updateComposeContentsData, fetchComposeContentsData and any outside caller, since it is
     * public and mutable.
     */
    val composeContentsData = MutableLiveData<ComposeContentsData>()

    /**
     * Receives viewModelScope, the scope that is cancelled when this ViewModel is cleared.
     */
    private val composeContentsDataFetcher = ComposeContentsDataFetcher(viewModelScope)

    /**
     * Becomes null when the preview request fails or when no contents or productUiModel is stored
     * at response time.
     */
    private val _previewPlayableData = MutableLiveData<VideoPlayableData?>()
    val previewPlayableData: LiveData<VideoPlayableData?> = _previewPlayableData

    private val _trailerPlayableData = MutableLiveData<VideoPlayableData?>()
    val trailerPlayableData: LiveData<VideoPlayableData?> = _trailerPlayableData

    /**
     * Becomes null when the trailer is missing or when neither an HLS nor an MP4 source can be
     * built.
     */
    private val _trailerPlaybackInfo = MutableLiveData<PlaybackInfo?>()
    val trailerPlaybackInfo: LiveData<PlaybackInfo?> = _trailerPlaybackInfo

    fun updateComposeContentsData(composeContentsData: ComposeContentsData) {
        this.composeContentsData.value = composeContentsData
        // Only PREVIEW contents trigger a request; other play types just store the data, and a
        // null preview leaves the previous previewPlayableData untouched.
        if (composeContentsData.playType == ComposeContentsData.PlayType.PREVIEW) {
            composeContentsData.preview?.let { fetchPreviewVideo(it) }
        }
    }

    /**
     * A null trailerInfo is ignored; the fetched contents replace the stored value but no trailer
     * video is requested here.
     */
    fun fetchComposeContentsData(trailerInfo: TrailerInfo?) {
        trailerInfo ?: return
        composeContentsDataFetcher.fetch(trailerInfo.productKey) {
            this.composeContentsData.value = it
        }
    }

    /**
     * Does nothing until contents with a main trailer have been stored.
     */
    fun fetchMainTrailer() {
        composeContentsData.value?.mainTrailer?.let { fetchTrailerVideo(it) }
    }

    /**
     * Expects data produced by fetchTrailerVideo, which is the path that attaches a trailer.
     */
    fun fetchTrailerPlaybackInfo(videoPlayableData: VideoPlayableData) {
        val trailer = videoPlayableData.trailer
        if (ObjectExtensions.isNull(trailer)) {
            _trailerPlaybackInfo.value = null
            NLogger.w(
                ObjectExtensions.getSimpleNameTag(this),
                "fetchTrailerPlaybackInfo",
                "Failed to fetch TrailerPlaybackInfo. cause: " + videoPlayableData.title + " trailer is null."
            )
            return
        }
        // MP4 is tried only when the HLS builder returns null; if both fail the value is null.
        _trailerPlaybackInfo.value = createHlsTrailerPlaybackInfo(trailer, videoPlayableData)
            ?: createMp4TrailerPlaybackInfo(trailer, videoPlayableData)
    }

    private fun createHlsTrailerPlaybackInfo(
        trailer: Trailer,
        videoPlayableData: VideoPlayableData
    ): PlaybackInfo? {
        val hlsStream = videoPlayableData.hlsStream
        if (ObjectExtensions.isNull(hlsStream)) {
            NLogger.w(
                ObjectExtensions.getSimpleNameTag(this),
                "createHlsTrailerPlaybackInfo",
                "Failed to create TrailerPlaybackInfo. cause: " + videoPlayableData.title + " hls stream is null."
            )
            return null
        }
        // Each failure path logs a warning and returns null so the caller can fall back to MP4.
        val hlsStreamVideos = hlsStream.videos
        if (hlsStreamVideos.isNullOrEmpty()) {
            NLogger.w(
                ObjectExtensions.getSimpleNameTag(this),
                "createHlsTrailerPlaybackInfo",
                "Failed to create TrailerPlaybackInfo. cause: " + videoPlayableData.title + " hls videos are null."
            )
            return null
        }
        // The adaptive source receives every HLS video, including those later left out of the
        // quality list.
        val trackSource = TrackSourceFactory.createAdaptiveTrackSource(
            hlsStreamVideos,
            hlsStream.secureKey,
            hlsStream.secureValue
        )
        // Qualities of the playable videos; falls back to NONE when there is none.
        val qualityList = hlsStreamVideos.asSequence()
            .filterNot { it.videoUrl.isNullOrBlank() }
            .filterNot { it.quality == Quality.NONE }
            .map { it.quality }
            .toList()
            .ifEmpty { listOf(Quality.NONE) }
        // HLS playback starts in AUTO quality, so the player adapts between the listed tracks.
        return createTrailerPlaybackInfo(
            sourceType = SourceType.TRAILER_HLS,
            trailer = trailer,
            videoPlayableData = videoPlayableData,
            trackSource = trackSource,
            qualityList = qualityList,
            startQuality = Quality.AUTO
        )
    }

    private fun createMp4TrailerPlaybackInfo(
        trailer: Trailer,
        videoPlayableData: VideoPlayableData
    ): PlaybackInfo? {
        // Example: if the default video has a blank URL, the first other video with a URL is used
        // instead.
        val mp4Videos = videoPlayableData.videos
        // Prefer the default video with a URL, otherwise any video with a URL.
        val video = mp4Videos.find {
            it.isDefault && !it.videoUrl.isNullOrBlank()
        } ?: mp4Videos.find {
            !it.videoUrl.isNullOrBlank()
        }
        // When no video has a URL, this clears the LiveData and returns null, and the caller then
        // stores null as well.
        if (ObjectExtensions.isNull(video)) {
            _trailerPlaybackInfo.value = null
            NLogger.w(
                ObjectExtensions.getSimpleNameTag(this),
                "createMp4TrailerPlaybackInfo",
                "Failed to create TrailerPlaybackInfo. cause: " + videoPlayableData.title + " mp4 videos are null."
            )
            return null
        }
        // With a single file, the quality list and the start quality are both that video's
        // quality.
        val trackSource = TrackSourceFactory.createSingleTrackSource(video)
        return createTrailerPlaybackInfo(
            sourceType = SourceType.TRAILER_MP4,
            trailer = trailer,
            videoPlayableData = videoPlayableData,
            trackSource = trackSource,
            qualityList = listOf(video.quality),
            startQuality = video.quality
        )
    }

    private fun createTrailerPlaybackInfo(
        sourceType: SourceType,
        trailer: Trailer,
        videoPlayableData: VideoPlayableData,
        trackSource: TrackSource<*>,
        qualityList: List<Quality>,
        startQuality: Quality
    ): PlaybackInfo {
        // Every trailer gets the same configuration: quality selection, display detector, player
        // log, continue watching and the simultaneous playback lock are off, and casting is on.
        // The TrailerInfo carries a ProductKey built from viewSeq, which fetchComposeContentsData
        // later uses to reload the product.
        return PlaybackInfo.newBuilder(trackSource)
            .setSourceType(sourceType)
            .setQualityList(qualityList)
            .setStartQuality(startQuality)
            .setPlayerConfiguration(
                PlayerConfiguration.newBuilder()
                    .setEnabledQualitySelection(false)
                    .setEnabledDisplayDetector(false)
                    .setEnabledPlayerLog(false)
                    .setEnabledContinueWatching(false)
                    .setEnabledSimultaneousPlaybackLock(false)
                    .build()
            )
            .setFullScreenMode(FullScreenMode.from(VideoType.of(trailer.videoType)))
            .setCategory(Category.of(videoPlayableData.mediaType))
            .setVideoTitle(videoPlayableData.title)
            .setDurationSec(videoPlayableData.defaultVideoDurationSec)
            .setCastAvailable(true)
            .setTrailerInfo(
                TrailerInfo(
                    trailerSeq = trailer.trailerSeq,
                    trailerTitle = trailer.title,
                    productKey = ProductKey.newInstanceFromViewSeq(videoPlayableData.viewSeq)
                )
            )
            .setDisplayMode(PlayerDisplayMode.DEFAULT)
            .build()
    }

    /**
     * Resolves the trailer by trailerSeq within the stored product's trailers; it returns silently
     * when trailerInfo is null, when no contents are stored or when no trailer matches.
     */
    fun fetchTrailerVideo(trailerInfo: TrailerInfo?) {
        trailerInfo ?: return
        val trailers = composeContentsData.value?.productUiModel?.trailers
        var trailerSeq = trailerInfo.trailerSeq
        val trailer = trailers?.find { it.trailerSeq == trailerSeq } ?: return
        fetchTrailerVideo(trailer)
    }

    /**
     * Example: in PREVIEW mode before the preview response arrives, this returns -1; in CONTENTS
     * mode it returns liquidSeq.
     */
    fun getCastVideoId(): Int {
        return when (composeContentsData.value?.playType) {
            ComposeContentsData.PlayType.PREVIEW ->
                _previewPlayableData.value?.viewSeq ?: -1
            ComposeContentsData.PlayType.CONTENTS ->
                composeContentsData.value?.liquidSeq ?: -1
            else -> -1
        }
    }

    private fun fetchPreviewVideo(preview: Preview) {
        fetchVideo(preview.rmcVid, preview.inkey, preview.serviceCode, object : RetrofitCallableCallback<VideoResult>() {
            override fun onResponse(response: VideoResult) {
                // The stored contents are read when the response arrives, not when the request was
                // made, so a request that outlives the contents publishes null.
                if (ObjectExtensions.isNull(composeContentsData.value)) {
                    _previewPlayableData.value = null
                    return
                }
                // A missing productUiModel also yields null, because VideoPlayableData needs it.
                _previewPlayableData.value = composeContentsData.value?.productUiModel?.let {
                    VideoPlayableData(
                        productUiModel = it,
                        videoResult = response
                    )
                } ?: kotlin.run {
                    null
                }
            }

            override fun onFailure(t: Throwable) {
                _previewPlayableData.value = null
            }
        })
    }

    fun fetchTrailerVideo(trailer: Trailer) {
        fetchVideo(trailer.videoId, trailer.inKey, trailer.serviceCode, object : RetrofitCallableCallback<VideoResult>() {
            override fun onResponse(response: VideoResult) {
                // An empty or missing video list goes through onFailure, so it publishes null just
                // like a network error.
                if (response.videos?.videoList.isNullOrEmpty()) {
                    onFailure(IllegalStateException("video is not valid."))
                    return
                }
                if (ObjectExtensions.isNull(composeContentsData.value)) {
                    _trailerPlayableData.value = null
                    return
                }
                _trailerPlayableData.value = composeContentsData.value?.productUiModel?.let {
                    // The trailer is passed along so fetchTrailerPlaybackInfo can read it from the
                    // resulting data.
                    VideoPlayableData(it, response, trailer)
                } ?: kotlin.run {
                    null
                }
            }

            override fun onFailure(t: Throwable) {
                _trailerPlayableData.value = null
            }
        })
    }

    private fun fetchVideo(videoId: String?, inKey: String?, serviceCode: String?, callback: RetrofitCallableCallback<VideoResult>) {
        // Requests the JSON format, and the wrapper forwards both success and failure to the given
        // callback unchanged.
        PlayInfoApiClient.INSTANCE.getApi().getVideo(videoId, inKey, serviceCode, "json").apply {
            enqueue(object : RetrofitCallableCallback<VideoResult>() {
                override fun onResponse(response: VideoResult) {
                    callback.onResponse(response)
                }

                override fun onFailure(t: Throwable) {
                    callback.onFailure(t)
                }
            })
        }
    }
}
