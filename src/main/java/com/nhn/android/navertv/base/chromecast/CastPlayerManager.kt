package com.nhn.android.navertv.base.chromecast

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.gms.cast.MediaError
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.MediaQueueItem
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.common.api.Status
import com.navercorp.nid.login.NidLoginManager
import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.chromecast.player.CastPlayer
import com.nhn.android.navertv.base.chromecast.player.ComposeCastListener
import com.nhn.android.navertv.base.chromecast.player.SessionAvailabilityListener
import com.nhn.android.navertv.base.chromecast.source.CastSource
import com.nhn.android.navertv.base.network.callback.RetrofitCallableCallback
import com.nhn.android.navertv.base.network.client.McmsApiClient
import com.nhn.android.navertv.base.network.client.model.navertv.McmsResultResponse
import com.nhn.android.navertv.base.network.exception.ResponseCode
import com.nhn.android.navertv.base.network.exception.ResponseException
import com.nhn.android.navertv.base.player.player.PlayerUtils
import com.nhn.android.navertv.base.repository.BookmarkRepository
import com.nhn.android.navertv.base.repository.RepositoryProvider
import com.nhn.android.navertv.base.statistics.log.NLogger
import com.nhn.android.navertv.base.statistics.log.mcms.McmsLogType
import com.nhn.android.navertv.base.statistics.log.mcms.McmsLogger
import com.nhn.android.navertv.base.statistics.log.mcms.parser.CastSessionParsable
import com.nhn.android.navertv.base.statistics.log.mcms.parser.MediaQueueItemParsable
import com.nhn.android.navertv.base.utils.DeviceManager
import com.nhn.android.navertv.base.utils.NToast
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Cast Player를 컨트롤하는 클래스
 */
class CastPlayerManager constructor(private val castPlayer: CastPlayer) : Player by castPlayer {
    companion object {
        private val TAG = CastPlayerManager::class.java.simpleName
        private const val ENABLE_POSITION_SEC = 1
    }

    /**
     * This wraps a new CastPlayer for the given context. This manager then owns it and releases it
     * in release().
     */
    constructor(castContext: CastContext) : this(CastPlayer(castContext))

    private val bookmarkRepository by lazy { RepositoryProvider.INSTANCE.get(BookmarkRepository::class.java) }

    private var videoId = -1 // CastSource의 vid
    /**
     * Get 현재 CastPlayer의 cid
     */
    var contentId = -1 // CastSource의 cid
    /**
     * This is -1 when the current media has no "pid". Both position saving and period saving check
     * for that.
     */
    private var purchaseId = -1 // CastSource의 pid
    /**
     * This holds the vid whose load is in progress, or -1 when none is.
     */
    private var loadingVideoId = -1
    private var enableSavePlayPeriod: Boolean = false // CastSource의 enableSavePlayPeriod
    private var enableSavePlayPosition: Boolean = false // CastSource의 enableSavePlayPosition

    /**
     * Copy-on-write lists let a listener remove itself inside a callback without a
     * ConcurrentModificationException while the list is iterated.
     */
    private val eventListeners = CopyOnWriteArrayList<CastPlayerEventListener>()
    private val sessionAvailabilityListeners = CopyOnWriteArrayList<SessionAvailabilityListener>()
    private val composeCastListeners = CopyOnWriteArrayList<ComposeCastListener>()

    /**
     * 현재 CastPlayer에 load된 MediaQueueItem
     */
    private val currentMediaQueueItem: MediaQueueItem?
        get() = castPlayer.getItem(currentPeriodId)

    /**
     * Get 현재 CastPlayer period의 id
     */
    private val currentPeriodId: Int
        get() {
            with(castPlayer) {
                val currentTimeline = currentTimeline
                if (currentTimeline.isEmpty) {
                    return C.INDEX_UNSET
                }

                // Period ids are expected to be the numeric item ids of the cast queue. A null id
                // or one that does not parse as an Int yields C.INDEX_UNSET instead of throwing.
                val periodId = currentTimeline.getPeriod(currentPeriodIndex, Timeline.Period()).id

                return try {
                    periodId?.toString()?.toInt() ?: C.INDEX_UNSET
                } catch (e: Exception) {
                    C.INDEX_UNSET
                }
            }
        }

    /**
     * ComposeCastListener 추가
     * Add the specified {@link ComposeCastListener}.
     *
     * @param listener The listener to be added.
     */
    fun addComposeCastListener(listener: ComposeCastListener) {
        composeCastListeners.add(listener)
    }

    /**
     * EventListener 추가
     * Add the specified {@link EventListener}.
     * @param listener The listener to be added.
     */
    fun addEventListener(listener: CastPlayerEventListener) {
        // The listener is registered on the CastPlayer for playback events. The local list is kept
        // only for onLoadResult dispatch, so both must be updated together.
        castPlayer.addListener(listener)
        eventListeners.add(listener)
    }

    /**
     * SessionAvailabilityListener 추가
     * Add the specified {@link SessionAvailabilityListener}.
     *
     * @param listener The listener to be added.
     */
    fun addSessionAvailabilityListener(listener: SessionAvailabilityListener) {
        sessionAvailabilityListeners.add(listener)
    }

    /**
     * 등록된 EventListeners 에게 Load Result 디스패치
     */
    fun dispatchLoadResult(status: Status) {
        // This runs on the caller's thread and does not change loadingVideoId.
        eventListeners.forEach {
            it.onLoadResult(status)
        }
    }

    /**
     * Cast 세션 종료
     */
    fun endCurrentSession(stopCasting: Boolean) {
        castPlayer.endCurrentSession(stopCasting)
    }

    /**
     * 유효한 Cast 세션이 사용 가능한지
     *
     * @return True if a cast session is available. False otherwise.
     */
    fun isCastSessionAvailable(): Boolean {
        return castPlayer.isCastSessionAvailable
    }

    /**
     * 이미 CastPlayer에 load된 비디오인지
     * 비교 값: 현재 media item의 vid
     * @param videoId 비교 대상 vid
     * @return 해당 비디오의 load 여부
     */
    fun isLoaded(videoId: Int): Boolean {
        // -1 means no video is loaded, so a query for -1 never matches.
        return this.videoId != -1 && this.videoId == videoId
    }

    /**
     * Get CastPlayer의 load 진행 여부
     */
    override fun isLoading(): Boolean {
        return castPlayer.isLoading
    }

    /**
     * CastSource를 CastPlayer에 Load
     * @param castSource Load할 CastSource 객체
     */
    fun loadItem(castSource: CastSource) {
        GlobalScope.launch(Dispatchers.Main) {
            try {
                // This is set before the IO work so isLoading(videoId) reports true while the
                // MediaQueueItem is being built. It is cleared on failure here, or later in the
                // load result callback.
                loadingVideoId = castSource.videoId

                // castSource.create() runs off the main thread. Loading and listener callbacks
                // resume on Main.
                val mediaQueueItem = withContext(Dispatchers.IO) {
                    return@withContext castSource.create()
                }

                loadItem(mediaQueueItem)
            } catch (e: Exception) {
                // On failure, event listeners get RESULT_INTERNAL_ERROR, the same path a real load
                // result takes, so callers always hear back.
                loadingVideoId = -1
                NToast.showLong(R.string.cast_error)
                NLogger.i(TAG, "loadItem", "CastSource load failed.", e)

                eventListeners.forEach {
                    it.onLoadResult(Status.RESULT_INTERNAL_ERROR)
                }
            }
        }
    }

    /**
     * Releases the player. This method must be called when the player is no longer required. The
     * player must not be used after calling this method.
     */
    override fun release() {
        // Manager-side listeners are dropped before the CastPlayer is detached and released, so no
        // callbacks reach them during release.
        eventListeners.clear()
        sessionAvailabilityListeners.clear()

        with(castPlayer) {
            setComposeCastListener(null)
            setSessionAvailabilityListener(null)
            // The internal listeners are unhooked before release() so the released player no
            // longer holds references into this manager.
            removeListener(defaultEventListener)
            release()
        }
    }

    /**
     * ComposeCastListener 제거
     * Remove the specified {@link ComposeCastListener}.
     *
     * @param listener The listener to be removed.
     */
    fun removeComposeCastListener(listener: ComposeCastListener) {
        composeCastListeners.remove(listener)
    }

    /**
     * EventListener 제거
     * Remove the specified {@link EventListener}.
     *
     * @param listener The listener to be removed.
     */
    fun removeEventListener(listener: CastPlayerEventListener) {
        // This mirrors addEventListener. Removing the listener from only one side would leave it
        // getting either playback events or load results.
        eventListeners.remove(listener)
        castPlayer.removeListener(listener)
    }

    /**
     * SessionAvailabilityListener 제거
     * Remove the specified {@link SessionAvailabilityListener}.
     *
     * @param listener The listener to be removed.
     */
    fun removeSessionAvailabilityListener(listener: SessionAvailabilityListener) {
        sessionAvailabilityListeners.remove(listener)
    }

    /**
     * Load된 CastSource의 PlayPeriod를 API 저장
     * @param leftPositionSec CastSource의 남은 런타임
     * @see com.nhn.android.navertv.base.network.client.api.McmsApi.savePlayPeriod
     */
    fun savePlayPeriod(leftPositionSec: Int) {
        if (purchaseId != -1 && enableSavePlayPeriod) {
            // Negative remaining time is ignored and nothing is sent.
            if (leftPositionSec < 0) {
                return
            }

            McmsApiClient.INSTANCE.api.savePlayPeriod(
                NidLoginManager.getNaverFullId() ?: "",
                DeviceManager.INSTANCE.getDeviceId(),
                purchaseId,
                leftPositionSec
            ).enqueue(object : RetrofitCallableCallback<McmsResultResponse>() {
                override fun onResponse(response: McmsResultResponse) {
                    // A failed result body goes through onFailure so it is logged the same way as
                    // a network error.
                    if (McmsResultResponse.isFail(response)) {
                        onFailure(ResponseException(ResponseCode.UNKNOWN_ERROR))
                    }
                }

                override fun onFailure(t: Throwable) {
                    McmsLogger.i(
                        TAG, "savePlayPeriod",
                        McmsLogType.CAST_PLAYER_ERROR, "savePlayPeriod failed. leftRuntimeSec : $leftPositionSec", t,
                        MediaQueueItemParsable(currentMediaQueueItem)
                    )
                }
            })
        }
    }

    /**
     * Seeks to a position specified in milliseconds in the specified window.
     *
     * @param windowIndex The index of the window.
     * @param positionMs The seek position in the specified window, or [C.TIME_UNSET] to seek
     * to the window's default position.
     */
    override fun seekTo(windowIndex: Int, positionMs: Long) {
        castPlayer.seekTo(windowIndex, positionMs)
    }

    /**
     * Seeks to a position specified in milliseconds in the current window.
     *
     * @param positionMs The seek position in the current window.
     */
    override fun seekTo(positionMs: Long) {
        castPlayer.seekTo(positionMs)
    }

    /**
     * Seeks to the default position associated with the current window. The position can depend on
     * the type of media being played. For live streams it will typically be the live edge of the
     * window. For other streams it will typically be the start of the window.
     */
    override fun seekToDefaultPosition() {
        castPlayer.seekToDefaultPosition()
    }

    /**
     * Seeks to the default position associated with the specified window. The position can depend on
     * the type of media being played. For live streams it will typically be the live edge of the
     * window. For other streams it will typically be the start of the window.
     *
     * @param windowIndex The index of the window whose associated default position should be seeked
     * to.
     */
    override fun seekToDefaultPosition(windowIndex: Int) {
        castPlayer.seekToDefaultPosition(windowIndex)
    }

    /**
     * Stops playback. Use [ExoPlayer.setPlayWhenReady] ExoPlayer.setPlayWhenReady(false)} rather than this
     * method if the intention is to pause playback.
     *
     * <p>Calling this method will cause the playback state to transition to [Player.STATE_IDLE]
     * and the player will release the loaded media and resources required for playback. The player
     * instance can still be used, and [Player.release] must still be called on the player when it's no
     * longer required.
     *
     * <p>Calling this method does not reset the playback position.
     */
    override fun stop() {
        castPlayer.stop()
    }

    /**
     * Stops playback without resetting the player. Use [ExoPlayer.setPlayWhenReady] ExoPlayer.setPlayWhenReady(false)} rather than this
     * method if the intention is to pause playback.
     *
     * <p>Calling this method will cause the playback state to transition to [Player.STATE_IDLE].
     * The player instance can still be used, and [Player.release] must still be called on the
     * player if it's no longer required.
     *
     * @param reset Whether the player should be reset. If false and there is a current media source,
     * the player will remain prepared using that media source.
     */
    override fun stop(reset: Boolean) {
        castPlayer.stop(reset)
    }

    fun isLoading(videoId: Int): Boolean {
        // -1 means no load is in progress, so a query for -1 never matches.
        return loadingVideoId != -1 && loadingVideoId == videoId
    }

    /**
     * MediaQueueItem을 CastPlayer에 Load
     * Loads a media queue item.
     * @param mediaQueueItem The media queue item to load.
     */
    @JvmOverloads
    fun loadItem(mediaQueueItem: MediaQueueItem, startTime: Int = mediaQueueItem.startTime.toInt()) {
        with(castPlayer) {
            // startTime is in seconds. For example, 90 becomes 90000 ms through
            // PlayerUtils.toMills.
            val result = loadItem(mediaQueueItem, PlayerUtils.toMills(startTime))
            // If loadItem returns null, the callback never runs. In that case loadingVideoId is
            // not reset and listeners get no load result.
            result?.setResultCallback {
                // Metadata is taken from the item just loaded, not from the current period. The
                // fields are then correct even before the timeline reflects the new item.
                updateMetadata(mediaQueueItem.media?.metadata)
                loadingVideoId = -1

                if (!it.status.isSuccess) {
                    NToast.showLong(R.string.cast_error)
                }

                McmsLogger.i(
                    TAG, "loadItem",
                    McmsLogType.CAST_PLAYER_INFO, CastUtils.getLogString(it),
                    MediaQueueItemParsable(mediaQueueItem)
                )

                eventListeners.forEach { listener ->
                    listener.onLoadResult(it.status)
                }
            }
        }
    }

    /**
     * 기본 EventListener
     * Default implementation for CastPlayer.EventListener
     */
    private val defaultEventListener = object : Player.EventListener {
        override fun onPlayerError(e: ExoPlaybackException) {
            NLogger.e(
                TAG, "onPlayerError", "CastPlayer error", e
            )
        }

        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            // The fields are refreshed on every state change because the current period, and so
            // the item, may have changed.
            updateMetadata()

            when (playbackState) {
                Player.STATE_READY -> {
                    // This saves the position every time the player becomes ready past this
                    // threshold.
                    if (castPlayer.currentPosition > ENABLE_POSITION_SEC) {
                        // PlayerUtils.toSec stores the position in seconds.
                        savePlayPosition(castPlayer.currentPosition)
                    }
                }

                Player.STATE_ENDED -> {
                    // Reaching the end stores position 0, so the next playback of this purchase
                    // starts from the beginning.
                    savePlayPosition(0L)
                    // Proxied URLs are cleared once playback finishes.
                    ProxyCastManager.clearUrls()
                }
                else -> {
                }
            }
        }
    }

    private val defaultSessionAvailabilityListener = object : SessionAvailabilityListener {

        override fun onCastSessionAvailable() {
            // The proxy starts before listeners are notified, so they can load media right away.
            ProxyCastManager.start()
            updateMetadata()
            // A new or lost session ends any pending load, so per-video loading state is cleared
            // in both directions.
            loadingVideoId = -1

            sessionAvailabilityListeners.forEach {
                it.onCastSessionAvailable()
            }

            McmsLogger.i(TAG, "onCastSessionAvailable", McmsLogType.CAST_PLAYER_INFO, "session available")
        }

        override fun onCastSessionUnavailable() {
            ProxyCastManager.stop()
            // Both saves must run before updateMetadata(). Once the session is gone,
            // updateMetadata() resets purchaseId to -1 and clears the enable flags, and both saves
            // check those fields.
            savePlayPosition(castPlayer.currentPosition)
            // Zero seconds left is recorded for the purchase when the session ends. It is only
            // sent if purchaseId and enableSavePlayPeriod are still set from the last metadata.
            savePlayPeriod(0)
            updateMetadata()
            loadingVideoId = -1

            sessionAvailabilityListeners.forEach {
                it.onCastSessionUnavailable()
            }

            McmsLogger.i(TAG, "onCastSessionUnavailable", McmsLogType.CAST_PLAYER_INFO, "session unavailable")
        }
    }

    private val composeCastListener = object : ComposeCastListener() {
        // Registered listeners are notified first, then the error is logged with the current item.
        override fun onMediaError(mediaError: MediaError) {
            composeCastListeners.forEach {
                it.onMediaError(mediaError)
            }
            McmsLogger.i(
                TAG,
                "onMediaError",
                McmsLogType.CAST_PLAYER_ERROR,
                "mediaError: ${CastUtils.getLogString(mediaError)}",
                MediaQueueItemParsable(currentMediaQueueItem)
            )
        }

        override fun onSessionEnded(castSession: CastSession, errorCode: Int) {
            composeCastListeners.forEach {
                it.onSessionEnded(castSession, errorCode)
            }
            McmsLogger.i(
                TAG, "onSessionEnded",
                McmsLogType.CAST_PLAYER_INFO, "error: $errorCode - ${CastUtils.getLogString(errorCode)}",
                CastSessionParsable(castSession)
            )
        }

        override fun onSessionResumeFailed(castSession: CastSession, errorCode: Int) {
            composeCastListeners.forEach {
                it.onSessionResumeFailed(castSession, errorCode)
            }
            McmsLogger.i(
                TAG, "onSessionResumeFailed",
                McmsLogType.CAST_PLAYER_ERROR, "error: $errorCode - ${CastUtils.getLogString(errorCode)}",
                CastSessionParsable(castSession)
            )
        }

        override fun onSessionResumed(castSession: CastSession, wasSuspended: Boolean) {
            composeCastListeners.forEach {
                it.onSessionResumed(castSession, wasSuspended)
            }
            McmsLogger.i(
                TAG, "onSessionResumed",
                McmsLogType.CAST_PLAYER_INFO, "wasSuspended: $wasSuspended",
                CastSessionParsable(castSession)
            )
        }

        // Resuming and starting are only forwarded, not logged.
        override fun onSessionResuming(castSession: CastSession, sessionId: String) {
            composeCastListeners.forEach {
                it.onSessionResuming(castSession, sessionId)
            }
        }

        override fun onSessionStartFailed(castSession: CastSession, errorCode: Int) {
            composeCastListeners.forEach {
                it.onSessionStartFailed(castSession, errorCode)
            }
            McmsLogger.i(
                TAG, "onSessionStartFailed",
                McmsLogType.CAST_PLAYER_ERROR, "error: $errorCode - ${CastUtils.getLogString(errorCode)}",
                CastSessionParsable(castSession)
            )
        }

        override fun onSessionStarted(castSession: CastSession, sessionId: String) {
            composeCastListeners.forEach {
                it.onSessionStarted(castSession, sessionId)
            }
            McmsLogger.i(
                TAG, "onSessionStarted",
                McmsLogType.CAST_PLAYER_INFO, "sessionId: $sessionId",
                CastSessionParsable(castSession)
            )
        }

        override fun onSessionStarting(castSession: CastSession) {
            composeCastListeners.forEach {
                it.onSessionStarting(castSession)
            }
        }

        override fun onSessionSuspended(castSession: CastSession, reason: Int) {
            composeCastListeners.forEach {
                it.onSessionSuspended(castSession, reason)
            }
            McmsLogger.i(
                TAG, "onSessionSuspended",
                McmsLogType.CAST_PLAYER_INFO, "reason: $reason",
                CastSessionParsable(castSession)
            )
        }
    }

    /**
     * This block must stay below the three listener properties. Kotlin runs property initializers
     * and init blocks in file order, so moving it up would register listeners that are still null.
     */
    init {
        with(castPlayer) {
            addListener(defaultEventListener)
            setSessionAvailabilityListener(defaultSessionAvailabilityListener)
            setComposeCastListener(composeCastListener)
        }

        updateMetadata()
    }

    private fun savePlayPosition(position: Long) {
        if (purchaseId != -1 && enableSavePlayPosition) {
            // The bookmark is written only for purchased content whose metadata enables position
            // saving.
            bookmarkRepository.insertOrUpdateBookmark(purchaseId, contentId, PlayerUtils.toSec(position))
        }
    }

    /**
     * MediaMetadata에서 멤버 변수 update
     */
    private fun updateMetadata(metadata: MediaMetadata? = currentMediaQueueItem?.media?.metadata) {
        // Missing keys map to -1 and false, the same values used for "nothing loaded". String
        // flags count only when exactly "true"; any other value or absence disables saving.
        videoId = metadata?.getString("vid")?.toInt() ?: -1
        purchaseId = metadata?.getString("pid")?.toInt() ?: -1
        contentId = metadata?.getString("cid")?.toInt() ?: -1
        enableSavePlayPeriod = metadata?.getString("enableSavePlayPeriod") == "true"
        enableSavePlayPosition = metadata?.getString("enableSavePlayPosition") == "true"
    }
}
