/*
 * Drives one VAST linear ad through a VideoAdPlayer, turning player callbacks into AdEvent and
 * AdErrorEvent notifications and into tracking-URL requests. init checks the ad info, fills
 * adDataMap and loads the media. start builds the overlay UI, plays the ad and arms a load
 * timeout, which onStarted cancels. While the ad plays, a 100 ms handler loop reads ad progress
 * and fires time-based tracking and PROGRESS events. pause, resume, stop, skip and release post or
 * remove these handler runnables, and the shared videoAdState decides which branch each of them
 * takes.
 */
package com.naver.gfpsdk.neonplayer.videoadvertise.internal

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.net.Uri
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import com.naver.gfpsdk.GfpLogger
import com.naver.gfpsdk.NonLinearAdInfo
import com.naver.gfpsdk.model.type.GfpBrowserAgent
import com.naver.gfpsdk.neonplayer.videoadvertise.AdErrorCode
import com.naver.gfpsdk.neonplayer.videoadvertise.AdErrorEvent
import com.naver.gfpsdk.neonplayer.videoadvertise.AdErrorEvent.AdErrorListener
import com.naver.gfpsdk.neonplayer.videoadvertise.AdErrorType
import com.naver.gfpsdk.neonplayer.videoadvertise.AdEvent
import com.naver.gfpsdk.neonplayer.videoadvertise.AdEvent.AdEventListener
import com.naver.gfpsdk.neonplayer.videoadvertise.AdManager
import com.naver.gfpsdk.neonplayer.videoadvertise.TrackingInfo
import com.naver.gfpsdk.neonplayer.videoadvertise.logger.Logger
import com.naver.gfpsdk.neonplayer.videoadvertise.player.ContentProgressProvider
import com.naver.gfpsdk.neonplayer.videoadvertise.player.VideoAdPlayer
import com.naver.gfpsdk.neonplayer.videoadvertise.player.VideoAdState
import com.naver.gfpsdk.neonplayer.videoadvertise.player.VideoProgressUpdate
import com.naver.gfpsdk.neonplayer.videoadvertise.ui.AdOverlayEventListener
import com.naver.gfpsdk.neonplayer.videoadvertise.ui.AdPlayerViewEventListener
import com.naver.gfpsdk.neonplayer.videoadvertise.ui.AdUiContainer
import com.naver.gfpsdk.neonplayer.videoadvertise.util.launchUriIntent
import com.naver.gfpsdk.neonplayer.videoadvertise.vast.VastAdInfo
import com.naver.gfpsdk.neonplayer.videoadvertise.vast.VastAdProcessor
import com.naver.gfpsdk.neonplayer.videoadvertise.vast.VastMediaFile
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.TimeUnit
import kotlin.properties.Delegates

internal class AdManagerImpl : AdManager {

    companion object {
        internal val LOG_TAG = AdManagerImpl::class.java.simpleName
    }

    /**
     * A new overlay is built by initDefaultAdController on every start, and release releases it
     * and sets this to null. Because access is null-safe, showOverlayUi and hideOverlayUi do
     * nothing before start or after release.
     */
    internal var adOverlayLayout: AdUiContainer? = null

    private val context: Context
    private val videoAdPlayer: VideoAdPlayer
    private val contentProgressProvider: ContentProgressProvider
    private val vastAdProcessor: VastAdProcessor

    private var adUiContainer: ViewGroup
    private var currentAdInfo: VastAdInfo
    /**
     * Set by updateContentProgress and cleared by release. When no ad is playing, pause and resume
     * read it to decide whether the content loop should be removed or restarted.
     */
    @Volatile private var contentProgressRunning = false
    /**
     * Set on the first onStarted. It makes impression, "start" tracking and STARTED fire once, and
     * it makes loadTimeoutCallback ignore a timeout that arrives after playback began.
     */
    private var isStarted = false
    /**
     * When true, onError reports ALL_ADS_COMPLETED instead of a play error. release resets it to
     * false.
     */
    private var postRollPlaying = false

    /**
     * Copy-on-write sets ignore duplicate adds, and they iterate over a snapshot. A listener can
     * therefore remove itself inside onAdEvent without breaking the notify loop.
     */
    private var adEventListeners = CopyOnWriteArraySet<AdEventListener>()
    private var adErrorListeners = CopyOnWriteArraySet<AdErrorListener>()

    // Progress update interval (100ms)
    private val UPDATE_PROGRESS_TIMEINTERVAL = TimeUnit.MILLISECONDS.toMillis(100)
    /**
     * Placeholder in the browser agent scheme. clickVideoAd replaces it with the URL-encoded click
     * target.
     */
    private val REPLACE_URL_TARGET_STRING = "{{url}}"

    /**
     * A Handler built without a Looper binds to the thread that constructs this object. Every
     * runnable and every posted PROGRESS notification runs on that thread.
     */
    private val handler = Handler()

    /**
     * The observable delegate has an empty handler, so this behaves like a plain var that starts
     * at IDLE. It becomes INITIALIZING after loading, PLAYING, PAUSED or BUFFERING from player
     * callbacks, and STOPPED, FINISHED or ERROR on teardown.
     */
    private var videoAdState: VideoAdState by Delegates.observable(VideoAdState.IDLE) { _, _, _ -> }

    // region Constructor
    internal constructor(
        context: Context,
        videoAdPlayer: VideoAdPlayer,
        adUiContainer: ViewGroup,
        contentProgressProvider: ContentProgressProvider,
        vastAdProcessor: VastAdProcessor,
        currentAdInfo: VastAdInfo
    ) {
        this.context = context
        this.videoAdPlayer = videoAdPlayer
        this.adUiContainer = adUiContainer
        this.contentProgressProvider = contentProgressProvider
        this.vastAdProcessor = vastAdProcessor
        this.currentAdInfo = currentAdInfo
    }
    //endregion

    //region Implements AdManager
    override fun getAdProgress(): VideoProgressUpdate {
        return videoAdPlayer.getAdProgress()
    }

    override fun addAdErrorListener(adErrorListener: AdErrorListener) {
        adErrorListeners.add(adErrorListener)
    }

    override fun addAdEventListener(adEventListener: AdEventListener) {
        adEventListeners.add(adEventListener)
    }

    override fun init() {
        // The container stays hidden while the media loads. onStarted makes it visible.
        adUiContainer.visibility = View.GONE

        videoAdPlayer.addCallback(videoAdPlaybackCallback)

        val adContentUri = currentAdInfo.adContentUri
        val adContentType = currentAdInfo.adContentType
        val vastMediaFile = currentAdInfo.vastMediaFile

        // If any of the three fields is missing, listeners get a LOAD error with
        // VAST_EMPTY_RESPONSE and nothing is loaded, so videoAdState stays IDLE.
        if (adContentUri == null ||
            adContentType == null || vastMediaFile == null
        ) {
            notifyErrorEvent(AdErrorEvent(AdErrorType.LOAD, AdErrorCode.VAST_EMPTY_RESPONSE, ""))
            return
        }

        adDataMap["adPlacementType"] = "pre"
        // Durations arrive in milliseconds and are stored as whole seconds, with -1 kept as an
        // unknown marker. For example, 15500 becomes "15" and -1 stays "-1". Integer division
        // truncates.
        adDataMap["adDuration"] =
            (if (currentAdInfo.durationTime == -1L) currentAdInfo.durationTime else currentAdInfo.durationTime / 1000).toString()

        adDataMap["adSkipOffset"] =
            (if (currentAdInfo.skipOffsetMs == -1L) currentAdInfo.skipOffsetMs else currentAdInfo.skipOffsetMs / 1000).toString()

        adDataMap["adMediaWidth"] = vastMediaFile.width.toString()
        adDataMap["adMediaHeight"] = vastMediaFile.height.toString()

        // LOADED is emitted and the state moves to INITIALIZING only when adContentUri is not
        // blank.
        loadAdContent(
            adContentUri,
            adContentType,
            vastMediaFile,
            currentAdInfo.nonLinearAdInfo,
            currentAdInfo.loudnessNormalization
        )
    }

    override fun removeAdErrorListener(adErrorListener: AdErrorListener) {
        adErrorListeners.remove(adErrorListener)
    }

    override fun removeAdEventListener(adEventListener: AdEventListener) {
        adEventListeners.remove(adEventListener)
    }

    override fun completeContent() {
    }

    override fun hideOverlayUi() {
        adOverlayLayout?.visibility = View.INVISIBLE
    }

    override fun pause() {
        Logger.d(LOG_TAG, "pause")
        // While an ad is playing, this pauses the player and drops both the progress loop and the
        // pending load timeout. Otherwise it only stops the content-progress loop, if that loop is
        // running.
        if (VideoAdState.isPlayingState(videoAdState)) {
            videoAdPlayer.pauseAd()
            handler.removeCallbacks(updateAdProgressRunnable)
            handler.removeCallbacks(loadTimeoutRunnable)
        } else if (contentProgressRunning) {
            handler.removeCallbacks(updateContentProgressRunnable)
        }
    }

    override fun release() {
        // ALL_ADS_COMPLETED must be emitted before the listener sets are cleared below. Otherwise
        // no listener would receive it.
        if (VideoAdState.isPlayingState(videoAdState)) {
            adUiContainer.visibility = View.GONE
            adUiContainer.removeAllViews()

            videoAdState = VideoAdState.STOPPED
            notifyEvent(AdEvent.AdEventType.ALL_ADS_COMPLETED, adDataMap)
        }
        // All three runnables are removed whatever the state, so no loop or timeout can fire after
        // release.
        handler.removeCallbacks(updateAdProgressRunnable)
        handler.removeCallbacks(updateContentProgressRunnable)
        handler.removeCallbacks(loadTimeoutRunnable)

        adErrorListeners.clear()
        adEventListeners.clear()

        adOverlayLayout?.release()
        adOverlayLayout = null

        contentProgressRunning = false
        postRollPlaying = false
    }

    override fun resume() {
        Logger.d(LOG_TAG, "resume")
        // updateAdProgress restarts the ad progress loop at once and then reposts itself every
        // interval.
        if (VideoAdState.isPlayingState(videoAdState)) {
            videoAdPlayer.resumeAd()
            updateAdProgress()
        } else {
            if (contentProgressRunning) {
                updateContentProgress()
            }
        }
    }

    override fun start() {
        Logger.d(LOG_TAG, "start")

        // The overlay is rebuilt on each start and replaces whatever adUiContainer held before.
        initDefaultAdController()
        videoAdPlayer.playAd()

        // The timeout is in milliseconds, and zero or a negative value disables it. For example,
        // 8000 runs loadTimeoutCallback after 8 s unless onStarted removes it first.
        if (vastAdProcessor.videoLoadTimeout > 0) {
            handler.postDelayed(
                loadTimeoutRunnable,
                vastAdProcessor.videoLoadTimeout
            )
        }
    }

    override fun stop() {
        Logger.d(LOG_TAG, "stop")

        // The player is told to stop only while it is in a playing state. The UI teardown and the
        // STOPPED state still apply in every case.
        if (VideoAdState.isPlayingState(videoAdState)) {
            videoAdPlayer.stopAd()
        }

        handler.removeCallbacks(updateAdProgressRunnable)
        handler.removeCallbacks(loadTimeoutRunnable)
        adUiContainer.visibility = View.GONE
        adUiContainer.removeAllViews()

        videoAdState = VideoAdState.STOPPED
    }

    override fun skip() {
        Logger.d(LOG_TAG, "skip")
        // The "skip" tracking URLs go out before SKIPPED. endPlayback then stops playback and
        // emits ALL_ADS_COMPLETED.
        sendEventTrackingEventLog("skip")

        notifyEvent(AdEvent.AdEventType.SKIPPED, adDataMap)
        endPlayback()
    }

    override fun showOverlayUi() {
        adOverlayLayout?.visibility = View.VISIBLE
    }
    //endregion

    //region Default UI Control

    @SuppressLint("ClickableViewAccessibility")
    private fun initDefaultAdController() {
        adOverlayLayout = AdUiContainer(context)
        adOverlayLayout?.initialize(currentAdInfo, videoAdPlayer)
        // Overlay buttons route back into this class: more and icon clicks go to clickVideoAd, and
        // skip goes to skip.
        adOverlayLayout?.addAdOverlayEventListener(object : AdOverlayEventListener {
            override fun onClickMoreButton() {
                GfpLogger.d(LOG_TAG, "onClickMoreButton")
                clickVideoAd(currentAdInfo.videoClickTracking, currentAdInfo.videoClickThrough)
            }

            override fun onClickSkipButton() {
                GfpLogger.d(LOG_TAG, "onClickSkipButton")
                skip()
            }

            override fun onClickIconView(list: List<String>?, url: String?) {
                GfpLogger.d(LOG_TAG, "onClickIconView")
                clickVideoAd(list, url)
            }

            override fun onShowIconView(list: List<String>?) {
                GfpLogger.d(LOG_TAG, "onShowIconViews")
                // Impression URLs for icons are sent each time the overlay reports the icon as
                // shown.
                list?.let {
                    for (url in list) {
                        sendLog(url)
                    }
                }
            }
        })

        adOverlayLayout?.addAdPlayerEventListener(object : AdPlayerViewEventListener {
            // The pause and play buttons add tracking and PAUSED or RESUMED events on top of the
            // plain pause and resume that the host can also call.
            override fun onClickPauseButton() {
                GfpLogger.d(LOG_TAG, "onClickPauseButton")
                pause()
                sendEventTrackingEventLog("pause")
                notifyEvent(AdEvent.AdEventType.PAUSED, adDataMap)
            }

            override fun onClickPlayButton() {
                GfpLogger.d(LOG_TAG, "onClickPlayButton")
                resume()
                sendEventTrackingEventLog("resume")
                notifyEvent(AdEvent.AdEventType.RESUMED, adDataMap)
            }
        })

        // A tap on the overlay is passed to its singleTapConfirmed handler.
        adOverlayLayout?.setOnClickListener { adOverlayLayout?.singleTapConfirmed() }

        // Clearing the container first leaves only the newly built overlay in it.
        adUiContainer.removeAllViews()
        adUiContainer.addView(adOverlayLayout)
    }

    override fun clickVideoAd(list: List<String>?, url: String?) {
        try {
            var targetUrl = url
            // A null or blank URL opens nothing, but the click-tracking URLs and CLICKED are still
            // sent.
            if (!targetUrl.isNullOrBlank()) {
                val adManager = com.naver.gfpsdk.AdManager.getInstance()

                // Wrap the url in the in-app browser scheme
                if (adManager.browserAgent == GfpBrowserAgent.IN_APP_SCHEME && adManager.browserAgentScheme != null) {
                    val scheme = adManager.browserAgentScheme
                    val target = Uri.encode(targetUrl)
                    targetUrl = scheme?.replace(REPLACE_URL_TARGET_STRING, target, false)
                }
                launchUriIntent(context, Uri.parse(targetUrl))
            }

            list?.let {
                for (clickTrackingUrl in it) {
                    sendLog(clickTrackingUrl)
                }
            }

            notifyEvent(AdEvent.AdEventType.CLICKED, adDataMap)
        } catch (e: ActivityNotFoundException) {
            Logger.w(LOG_TAG, "Failed to perform url action.")
        }
    }
    //endregion

    //region Inner Functions
    private fun endPlayback() {
        // Stopping first means listeners see the STOPPED state when ALL_ADS_COMPLETED arrives.
        stop()
        notifyEvent(AdEvent.AdEventType.ALL_ADS_COMPLETED, adDataMap)
    }

    private fun updateContentProgress() {
        contentProgressProvider.contentProgress

        // Once set, this loop reposts itself every 100 ms until pause or release removes the
        // runnable.
        contentProgressRunning = true
        handler.postDelayed(updateContentProgressRunnable, UPDATE_PROGRESS_TIMEINTERVAL)
    }

    private fun loadAdContent(
        adContentUri: String,
        adContentType: String,
        vastMediaFile: VastMediaFile,
        nonLinearAdInfo: NonLinearAdInfo?,
        loudnessNormalization: String?
    ) {
        if (adContentUri.isNotBlank()) {
            videoAdPlayer.loadAd(
                adContentUri,
                adContentType,
                vastMediaFile,
                nonLinearAdInfo,
                loudnessNormalization
            )
            // LOADED is sent right after the load request, without waiting for any player
            // callback.
            notifyEvent(AdEvent.AdEventType.LOADED, adDataMap)
            videoAdState = VideoAdState.INITIALIZING
        }
    }

    private fun loadTimeoutCallback() {
        // If onStarted already ran, the timeout does nothing. Otherwise the ad is stopped and a
        // PLAY error is reported with the timeout in seconds (8000 gives "8.0 seconds"), followed
        // by ALL_ADS_COMPLETED.
        if (!isStarted) {
            stop()
            notifyErrorEvent(
                AdErrorEvent(
                    AdErrorType.PLAY,
                    AdErrorCode.VAST_MEDIA_LOAD_TIMEOUT, String.format(
                        "media file loading reached a timeout of %s seconds.",
                        vastAdProcessor.videoLoadTimeout / 1000f
                    )
                )
            )
            notifyEvent(AdEvent.AdEventType.ALL_ADS_COMPLETED, adDataMap)
        }
    }

    private fun notifyErrorEvent(event: AdErrorEvent) {
        for (listener in adErrorListeners) {
            listener.onAdError(event)
        }
        // The error reaches the listeners first and is then passed to vastAdProcessor for
        // reporting.
        sendErrorCode(event)
    }

    internal fun notifyEvent(
        type: AdEvent.AdEventType,
        eventInfoMap: Map<String, String>,
        data: Any? = null
    ) {
        for (listener in adEventListeners) {
            // Each listener gets its own AdEvent, but every event shares the same map passed in.
            // For adDataMap, that map keeps changing as progress updates arrive.
            listener.onAdEvent(object : AdEvent {
                override val type: AdEvent.AdEventType = type
                override val ad: Any? = data
                override val adData: Map<String, String> = eventInfoMap
            })
        }
    }

    private fun sendErrorCode(event: AdErrorEvent) {
        vastAdProcessor.sendErrorEvent(event)
    }

    @Synchronized
    private fun sendEventTrackingEventLog(key: String) {
        // Each key's URLs are sent once, because the key is removed afterwards. For example, a
        // second "pause" sends nothing.
        if (currentAdInfo.eventTrackingList.isNotEmpty()) {
            currentAdInfo.eventTrackingList[key]?.run {
                for (info in this) {
                    info.trackingUrl?.let {
                        sendLog(it)
                    }
                }
                currentAdInfo.eventTrackingList.remove(key)
            }
        }
    }

    @Synchronized
    private fun sendImpressionLog() {
        // Every non-null impression URL is sent, in list order.
        val impressEventSize = currentAdInfo.impressionList.size
        for (index in 0 until impressEventSize) {
            currentAdInfo.impressionList[index]?.let {
                sendLog(it)
            }
        }
    }

    private fun sendLog(url: String) {
        vastAdProcessor.sendLog(url)
    }

    @Synchronized
    private fun sendTimeTrackingEventLog(currentTime: Long) {
        // Due entries are collected first and removed in a second pass, so the list is not changed
        // while it is being iterated. For example, with entries at 0, 5000 and 10000 ms and a
        // current time of 5100, the first two are sent and removed, and their event names go into
        // the set.
        val eventKeySet = HashSet<String>()
        if (currentAdInfo.timeTrackingList.isNotEmpty()) {
            val timeTrackingList = currentAdInfo.timeTrackingList
            val deletedTrackingList = mutableListOf<TrackingInfo>()

            for (info in timeTrackingList) {
                if (info.trackingMs <= currentTime) {
                    deletedTrackingList.add(info)
                }
            }

            for (info in deletedTrackingList) {
                info.trackingUrl?.let {
                    sendLog(it)
                }
                val eventKey = info.eventName
                Logger.d(LOG_TAG, "event : $eventKey")
                eventKeySet.add(eventKey)
                currentAdInfo.timeTrackingList.remove(info)
            }
        }

        // One PROGRESS event is posted per distinct event name, with that name as the event's ad.
        // Because it is posted, it runs after the plain PROGRESS that updateAdProgress sends
        // straight away.
        for (eventKey in eventKeySet) {
            handler.post { notifyEvent(AdEvent.AdEventType.PROGRESS, adDataMap, eventKey) }
        }
    }

    private fun updateAdProgress() {
        val progressUpdate = videoAdPlayer.getAdProgress()
        // Updates that are not ready are skipped, but the loop still reposts itself below.
        if (progressUpdate != VideoProgressUpdate.VIDEO_TIME_NOT_READY) {
            // The current time is stored in seconds, like the duration. For example, 12345 ms
            // becomes "12", and -1 is kept.
            adDataMap["adCurrentTime"] =
                (if (progressUpdate.currentTime == -1L) progressUpdate.currentTime else progressUpdate.currentTime / 1000).toString()

            sendTimeTrackingEventLog(progressUpdate.currentTime)
            notifyEvent(AdEvent.AdEventType.PROGRESS, adDataMap)
        }
        // Removing the runnable before posting keeps at most one pending. resume and onStarted
        // both call this directly, so without the removal two loops could run at once.
        handler.removeCallbacks(updateAdProgressRunnable)
        handler.postDelayed(updateAdProgressRunnable, UPDATE_PROGRESS_TIMEINTERVAL)
    }
    //endregion

    private val updateAdProgressRunnable = Runnable { updateAdProgress() }
    private val updateContentProgressRunnable = Runnable { updateContentProgress() }
    private val loadTimeoutRunnable = Runnable { loadTimeoutCallback() }

    /**
     * A single mutable map is shared by reference with every event. init fills its static entries
     * and updateAdProgress refreshes adCurrentTime.
     */
    internal var adDataMap: MutableMap<String, String> = mutableMapOf()

    private val videoAdPlaybackCallback = object : VideoAdPlayer.VideoAdPlayerCallback {
        override fun onPlay() {
            Logger.d(LOG_TAG, "onPlay()")
            videoAdState = VideoAdState.PLAYING
        }

        override fun onLoading() {
            Logger.d(LOG_TAG, "onLoading")
        }

        // Starting playback cancels the load timeout. The impression, "start" tracking and STARTED
        // run only the first time this is called.
        override fun onStarted() {
            Logger.d(LOG_TAG, "onStarted")
            handler.removeCallbacks(loadTimeoutRunnable)

            videoAdState = VideoAdState.PLAYING

            if (!isStarted) {
                sendImpressionLog()
                sendEventTrackingEventLog("start")
                notifyEvent(AdEvent.AdEventType.STARTED, adDataMap)
                isStarted = true
            }

            // Showing the container and starting the progress loop happen on every start callback,
            // including repeated ones.
            adUiContainer.visibility = View.VISIBLE
            updateAdProgress()
        }

        override fun onResume() {
            Logger.d(LOG_TAG, "onResume")
            videoAdState = VideoAdState.PLAYING
        }

        override fun onPause() {
            Logger.d(LOG_TAG, "onPause")
            videoAdState = VideoAdState.PAUSED
        }

        override fun onBuffering() {
            Logger.d(LOG_TAG, "onBuffering")
            videoAdState = VideoAdState.BUFFERING
        }

        override fun onEnded() {
            Logger.d(LOG_TAG, "onEnded")
            // The order is "complete" tracking, then COMPLETED, then endPlayback (which sets
            // STOPPED and emits ALL_ADS_COMPLETED), and finally FINISHED, which overwrites
            // STOPPED.
            sendEventTrackingEventLog("complete")
            notifyEvent(AdEvent.AdEventType.COMPLETED, adDataMap)
            endPlayback()
            videoAdState = VideoAdState.FINISHED
        }

        override fun onError() {
            Logger.d(LOG_TAG, "onLoadError()")
            // stop sets STOPPED, and ERROR then overwrites it.
            stop()

            videoAdState = VideoAdState.ERROR
            if (postRollPlaying) {
                notifyEvent(AdEvent.AdEventType.ALL_ADS_COMPLETED, adDataMap)
            } else {
                notifyErrorEvent(
                    AdErrorEvent(
                        AdErrorType.PLAY,
                        AdErrorCode.VIDEO_PLAY_ERROR, ""
                    )
                )
            }
        }

        override fun onVolumeChanged(percentage: Int) {
            Logger.d(LOG_TAG, "onVolumeChanged($percentage)")
        }
    }
}
