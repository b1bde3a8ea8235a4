/*
 * AdPlayerManager wraps another PlayerManager and plays one video ad before handing playback to
 * it. When prepare() is called while idle, the ad is loaded through GfpVideoAdManager. onAdLoaded
 * swaps the views, pauses the content player and starts the ad on AdPlayer, an ExoPlayer wrapper
 * that the SDK drives through AdVideoPlayer. Completion, an SDK error, a player error or an empty
 * ad URL all take the same exit: hide the ad view, stop the ad player and prepare and play the
 * content player. adPlayerState and availableNetworkForPlaying are shared by the public methods,
 * the ExoPlayer listener, the network detector and the lifecycle observer. Calls other than play,
 * seek and state queries go straight to the wrapped manager.
 */
package com.nhn.android.navertv.base.player.ad

import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.naver.gfpsdk.AdManager
import com.naver.gfpsdk.AdParam
import com.naver.gfpsdk.GfpLogger
import com.naver.gfpsdk.GfpSdkConfiguration
import com.naver.gfpsdk.GfpVideoAd
import com.naver.gfpsdk.GfpVideoAdManager
import com.naver.gfpsdk.VideoAdListener
import com.naver.gfpsdk.VideoAdRenderingSettings
import com.naver.gfpsdk.model.GfpError
import com.naver.gfpsdk.provider.AdVideoPlayer
import com.nhn.android.navertv.base.constants.PlaySpeed
import com.nhn.android.navertv.base.player.PlaybackInfo
import com.nhn.android.navertv.base.player.PlayerConfiguration
import com.nhn.android.navertv.base.player.PlayerView
import com.nhn.android.navertv.base.player.constants.PlayerState
import com.nhn.android.navertv.base.player.error.PlayerManagerException
import com.nhn.android.navertv.base.player.manager.PlayerApiManager
import com.nhn.android.navertv.base.player.manager.PlayerManager
import com.nhn.android.navertv.base.player.player.PlayerEventListener
import com.nhn.android.navertv.base.player.player.toMills
import com.nhn.android.navertv.base.player.player.toSec
import com.nhn.android.navertv.base.statistics.log.mcms.McmsLogType.INFO_LOG
import com.nhn.android.navertv.base.statistics.log.mcms.McmsLogger
import com.nhn.android.navertv.base.ui.model.my.constants.Quality
import com.nhn.android.navertv.base.utils.NetworkStatusDetector
import com.nhn.android.navertv.base.utils.NetworkUtils
import com.nhn.android.navertv.base.utils.extensions.getSimpleNameTag
import com.nhn.android.navertv.base.utils.extensions.isNotNull
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.ranges.coerceAtLeast

/**
 * playerManager is the content player that this class fronts, and playerView is its view, hidden
 * while an ad shows. adPlayerView holds the ad's ExoPlayer view and the container the SDK draws
 * its ad UI into. lifecycleOwner may be null, and then no pause/resume handling is set up.
 */
class AdPlayerManager(
        playerManager: PlayerManager,
        private val context: Context,
        lifecycleOwner: LifecycleOwner?,
        private val playerView: PlayerView,
        private val callback: PlayerManager.Callback,
        private val adPlayerView: AdPlayerView
) : PlayerManager {

    companion object {
        /**
         * Ad unit id passed in the AdParam built for the GfpVideoAdManager.
         */
        const val AD_UNIT_ID = "AOS_SERIESON_AD"
    }

    /**
     * Result of the last checkNetworkAvailable call, false until a check passes. The false-to-true
     * transition fires onNetworkAvailableForPlaying. onResume only resumes the ad when this is
     * true, and the network callback rechecks a started ad while this is false.
     */
    private var availableNetworkForPlaying = false

    private val playerManager: PlayerManager = playerManager

    /**
     * Value returned by getPlayerState. The ad callbacks and the AdPlayer listener write it, and
     * PlayerEventListenerImp also copies every state of the wrapped manager into it, so once
     * content runs it follows the content player. prepare only loads an ad while it is IDLE.
     */
    private var adPlayerState = PlayerState.IDLE

    private val adPlayer: AdPlayer

    /**
     * Null when construction of the SDK manager failed, and then prepare goes straight to the
     * content player; every use is null-safe.
     */
    private var videoAdManager: GfpVideoAdManager?

    private val networkStatusDetector: NetworkStatusDetector

    private val playerApiManager: PlayerApiManager

    /**
     * Order matters: adPlayer must exist before GfpVideoAdManager, which receives it, and before
     * the network detector, whose callback reads it.
     */
    init {
        // Mirror every state change of the content player into adPlayerState.
        playerManager.addPlayerEventListener(PlayerEventListenerImp())
        adPlayer = AdPlayer(context).apply {
            // 광고는 오디오포커스 설정
            getAudioComponent()?.run {
                // The second argument true makes ExoPlayer request and give up audio focus itself;
                // nothing is set if the player has no audio component.
                setAudioAttributes(
                        AudioAttributes.Builder()
                                .setUsage(C.USAGE_MEDIA)
                                .setContentType(C.CONTENT_TYPE_MOVIE)
                                .build()
                        , true
                )
            }
        }.also {
            // ExoPlayer's own controller is turned off because the ad UI is drawn by the SDK in
            // adUiContainer.
            adPlayerView.playerView.useController = false
            adPlayerView.playerView.player = it
        }
        // Any exception here, including the IllegalStateException that error() throws for a
        // non-Activity context, is logged and leaves videoAdManager null, so the app plays content
        // without an ad.
        videoAdManager = try {
            if (context !is Activity) {
                error("Context is not activity.")
            }
            val app: Application = context.application
            // The SDK is initialised with verbose logging each time a manager is constructed;
            // generateMediaSource later reads its user agent.
            AdManager.init(
                    app,
                    GfpSdkConfiguration.Builder()
                            .withLogLevel(GfpLogger.LogLevel.VERBOSE)
                            .build()
            )
            // The SDK controls adPlayer through the AdVideoPlayer interface and reports its
            // progress to VideoAdListenerImpl.
            GfpVideoAdManager(
                    context,
                    AdParam.Builder().setAdUnitId(AD_UNIT_ID).build(),
                    adPlayer,
                    adPlayerView.adUiContainer
            ).apply {
                // Allows HLS ad media, which generateMediaSource handles through its .m3u8 branch.
                setRenderingSettings(VideoAdRenderingSettings().apply { setSupportedStreamingHLS(true) })
                setAdListener(VideoAdListenerImpl())
            }
        } catch (e: Exception) {
            McmsLogger.i(getSimpleNameTag(), "init", INFO_LOG, "VideoManager init failed.", e, this.playerManager.takePlayerSnapshot())
            null
        }

        networkStatusDetector = NetworkStatusDetector().apply {
            // Rechecks only while the ad is playing, or while it is started but the last check
            // failed. A lost connection pauses the ad and reports the error, and a restored one
            // fires onNetworkAvailableForPlaying once.
            register { _, _ ->
                if (adPlayer.isPlaying() || (adPlayer.isStarted() && !availableNetworkForPlaying)) {
                    try {
                        checkNetworkAvailable()
                    } catch (e: PlayerManagerException) {
                        handlePlayerManagerException(e)
                    }
                }
            }
        }
        // Built from a snapshot of the content player, with the ad player set as its player.
        playerApiManager = PlayerApiManager(this.playerManager.takePlayerSnapshot()).apply { setPlayer(adPlayer) }

        // Registered only when a lifecycle owner is given; onDestroy removes it again.
        lifecycleOwner?.lifecycle?.addObserver(LifecycleEventObserverImpl())
    }

    /**
     * playerState here is adPlayerState. Example: while an ad is loading the state is PREPARING
     * and the ad is not started, so the content player's flag is returned. Once the ad reaches
     * BUFFERING or READY, the ad player's flag is returned.
     */
    override fun getPlayWhenReady(): Boolean {
            // 유휴 상태가 아니고 광고 Player 가 시작되지 않았으면 플레이어매니저에서 관리
            return if (!playerState.isIdle && !adPlayer.isStarted()) playerManager.playWhenReady else adPlayer.playWhenReady
        }
    /**
     * Routed the same way as the getter. Setting true on the ad side first checks the network, and
     * a failure pauses the ad, reports it and returns without changing the flag. Setting false
     * skips the check.
     */
    override fun setPlayWhenReady(value: Boolean) {
            if (playerState.isIdle || adPlayer.isStarted()) {
                if (value) {
                    try {
                        checkNetworkAvailable()
                    } catch (e: PlayerManagerException) {
                        handlePlayerManagerException(e)
                        return
                    }
                }
                adPlayer.playWhenReady = value
            } else {
                // 유휴 상태가 아니고 광고 Player 가 시작되지 않았으면 플레이어매니저에서 관리
                playerManager.playWhenReady = value
            }
        }

    /**
     * Not read from the wrapped manager directly; it only matches the content state after
     * PlayerEventListenerImp has copied it.
     */
    override fun getPlayerState(): PlayerState
        = adPlayerState

    /**
     * Always the content position, even while an ad is playing.
     */
    override fun getCurrentPlayTimeSec(): Int
        = playerManager.currentPlayTimeSec

    override fun getPlayerConfiguration(): PlayerConfiguration
        = playerManager.playerConfiguration
    override fun setPlayerConfiguration(value: PlayerConfiguration) {
            playerManager.playerConfiguration = value
        }

    override fun addPlayerEventListener(listener: PlayerEventListener) {
        playerManager.addPlayerEventListener(listener)
    }

    override fun removePlayerEventListener(listener: PlayerEventListener) {
        playerManager.removePlayerEventListener(listener)
    }

    /**
     * Setting PREPARING right away means a second prepare call made before the ad result arrives
     * goes to the content player. The outcome of loadAd comes back asynchronously in
     * VideoAdListenerImpl.
     */
    override fun prepare() {
        // 광고 준비
        // videoAdManager 가 null 일 경우, 바로 플레이어만 별도로 준비한다.
        if (playerState.isIdle && videoAdManager.isNotNull()) {
            setAdPlayerState(PlayerState.PREPARING)
            videoAdManager?.loadAd()
        } else {
            playerManager.prepare()
        }
    }

    /**
     * The detector is released first so its callback no longer touches the ad player. The SDK
     * manager is destroyed before the ExoPlayer it drives. RELEASED is set last, so it stays even
     * if releasing the content player reports a state through the mirroring listener.
     */
    override fun release(cause: String) {
        networkStatusDetector.release()
        videoAdManager?.destroy()
        adPlayer.release()
        playerManager.release(cause)
        setAdPlayerState(PlayerState.RELEASED)
    }

    /**
     * Goes to the ad player only while it is buffering or ready. The seconds are converted with
     * toMills to the millisecond position that ExoPlayer's seekTo takes.
     */
    override fun seekTo(timeSec: Int) {
        if (adPlayer.isStarted()) {
            adPlayer.seekTo(timeSec.toMills().toLong())
        } else {
            playerManager.seekTo(timeSec)
        }
    }

    /**
     * Speed and quality only change the content player; the ad player keeps its defaults.
     */
    override fun setPlaybackSpeed(speed: PlaySpeed) {
        playerManager.setPlaybackSpeed(speed)
    }

    override fun setPlaybackQuality(quality: Quality) {
        playerManager.setPlaybackQuality(quality)
    }

    override fun takePlayerSnapshot(): PlaybackInfo = playerManager.takePlayerSnapshot()

    /**
     * Each failure clears availableNetworkForPlaying and throws, and every caller catches the
     * exception and sends it to handlePlayerManagerException. Example: the first pass after a
     * failure (or after construction) calls onNetworkAvailableForPlaying, and a second pass in a
     * row does not.
     */
    private fun checkNetworkAvailable() {
        when {
            NetworkUtils.isNetworkNotConnected() -> {
                this.availableNetworkForPlaying = false
                throw PlayerManagerException(PlayerManager.ErrorCode.NETWORK_DISCONNECTED)
            }

            // Mobile use that is not allowed is rejected unless the configuration allows mobile
            // temporarily.
            !NetworkUtils.isAvailableMobileNetworkUsing() && !playerConfiguration.isAllowedUsingMobileTemporarily -> {
                this.availableNetworkForPlaying = false
                throw PlayerManagerException(PlayerManager.ErrorCode.MOBILE_NETWORK_DISALLOWED)
            }

            else -> {
                val currentStatus = availableNetworkForPlaying
                this.availableNetworkForPlaying = true
                if (!currentStatus) {
                    callback.onNetworkAvailableForPlaying()
                }
            }
        }
    }

    /**
     * Pauses only the ad player, through AdVideoPlayer.pause so the SDK callbacks hear onPause,
     * and leaves the content player alone.
     */
    private fun handlePlayerManagerException(e: PlayerManagerException) {
        adPlayer.pause()
        callback.onError(e)
    }

    /**
     * Plain assignment; no listener is told about the change.
     */
    private fun setAdPlayerState(state: PlayerState) {
        if (adPlayerState != state) {
            adPlayerState = state
        }
    }

    /**
     * The content view and the ad view are swapped with GONE, so the hidden one also takes no
     * layout space.
     */
    private fun hidePlayerView() {
        playerView.visibility = View.GONE
    }

    private fun showPlayerView() {
        playerView.visibility = View.VISIBLE
    }

    private fun showAdPlayerView() {
        adPlayerView.visibility = View.VISIBLE
    }

    private fun hideAdPlayerView() {
        adPlayerView.visibility = View.GONE
    }

    /**
     * Pauses content by clearing playWhenReady, which keeps it prepared so it can resume after the
     * ad.
     */
    private fun pausePlayer() {
        playerManager.playWhenReady = false
    }

    /**
     * Used on every exit from the ad, so content starts even if its player was never prepared
     * because the ad took the prepare call.
     */
    private fun playPlayer() {
        if (!playerManager.playerState.isPlayableState) {
            playerManager.prepare()
        }
        playerManager.playWhenReady = true
    }

    /**
     * stop(true) resets the ad player, dropping its media and position, so a later setVideoPath
     * starts from the beginning.
     */
    private fun stopAdPlayer() {
        adPlayer.stop(true)
    }


    /**
     * Registered on the wrapped manager in init, so adPlayerState follows content states as well
     * as ad states.
     */
    private inner class PlayerEventListenerImp : PlayerEventListener {

        override fun onPlayerStateChanged(playerState: PlayerState) {
            setAdPlayerState(playerState)
        }
    }

    /**
     * Player calls go to the wrapped ExoPlayer through delegation, many with explicit forwarding
     * overrides, and AdVideoPlayer is implemented for the SDK. As an inner class it reads and
     * writes the outer manager's state and views.
     */
    private inner class AdPlayer(private val internalPlayer: ExoPlayer) : com.google.android.exoplayer2.Player by internalPlayer, AdVideoPlayer {

        /**
         * Builds a SimpleExoPlayer for the given context.
         */
        constructor(context: Context) : this(ExoPlayerFactory.newSimpleInstance(context))

        /**
         * CopyOnWriteArrayList lets a callback add or remove callbacks while forEach is notifying
         * them, without a ConcurrentModificationException.
         */
        val playerCallbacks = CopyOnWriteArrayList<AdVideoPlayer.PlayerCallback>()

        private val internalPlayerEventListener = object : com.google.android.exoplayer2.Player.EventListener {

            // Last value sent to onHandleKeepScreen, so the callback fires only when the wanted
            // value changes.
            private var isKeepingScreen = false

            // Same fallback as an SDK error: report ERROR, show content, reset the ad player and
            // play content.
            override fun onPlayerError(error: ExoPlaybackException) {
                setAdPlayerState(PlayerState.ERROR)
                hideAdPlayerView()
                showPlayerView()
                stopAdPlayer()
                playPlayer()
                McmsLogger.i(this@AdPlayerManager.getSimpleNameTag(), "onPlayerError", INFO_LOG, "AdPlayer error.", error, playerManager.takePlayerSnapshot())
            }

            // playerState here is the outer adPlayerState. Example: after onAdLoaded it is
            // PREPARED; READY with playWhenReady true makes it PLAYING; READY with false while
            // PLAYING makes it PAUSED. The second check sees the value the first may have just
            // set, but both cannot fire in one call since they need opposite playWhenReady.
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                when (playbackState) {
                    com.google.android.exoplayer2.Player.STATE_ENDED -> {
                        setAdPlayerState(PlayerState.ENDED)
                        // Resetting the player moves ExoPlayer to STATE_IDLE, which the IDLE
                        // branch below only reflects while content is still idle.
                        stop(true)
                        playerCallbacks.forEach(AdVideoPlayer.PlayerCallback::onCompleted)
                        McmsLogger.i(this@AdPlayerManager.getSimpleNameTag(), "onPlayerStateChanged", INFO_LOG, "STATE_ENDED", playerManager.takePlayerSnapshot())
                    }
                    com.google.android.exoplayer2.Player.STATE_IDLE -> {
                        // A reset of the ad player after content has started leaves the mirrored
                        // content state in place.
                        if (playerManager.playerState.isIdle) {
                            setAdPlayerState(PlayerState.IDLE)
                        }
                    }
                    com.google.android.exoplayer2.Player.STATE_BUFFERING, com.google.android.exoplayer2.Player.STATE_READY -> {
                        if (playerState.isPlaying || playerState.isEnded) {
                            if (!playWhenReady) {
                                setAdPlayerState(PlayerState.PAUSED)
                            }
                        }
                        if (playerState.isPaused || playerState.isPrepared || playerState.isEnded) {
                            if (playWhenReady) {
                                setAdPlayerState(PlayerState.PLAYING)
                            }
                        }
                    }
                }

                // The screen is kept on while the ad is buffering or ready with playWhenReady set,
                // and released on any other state.
                if (shouldKeepScreen(playWhenReady, playbackState)) {
                    if (!isKeepingScreen) {
                        isKeepingScreen = true
                        callback.onHandleKeepScreen(true)
                    }
                } else {
                    if (isKeepingScreen) {
                        isKeepingScreen = false
                        callback.onHandleKeepScreen(false)
                    }
                }
            }

            private fun shouldKeepScreen(playWhenReady: Boolean, state: Int): Boolean {
                return playWhenReady && (state == com.google.android.exoplayer2.Player.STATE_BUFFERING || state == com.google.android.exoplayer2.Player.STATE_READY)
            }
        }

        init {
            // Removed again in release before the ExoPlayer is released.
            internalPlayer.addListener(internalPlayerEventListener)
        }

        /**
         * Nothing to switch, since the ExoPlayer controller is already disabled in init.
         */
        override fun disablePlaybackControls() {
            /* nop */
        }

        override fun enablePlaybackControls() {
            /* nop */
        }

        /**
         * ExoPlayer can report negative values, such as C.TIME_UNSET for an unknown duration, so
         * both values are clamped to at least 0 before the SDK reads them.
         */
        override fun getBufferedTime(): Int = internalPlayer.bufferedPosition.coerceAtLeast(0L).toInt()

        override fun getCurrentPosition(): Long = internalPlayer.currentPosition

        override fun getDuration(): Long = internalPlayer.duration.coerceAtLeast(0L)

        /**
         * Falls back to 100f when the player has no audio component.
         */
        override fun getVolume(): Float {
            return internalPlayer.audioComponent?.volume ?: 100f
        }

        /**
         * A player that is ready but paused counts as not playing.
         */
        override fun isPlaying(): Boolean = internalPlayer.playWhenReady && isStarted()

        /**
         * Only BUFFERING and READY count as started; IDLE and ENDED do not. The outer manager
         * routes play and seek calls by this check.
         */
        fun isStarted(): Boolean {
            return when (internalPlayer.playbackState) {
                com.google.android.exoplayer2.Player.STATE_BUFFERING,
                com.google.android.exoplayer2.Player.STATE_READY -> true
                else -> false
            }
        }

        /**
         * pause, play and resume all set playWhenReady and then tell each registered SDK callback;
         * play and resume differ only in which callback fires.
         */
        override fun pause() {
            internalPlayer.playWhenReady = false
            playerCallbacks.forEach(AdVideoPlayer.PlayerCallback::onPause)
        }

        override fun play() {
            internalPlayer.playWhenReady = true
            playerCallbacks.forEach(AdVideoPlayer.PlayerCallback::onPlay)
        }

        override fun release() {
            internalPlayer.removeListener(internalPlayerEventListener)
            internalPlayer.release()
        }

        override fun resume() {
            internalPlayer.playWhenReady = true
            playerCallbacks.forEach(AdVideoPlayer.PlayerCallback::onResume)
        }

        /**
         * Goes through play or pause so the SDK callbacks fire even when the outer manager sets
         * the flag.
         */
        override fun setPlayWhenReady(playWhenReady: Boolean) {
            if (playWhenReady) play() else pause()
        }

        override fun setVideoPath(url: String?) {
            // A null or blank ad URL takes the same fallback as a player error, without preparing
            // anything.
            if (url.isNullOrBlank()) {
                setAdPlayerState(PlayerState.ERROR)
                hideAdPlayerView()
                showPlayerView()
                stopAdPlayer()
                playPlayer()
                return
            }
            // resetPosition and resetState are both true, so each ad starts from its beginning
            // with a fresh timeline.
            internalPlayer.prepare(generateMediaSource(url), true, true)
        }

        override fun stop() {
            internalPlayer.stop()
        }

        override fun addPlayerCallback(callback: AdVideoPlayer.PlayerCallback) {
            playerCallbacks += callback
        }

        override fun removePlayerCallback(callback: AdVideoPlayer.PlayerCallback) {
            playerCallbacks -= callback
        }

        override fun stopPlayback() {
            internalPlayer.stop()
        }

        override fun seekTo(positionMs: Long) {
            internalPlayer.seekTo(positionMs)
        }

        override fun seekToDefaultPosition() {
            internalPlayer.seekToDefaultPosition()
        }

        override fun seekTo(windowIndex: Int, positionMs: Long) {
            internalPlayer.seekTo(windowIndex, positionMs)
        }

        override fun seekToDefaultPosition(windowIndex: Int) {
            internalPlayer.seekToDefaultPosition(windowIndex)
        }

        override fun stop(reset: Boolean) {
            internalPlayer.stop(reset)
        }

        override fun addListener(listener: com.google.android.exoplayer2.Player.EventListener) {
            internalPlayer.addListener(listener)
        }
        override fun getApplicationLooper(): Looper {
            return internalPlayer.applicationLooper
        }

        /**
         * Not an override: gives init the audio component without casting internalPlayer.
         */
        fun getAudioComponent(): ExoPlayer.AudioComponent? {
            return internalPlayer.audioComponent
        }

        override fun getBufferedPercentage(): Int {
            return internalPlayer.bufferedPercentage
        }

        override fun getBufferedPosition(): Long {
            return internalPlayer.bufferedPosition
        }

        override fun getContentBufferedPosition(): Long {
            return internalPlayer.contentBufferedPosition
        }

        override fun getContentDuration(): Long {
            return internalPlayer.contentDuration
        }

        override fun getContentPosition(): Long {
            return internalPlayer.contentPosition
        }

        override fun getCurrentAdGroupIndex(): Int {
            return internalPlayer.currentAdGroupIndex
        }

        override fun getCurrentAdIndexInAdGroup(): Int {
            return internalPlayer.currentAdIndexInAdGroup
        }

        override fun getCurrentManifest(): Any? {
            return internalPlayer.currentManifest
        }

        override fun getCurrentPeriodIndex(): Int {
            return internalPlayer.currentPeriodIndex
        }

        override fun getCurrentTag(): Any? {
            return internalPlayer.currentTag
        }

        override fun getCurrentTimeline(): Timeline {
            return internalPlayer.currentTimeline
        }

        override fun getCurrentTrackGroups(): TrackGroupArray {
            return internalPlayer.currentTrackGroups
        }

        override fun getCurrentTrackSelections(): TrackSelectionArray {
            return internalPlayer.currentTrackSelections
        }

        override fun getCurrentWindowIndex(): Int {
            return internalPlayer.currentWindowIndex
        }

        fun getMetadataComponent(): ExoPlayer.MetadataComponent? {
            return internalPlayer.metadataComponent
        }

        override fun getNextWindowIndex(): Int {
            return internalPlayer.nextWindowIndex
        }

        override fun getPlayWhenReady(): Boolean {
            return internalPlayer.playWhenReady
        }

        override fun getPlaybackError(): ExoPlaybackException? {
            return internalPlayer.playbackError
        }

        override fun getPlaybackParameters(): PlaybackParameters {
            return internalPlayer.playbackParameters
        }

        override fun getPlaybackState(): Int {
            return internalPlayer.playbackState
        }

        override fun getPreviousWindowIndex(): Int {
            return internalPlayer.previousWindowIndex
        }

        fun getRendererCount(): Int {
            return internalPlayer.rendererCount
        }

        fun getRendererType(index: Int): Int {
            return internalPlayer.getRendererType(index)
        }

        override fun getRepeatMode(): Int {
            return internalPlayer.repeatMode
        }

        override fun getShuffleModeEnabled(): Boolean {
            return internalPlayer.shuffleModeEnabled
        }

        fun getTextComponent(): ExoPlayer.TextComponent? {
            return internalPlayer.textComponent
        }

        override fun getTotalBufferedDuration(): Long {
            return internalPlayer.totalBufferedDuration
        }

        fun getVideoComponent(): ExoPlayer.VideoComponent? {
            return internalPlayer.videoComponent
        }

        override fun hasNext(): Boolean {
            return internalPlayer.hasNext()
        }

        override fun hasPrevious(): Boolean {
            return internalPlayer.hasPrevious()
        }

        override fun isCurrentWindowDynamic(): Boolean {
            return internalPlayer.isCurrentWindowDynamic
        }

        override fun isCurrentWindowSeekable(): Boolean {
            return internalPlayer.isCurrentWindowSeekable
        }

        override fun isLoading(): Boolean {
            return internalPlayer.isLoading
        }

        override fun isPlayingAd(): Boolean {
            return internalPlayer.isPlayingAd
        }

        override fun next() {
            return internalPlayer.next()
        }

        override fun previous() {
            return internalPlayer.previous()
        }

        override fun removeListener(listener: com.google.android.exoplayer2.Player.EventListener) {
            internalPlayer.removeListener(listener)
        }

        override fun setPlaybackParameters(playbackParameters: PlaybackParameters) {
            internalPlayer.setPlaybackParameters(playbackParameters)
        }

        override fun setRepeatMode(repeatMode: Int) {
            internalPlayer.repeatMode = repeatMode
        }

        override fun setShuffleModeEnabled(shuffleModeEnabled: Boolean) {
            internalPlayer.setShuffleModeEnabled(shuffleModeEnabled)
        }

        /**
         * The URL is lowercased with Locale.ENGLISH, so ".M3U8" anywhere in it, query included,
         * also chooses HLS; every other URL is played as a progressive file. Both sources use the
         * SDK's user agent.
         */
        private fun generateMediaSource(videoUrl: String): MediaSource {
            return if (videoUrl.lowercase(Locale.ENGLISH).contains(".m3u8")) {
                HlsMediaSource.Factory(DefaultDataSourceFactory(context, AdManager.getInstance().userAgent)).createMediaSource(Uri.parse(videoUrl))
            } else {
                ProgressiveMediaSource.Factory(DefaultDataSourceFactory(context, AdManager.getInstance().userAgent)).createMediaSource(Uri.parse(videoUrl))
            }
        }
    }


    /**
     * 비디오 광고 재생을 위한 LifecycleObserver
     */
    private inner class LifecycleEventObserverImpl : DefaultLifecycleObserver {
        // DefaultLifecycleObserver implementation
        override fun onCreate(owner: LifecycleOwner) {
            super.onCreate(owner)
        }

        override fun onStart(owner: LifecycleOwner) {
            super.onStart(owner)
        }

        override fun onResume(owner: LifecycleOwner) {
            // Resumes the ad only when the last network check passed, so an ad paused for a
            // network error stays paused.
            if (availableNetworkForPlaying) {
                videoAdManager?.resume()
            }
        }

        override fun onPause(owner: LifecycleOwner) {
            // In multi-window mode the activity can pause while still visible, so the ad keeps
            // playing.
            if (callback.onIsInMultiWindowMode()) {
                return
            }
            // The ad is paused through the SDK manager.
            videoAdManager?.pause()
        }

        override fun onStop(owner: LifecycleOwner) {
            super.onStop(owner)
        }

        override fun onDestroy(owner: LifecycleOwner) {
            // Removes itself so the owner holds no reference to this manager after destruction.
            owner.lifecycle.removeObserver(this)
        }
    }

    /**
     * 비디오 광고 이벤트 리스너
     */
    private inner class VideoAdListenerImpl : VideoAdListener {
        override fun onAdClicked(ad: GfpVideoAd) {
            McmsLogger.i(this@AdPlayerManager.getSimpleNameTag(), "onAdClicked", INFO_LOG, printLogInfo(ad), playerManager.takePlayerSnapshot())
        }

        override fun onAdCompleted(ad: GfpVideoAd) {
            McmsLogger.i(this@AdPlayerManager.getSimpleNameTag(), "onAdCompleted", INFO_LOG, printLogInfo(ad), playerManager.takePlayerSnapshot())
            // RELEASED is later replaced by the content states that PlayerEventListenerImp copies
            // in once content starts.
            setAdPlayerState(PlayerState.RELEASED)
            hideAdPlayerView()
            showPlayerView()
            stopAdPlayer()
            playPlayer()
        }

        override fun onAdLoaded(ad: GfpVideoAd) {
            // The ad view is shown and content paused before the ad starts, so the two never play
            // at once.
            setAdPlayerState(PlayerState.PREPARED)
            showAdPlayerView()
            hidePlayerView()
            pausePlayer()
            ad.start(true)
            McmsLogger.i(this@AdPlayerManager.getSimpleNameTag(), "onAdLoaded", INFO_LOG, printLogInfo(ad), playerManager.takePlayerSnapshot())
        }


        /**
         * The network is checked as soon as the ad starts; a failure pauses the ad and reports the
         * error to the callback.
         */
        override fun onAdStarted(ad: GfpVideoAd) {
            McmsLogger.i(this@AdPlayerManager.getSimpleNameTag(), "onAdStarted", INFO_LOG, printLogInfo(ad), playerManager.takePlayerSnapshot())

            try {
                checkNetworkAvailable()
            } catch (e: PlayerManagerException) {
                handlePlayerManagerException(e)
            }
        }

        override fun onError(ad: GfpVideoAd, error: GfpError) {
            // Same fallback as an ad player error; content plays in place of the ad.
            setAdPlayerState(PlayerState.ERROR)
            hideAdPlayerView()
            showPlayerView()
            stopAdPlayer()
            playPlayer()
            McmsLogger.i(this@AdPlayerManager.getSimpleNameTag(), "onError", INFO_LOG, "GfpVideoAdManager Error. code: ${error.errorCode}, subCode: {${error.errorSubCode}, message: ${error.errorMessage}", playerManager.takePlayerSnapshot())
        }

        /**
         * Two lines: the ad's media info, then the ad player's position and duration.
         */
        private fun printLogInfo(ad: GfpVideoAd?): String = StringBuilder().apply {
            append(printVideoMediaInfo(ad)).append("\n")
            append(printAdPlayerInfo())
        }.toString()

        private fun printVideoMediaInfo(ad: GfpVideoAd?): String {
            // A null ad or null media info gives a fixed message in place of the fields.
            val videoMediaInfo = ad?.videoMediaInfo
            return if (videoMediaInfo == null) {
                "VideoMediaInfo is empty."
            } else {
                StringBuilder().apply {
                    append("bitrate: ${videoMediaInfo.bitrate}, ")
                    append("contentType: ${videoMediaInfo.contentType}, ")
                    append("height: ${videoMediaInfo.height}, ")
                    append("width: ${videoMediaInfo.width}, ")
                    append("mediaFileUrl ${videoMediaInfo.mediaFileUrl}")
                }.toString()
            }
        }

        /**
         * The position and the clamped duration are in milliseconds and are turned into seconds
         * with toSec for the log.
         */
        private fun printAdPlayerInfo(): String = StringBuilder().apply {
            append("currentTime(sec): ${adPlayer.currentPosition.toSec()}, ")
            append("duration(sec): ${adPlayer.duration.toSec()}")
        }.toString()
    }

}
