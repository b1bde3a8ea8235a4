/*
 * Builds a Cast queue item for a streamed video from VideoPlayableData without making any request.
 * Each caption becomes a VTT text track, and the metadata carries the title, plus the subtitle and
 * poster when they are present. The track whose language matches the default caption language is
 * made active. The start position comes from the constructor.
 */
package com.nhn.android.navertv.base.chromecast.source

import android.net.Uri
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.MediaQueueItem
import com.google.android.gms.cast.MediaTrack
import com.google.android.gms.common.images.WebImage
import com.nhn.android.navertv.base.constants.MediaType
import com.nhn.android.navertv.base.player.preview.VideoPlayableData
import com.nhn.android.navertv.base.utils.StringUtils

class VideoCastSource @JvmOverloads constructor(
    private val videoPlayableData: VideoPlayableData,
    private val lastPlayPositionSec: Int = 0
) : CastSource {

    override fun create(): MediaQueueItem {
        val videoContentUrl = videoPlayableData.castVideoUrl
        // Ids are 1-based and contiguous, since no caption is filtered out or skipped.
        val mediaTracks = videoPlayableData.captions.mapIndexed { index, caption ->
            MediaTrack.Builder((index + 1).toLong(), MediaTrack.TYPE_TEXT)
                .setName(caption.label)
                .setContentId(caption.source)
                .setContentType("text/vtt")
                .setSubtype(MediaTrack.SUBTYPE_SUBTITLES)
                .setLanguage(caption.language)
                .build()
        }

        val mediaMetadata = MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE).apply {
            putString("vid", videoPlayableData.viewSeq.toString())
            putString(MediaMetadata.KEY_TITLE, videoPlayableData.title)

            videoPlayableData.subtitle.takeIf { StringUtils.isNotBlank(it) }?.let { subtitle ->
                putString(MediaMetadata.KEY_SUBTITLE, subtitle)
            }

            videoPlayableData.posterUrl?.takeIf { StringUtils.isNotBlank(it) }?.let {
                addImage(WebImage(Uri.parse(it)))
            }

            // The enum constant is compared by identity, and anything that isn't MOVIE is labelled
            // "BROADCAST".
            putString("mediaType", if (videoPlayableData.mediaType === MediaType.MOVIE) "MOVIE" else "BROADCAST")
            // Sent as "false", whereas the purchased-content source sends "true" and also sets a
            // play-position flag.
            putString("enableSavePlayPeriod", "false")
        }

        // The stream duration is in milliseconds, while the queue item's playback duration below
        // uses seconds.
        val mediaInfo = MediaInfo.Builder(videoContentUrl)
            .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
            .setContentType("video/mp4")
            .setStreamDuration(videoPlayableData.defaultVideoDurationMs)
            .setMediaTracks(mediaTracks)
            .setMetadata(mediaMetadata)
            .build()

        return MediaQueueItem.Builder(mediaInfo)
            .setActiveTrackIds(getActiveTrackIds(mediaTracks))
            .setStartTime(lastPlayPositionSec.toDouble())
            .setPlaybackDuration(videoPlayableData.defaultVideoDurationSec.toDouble())
            .build()
    }

    private fun getActiveTrackIds(mediaTracks: List<MediaTrack>): LongArray {
        // The first track whose language equals the default caption language wins; if none
        // matches, an empty array is returned and no caption is active.
        val found = mediaTracks.find { it.language.equals(videoPlayableData.defaultCaptionLang) }
        return found?.let { longArrayOf(it.id) } ?: longArrayOf()
    }

    override val videoId: Int get() {
        return videoPlayableData.viewSeq
    }
}
