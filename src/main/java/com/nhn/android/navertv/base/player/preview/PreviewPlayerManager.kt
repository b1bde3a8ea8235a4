/*
 * Plays a short preview of a video through a wrapped ExoPlayer, with an optional WebVTT caption
 * track, clipped to three minutes or the video's length, whichever is shorter. Player calls go
 * straight to the wrapped player except isPlaying, setPlayWhenReady and release, which this class
 * overrides. Starting playback, and any network change while playing, runs checkNetworkAvailable;
 * a failure pauses the player and reports through callback.onError. A player listener tells the
 * callback when the screen should stay on. Call prepare before playback and release when done.
 */
package com.nhn.android.navertv.base.player.preview

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.source.ClippingMediaSource
import com.google.android.exoplayer2.source.MergingMediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.SingleSampleMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.MimeTypes
import com.google.android.exoplayer2.util.Util
import com.nhn.android.navertv.base.network.client.model.preview.Caption
import com.nhn.android.navertv.base.player.error.PlayerManagerException
import com.nhn.android.navertv.base.player.manager.PlayerManager
import com.nhn.android.navertv.base.utils.NetworkStatusDetector
import com.nhn.android.navertv.base.utils.NetworkUtils

class PreviewPlayerManager(
    private val context: Context,
    private val player: ExoPlayer
) : Player by player {

    companion object {
        /**
         * 180_000 ms is three minutes, the upper bound on any preview clip.
         */
        private const val PREVIEW_MAX_DURATION_MS = 180_000L
    }

    /**
     * Result of the last network check, so onNetworkAvailableForPlaying fires only on a change
     * from false to true; since it starts false, the first passing check fires it.
     */
    private var availableNetworkForPlaying: Boolean = false

    /**
     * When true, playback is allowed even when isAvailableMobileNetworkUsing returns false.
     */
    var allowedUsingMobileTemporarily = false
    var callback: PlayerManager.Callback? = null

    constructor(context: Context) : this(context, ExoPlayerFactory.newSimpleInstance(context))

    private val playerEventListener = object : Player.EventListener {
        // Last keep-screen state sent to the callback, so the callback fires only when the state
        // changes, not on every player state event.
        private var isKeepingScreen = false

        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            if (this.shouldKeepScreen(playWhenReady, playbackState)) {
                if (!this.isKeepingScreen) {
                    this.isKeepingScreen = true
                    callback?.onHandleKeepScreen(true)
                }
            } else if (this.isKeepingScreen) {
                this.isKeepingScreen = false
                callback?.onHandleKeepScreen(false)
            }
        }

        // True only when playback is requested and the player is ready or buffering; idle and
        // ended states let the screen turn off.
        private fun shouldKeepScreen(playWhenReady: Boolean, playbackState: Int): Boolean {
            return (playWhenReady && (playbackState == Player.STATE_READY || playbackState == Player.STATE_BUFFERING))
        }

    }

    /**
     * A disconnected network throws NETWORK_DISCONNECTED. Otherwise, disallowed mobile use without
     * the temporary override throws MOBILE_NETWORK_DISALLOWED. Both failures reset
     * availableNetworkForPlaying, so the next passing check reports availability again.
     */
    private fun checkNetworkAvailable() {
        if (NetworkUtils.isNetworkNotConnected()) {
            availableNetworkForPlaying = false
            throw PlayerManagerException(PlayerManager.ErrorCode.NETWORK_DISCONNECTED)
        }

        if (!NetworkUtils.isAvailableMobileNetworkUsing() && !allowedUsingMobileTemporarily) {
            availableNetworkForPlaying = false
            throw PlayerManagerException(PlayerManager.ErrorCode.MOBILE_NETWORK_DISALLOWED)
        }

        if (!availableNetworkForPlaying) {
            availableNetworkForPlaying = true
            callback?.onNetworkAvailableForPlaying()
        }
    }


    init {
        // Passing true lets ExoPlayer handle audio focus for this movie-type media.
        player.audioComponent?.setAudioAttributes(AudioAttributes.Builder().setUsage(C.USAGE_MEDIA).setContentType(C.CONTENT_TYPE_MOVIE).build(),true)
        player.addListener(this.playerEventListener)
    }

    /**
     * Registered at construction; on a network change it re-checks only while playing, pausing and
     * reporting on failure.
     */
    private val networkStatusDetector: NetworkStatusDetector = NetworkStatusDetector().apply {
        register { _, _ ->
            if (isPlaying()) {
                try {
                    checkNetworkAvailable()
                } catch (e: PlayerManagerException) {
                    handlePlayerManagerException(e)
                }
            }
        }
    }

    /**
     * Counts buffering as playing as long as playWhenReady is set, the same rule the keep-screen
     * listener uses.
     */
    override fun isPlaying(): Boolean {
        return player.playWhenReady && (player.playbackState == Player.STATE_BUFFERING || player.playbackState == Player.STATE_READY)
    }

    private fun getSubtitleSource(caption: Caption, maxLimitDurationUs: Long, dataSourceFactory: DataSource.Factory): SingleSampleMediaSource {

        // The caption track is marked as the default selection, and the clip limit is passed as
        // its duration.
        val textFormat = Format.createTextSampleFormat(null, MimeTypes.TEXT_VTT, C.SELECTION_FLAG_DEFAULT, caption.language)
        return SingleSampleMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(caption.source), textFormat, maxLimitDurationUs)
    }

    private fun getVideoSource(url : String, dataSourceFactory: DataSource.Factory): ProgressiveMediaSource {
        return ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(url))
    }

    private fun handlePlayerManagerException(e: PlayerManagerException) {
        // Sets the wrapped player directly, so the network check in setPlayWhenReady does not run
        // again.
        player.playWhenReady = false
        callback?.onError(e)
    }

    fun prepare(videoPlayableData: VideoPlayableData) {
        // A 90_000 ms video gives a limit of 90_000_000 µs; a 600_000 ms video is capped at
        // 180_000 ms, giving 180_000_000 µs.
        val maxLimitDurationUs = C.msToUs(PREVIEW_MAX_DURATION_MS.coerceAtMost(videoPlayableData.defaultVideoDurationMs))
        val bandwidthMeter = DefaultBandwidthMeter.Builder(context).build()

        val defaultDataSourceFactory = DefaultDataSourceFactory(context, Util.getUserAgent(context, "NaverVOD"), bandwidthMeter)

        val videoSource =  getVideoSource(videoPlayableData.defaultVideoUrl, defaultDataSourceFactory)

        // A caption is merged in only when hasCaption is set; otherwise the video plays alone.
        val defaultCaption = if(videoPlayableData.hasCaption) {
            videoPlayableData.defaultCaption
        } else {
            null
        }

        val mergedSource = if (defaultCaption == null) {
            videoSource
        } else {
            val subtitleSource = getSubtitleSource(defaultCaption, maxLimitDurationUs, defaultDataSourceFactory)
            MergingMediaSource(videoSource, subtitleSource)
        }

        val clippingSource = ClippingMediaSource(mergedSource, 0, maxLimitDurationUs)
        // Both flags reset the position and state, so a new preview never resumes from the
        // previous media.
        player.prepare(clippingSource, true, true)
    }

    override fun release() {
        // Network callbacks stop before the listener and player are torn down.
        networkStatusDetector.release()
        player.removeListener(playerEventListener)
        player.release()
    }

    override fun setPlayWhenReady(playWhenReady: Boolean) {

        // Only starting playback is checked; pausing always goes through. On failure the player is
        // paused and the requested value is not applied.
        if (playWhenReady) {
            try {
                checkNetworkAvailable()
            } catch (e: PlayerManagerException) {
                handlePlayerManagerException(e)
                return
            }
        }
        player.playWhenReady = playWhenReady
    }
}
