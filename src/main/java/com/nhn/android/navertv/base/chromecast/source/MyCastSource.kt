/*
 * Builds a Cast queue item for a purchased content model, and leaves the stream URL and MIME type
 * to subclasses. create() checks both values, then builds caption tracks by making one caption-URL
 * request per VTT file. It then builds metadata that carries the right-request and auth fields.
 * The start position comes from the model, or from the bookmark repository when the model's value
 * is negative. A caption that fails is logged and left out, but a blank URL or content type makes
 * create() throw IllegalStateException.
 */
package com.nhn.android.navertv.base.chromecast.source

import android.net.Uri
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.MediaQueueItem
import com.google.android.gms.cast.MediaTrack
import com.google.android.gms.common.images.WebImage
import com.navercorp.nid.login.NidLoginManager
import com.nhn.android.navertv.base.constants.MediaType
import com.nhn.android.navertv.base.constants.PhotoInfra
import com.nhn.android.navertv.base.network.RetrofitUtils
import com.nhn.android.navertv.base.network.client.DynamicApiClient
import com.nhn.android.navertv.base.network.client.model.integratedlog.ContentsConfigUiModel
import com.nhn.android.navertv.base.network.client.model.my.CaptionFile
import com.nhn.android.navertv.base.network.client.model.my.CaptionUrlResponse
import com.nhn.android.navertv.base.network.client.model.right.RightRequestContext
import com.nhn.android.navertv.base.network.exception.ResponseCode
import com.nhn.android.navertv.base.player.player.PlayerUtils
import com.nhn.android.navertv.base.repository.BookmarkRepository
import com.nhn.android.navertv.base.repository.RepositoryProvider
import com.nhn.android.navertv.base.statistics.log.NLogger
import com.nhn.android.navertv.base.ui.model.my.ContentTextUtils
import com.nhn.android.navertv.base.ui.model.my.MyPlayableContentModel
import com.nhn.android.navertv.base.utils.DeviceManager
import com.nhn.android.navertv.base.utils.NetworkUtils
import com.nhn.android.navertv.base.utils.StringUtils
import com.nhn.android.navertv.base.utils.extensions.ObjectExtensions
import org.json.JSONObject

abstract class MyCastSource(
    private val playableModel: MyPlayableContentModel,
    private val rightRequestContext: RightRequestContext,
    private val contentsConfigUiModel: ContentsConfigUiModel
) : CastSource {
    /**
     * Resolved on first use. create() only reads it when the model's last played time is negative,
     * so in the other case the provider is never asked for it.
     */
    private val bookmarkRepository: BookmarkRepository by lazy {
        RepositoryProvider.INSTANCE.get(BookmarkRepository::class.java)
    }

    /**
     * Must be non-blank, or create() throws IllegalStateException.
     */
    protected abstract fun getVideoUrl(): String
    protected abstract fun getContentType(): String
    /**
     * The default null means no custom data is set on the MediaInfo.
     */
    protected open fun getCastPlayerConfig(): JSONObject? {
        return null
    }

    /**
     * The content type is checked before getVideoUrl() is called. A blank type therefore fails
     * before a subclass's getVideoUrl runs, and that matters because the proxy subclass reserves a
     * URL there.
     */
    override fun create(): MediaQueueItem {
        val contentType = getContentType()
        check(!contentType.isNullOrBlank()) { "ContentType is blank" }

        val videoUrl = getVideoUrl()
        check(!videoUrl.isNullOrBlank()) { "VideoUrl is blank" }

        val captionTracks: List<MediaTrack> = getCaptionTracks()
        val mediaMetadata = getMediaMetadata()
        val castPlayerConfig = getCastPlayerConfig()
        // The stream duration is derived from runtimeInSeconds through PlayerUtils, while the
        // queue item below takes the same runtime as plain seconds.
        val mediaInfo = MediaInfo.Builder(videoUrl)
            .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
            .setContentType(contentType)
            .setStreamDuration(PlayerUtils.toMills(playableModel.runtimeInSeconds))
            .setMediaTracks(captionTracks)
            .setMetadata(mediaMetadata)
            .apply {
                // Custom data is attached only when a subclass supplies a player config.
                castPlayerConfig?.let { setCustomData(it) }
            }
            .build()

        var lastPlayedTimeInSeconds: Int = playableModel.lastPlayedTimeInSeconds

        // A negative position means the model has none; fall back to the stored bookmark.
        if (playableModel.lastPlayedTimeInSeconds < 0) {
            // Example: a model value of -1 with a bookmark at 300 gives a start of 300; with no
            // bookmark the start falls to 0.
            lastPlayedTimeInSeconds =
                bookmarkRepository.getBookmark(playableModel.purchaseId, playableModel.contentsId)?.lastPlayedTimeInSeconds ?: 0
        }

        return MediaQueueItem.Builder(mediaInfo)
            .setStartTime(lastPlayedTimeInSeconds.toDouble())
            .setPlaybackDuration(playableModel.runtimeInSeconds.toDouble())
            .build()
    }

    /**
     * The purchase id, the same value sent as "vid" and "pid" in the metadata.
     */
    override val videoId: Int get() {
        return playableModel.purchaseId
    }

    /**
     * Only VTT captions are kept. Track ids are 1-based positions in that filtered list, so a
     * failed caption leaves a gap: if the second of three fails, the tracks get ids 1 and 3.
     */
    protected open fun getCaptionTracks(): List<MediaTrack> {
        val vttCaptions = playableModel.captionFiles.filter { it.type() == CaptionFile.Type.VTT }

        if (vttCaptions.isEmpty()) {
            return emptyList()
        }

        val captionTracks = mutableListOf<MediaTrack>()

        for (i in vttCaptions.indices) {
            try {
                val captionUrlResponse: CaptionUrlResponse? = fetchCaptionUrl(vttCaptions[i].url)

                // This check and the next two throw IllegalStateException, which the catch below
                // turns into skipping only this caption.
                checkNotNull(captionUrlResponse) { "CaptionUrlResponse is null" }

                check(ResponseCode.isSucceed(captionUrlResponse.code)) { "Invalid response code : ${captionUrlResponse.code}" }

                check(StringUtils.isNotBlank(captionUrlResponse.url)) { "Invalid subtitle url : $captionUrlResponse" }

                captionTracks.add(
                    MediaTrack.Builder((i + 1).toLong(), MediaTrack.TYPE_TEXT)
                        .setName(vttCaptions[i].displayLanguage)
                        .setContentId(captionUrlResponse.url)
                        .setContentType("text/vtt")
                        .setSubtype(MediaTrack.SUBTYPE_SUBTITLES)
                        .setLanguage(vttCaptions[i].languageTag)
                        .build()
                )
            } catch (exception: Exception) {
                // The error is logged with the caption's source URL, and the loop goes on with the
                // next caption.
                NLogger.e(ObjectExtensions.getSimpleNameTag(this), "fetchCaptionUrl", "caption url is ${vttCaptions[i].url}", exception)
            }
        }
        return captionTracks
    }

    /**
     * Adds the device id as a "deviceKey" query parameter. The full URI picks the dynamic API
     * client and is also passed as the request URL.
     */
    private fun fetchCaptionUrl(url: String?): CaptionUrlResponse? {
        val uri: Uri = Uri.parse(url)
            .buildUpon()
            .appendQueryParameter("deviceKey", DeviceManager.INSTANCE.deviceId)
            .build()

        return RetrofitUtils.execute(
            DynamicApiClient.INSTANCE
                .getApi(DynamicApiClient.DynamicUrl(uri))
                .getCaptionUrl(uri.toString())
        )
    }

    /**
     * The Cast metadata type is always MEDIA_TYPE_MOVIE; the movie/broadcast split travels only in
     * the custom "mediaType" string.
     */
    protected open fun getMediaMetadata(): MediaMetadata {
        val isMovie = MediaType.of(playableModel) == MediaType.MOVIE
        val metadata = MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE)

        metadata.putString("vid", playableModel.purchaseId.toString())

        val title: String?
        val subtitle: String?

        if (isMovie) {
            // Movies put their full title in the title and leave the subtitle empty; other content
            // uses the plain title, or "" when it is null, plus a separate subtitle.
            title = ContentTextUtils.getContentFullTitle(playableModel)
            subtitle = ""
        } else {
            title = playableModel.title ?: ""
            subtitle = ContentTextUtils.getContentSubtitle(playableModel)
        }

        metadata.putString(MediaMetadata.KEY_TITLE, title)
        metadata.putString(MediaMetadata.KEY_SUBTITLE, subtitle)

        if (StringUtils.isNotBlank(playableModel.posterUrl)) {
            // The poster is added only when its URL is not blank, resized to the W480 size.
            metadata.addImage(WebImage(Uri.parse(PhotoInfra.getResizeUrl(playableModel.posterUrl, PhotoInfra.Size.W480))))
        }

        // Empty when NidLoginManager returns no full id.
        metadata.putString("uid", NidLoginManager.getNaverFullId() ?: "")
        metadata.putString("did", DeviceManager.INSTANCE.deviceId)
        metadata.putString("pid", playableModel.purchaseId.toString())
        metadata.putString("cid", playableModel.contentsId.toString())

        metadata.putString("mediaType", if (isMovie) "MOVIE" else "BROADCAST")
        metadata.putString("enableSavePlayPeriod", "true")
        metadata.putString("enableSavePlayPosition", "true")
        // Each right-request field that is null is sent as an empty string.
        metadata.putString("rightAcquireType", rightRequestContext.rightAcquireType ?: "")
        metadata.putString("rightType", rightRequestContext.rightType ?: "")
        metadata.putString("rightRequestKey", rightRequestContext.rightRequestKey ?: "")
        metadata.putString("authToken", contentsConfigUiModel.authToken)
        metadata.putString("ip", NetworkUtils.getLocalIp())
        metadata.putInt("skipIntroPositionSec", playableModel.skipIntroTime)

        return metadata
    }
}
