/*
 * A video player control overlay that shows play/pause, rewind/forward, a seek bar with current
 * and total time, an intro-skip button and a screen-mode button, and forwards user actions to
 * registered Listener objects through an EventDispatcher. onSetPlayer subscribes a
 * PlayerEventListenerImpl, whose state, buffering and seek callbacks refresh the views. One
 * TickHandler drives three messages: a 500 ms time-bar refresh, a 500 ms intro-skip check and a 5
 * s intro-skip auto-hide. While the user drags the seek bar, the refresh is paused and the offset
 * from the drag start is shown. The seek is reported once, on release, as a (start, end) pair.
 */
package com.nhn.android.navertv.base.player.controller.view

import android.content.Context
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.SeekBar
import androidx.core.view.updateLayoutParams
import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.databinding.ViewSimplePlayerControlBinding
import com.nhn.android.navertv.base.listener.BaseEventDispatcher
import com.nhn.android.navertv.base.network.client.model.seekpreview.SeekPreviewThumbnailUiModel
import com.nhn.android.navertv.base.player.constants.FullScreenMode
import com.nhn.android.navertv.base.player.constants.PlayerState
import com.nhn.android.navertv.base.player.constants.SourceType
import com.nhn.android.navertv.base.player.player.PlayerEventListener
import com.nhn.android.navertv.base.player.player.PlayerUtils
import com.nhn.android.navertv.base.player.player.ReadOnlyPlayer
import com.nhn.android.navertv.base.statistics.AceClientManager
import com.nhn.android.navertv.base.statistics.ace.NewAction
import com.nhn.android.navertv.base.statistics.ace.NewCategory
import com.nhn.android.navertv.base.statistics.ace.NewScreen
import com.nhn.android.navertv.base.ui.model.AdjacentEpisodeUiModel
import com.nhn.android.navertv.base.utils.ResourceUtils
import com.nhn.android.navertv.base.utils.extensions.clamp
import com.nhn.android.navertv.base.utils.extensions.isNull
import com.nhn.android.navertv.base.utils.extensions.openInterval
import com.nhn.android.navertv.base.utils.extensions.setOnSingleClickListener
import com.nhn.android.navertv.base.window.PlayerWindowInsetApplier
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Relies on player, controlHandler, isControlVisible and isControlLock from PlayerControlView;
 * this class only renders state and reacts to it.
 */
class SimplePlayerControlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PlayerControlView(context, attrs, defStyleAttr) {

    /**
     * Every method has an empty default body, so an implementer overrides only the events it cares
     * about.
     */
    interface Listener {

        fun onPlayClick() {}

        fun onPauseClick() {}

        fun onRewindClick() {}

        fun onForwardClick() {}

        fun onProgressChanged(fromProgress: Int, toProgress: Int) {}

        fun onSkipIntro(timeSec: Int) {}

        fun onFullScreenModeClick(fullScreenMode: FullScreenMode?) {}

        fun onPlayNextEpisode(nextEpisode: AdjacentEpisodeUiModel) {}

        /**
         * Each dispatch method passes one event to the registered listeners through dispatchAll,
         * the only path by which this view reports user actions.
         */
        class EventDispatcher : BaseEventDispatcher<Listener>() {

            /**
             * 재생 버튼 클릭 시
             */
            fun dispatchPlayClick() = dispatchAll { it ->
                it.onPlayClick()
            }

            /**
             * 일시정지 버튼 클릭 시
             */
            fun dispatchPauseClick() = dispatchAll { it ->
                it.onPauseClick()
            }

            /**
             * 되감기 버튼 클릭 시
             */
            fun dispatchRewindClick() = dispatchAll { it ->
                it.onRewindClick()
            }

            /**
             * 빨리감기 버튼 클릭 시
             */
            fun dispatchForwardClick() = dispatchAll { it ->
                it.onForwardClick()
            }

            /**
             * 재생 위치가 변경되었을 때 (움직이지 않고 있어도 호출)
             */
            fun dispatchProgressChanged(fromProgress: Int, toProgress: Int) = dispatchAll { it ->
                it.onProgressChanged(fromProgress, toProgress)
            }

            /**
             * 오프닝 스킵 버튼을 클릭하였을 때
             */
            fun dispatchSkipIntro(timeSec: Int) = dispatchAll { it ->
                it.onSkipIntro(timeSec)
            }

            /**
             * 화면 모드 변경 버튼을 클릭하였을 때
             */
            fun dispatchFullScreenModeClick(fullScreenMode: FullScreenMode?) = dispatchAll { it ->
                it.onFullScreenModeClick(fullScreenMode)
            }

            /**
             * 다음 에피소드 요청
             */
            fun dispatchPlayNextEpisode(nextEpisode: AdjacentEpisodeUiModel) = dispatchAll { it ->
                it.onPlayNextEpisode(nextEpisode)
            }

        }

    }

    /**
     * Sends one statistics click per control action through AceClientManager, all under the PLAYER
     * screen.
     */
    class NClickImpl : Listener {

        override fun onPlayClick() {
            AceClientManager.INSTANCE.sendNClick(
                NewScreen.PLAYER, NewCategory.CONTROLLER, NewAction.PLAY
            )
        }

        override fun onPauseClick() {
            AceClientManager.INSTANCE.sendNClick(
                NewScreen.PLAYER, NewCategory.CONTROLLER, NewAction.PAUSE
            )
        }

        override fun onRewindClick() {
            AceClientManager.INSTANCE.sendNClick(
                NewScreen.PLAYER, NewCategory.CONTROLLER, NewAction.REWIND
            )
        }

        override fun onForwardClick() {
            AceClientManager.INSTANCE.sendNClick(
                NewScreen.PLAYER, NewCategory.CONTROLLER, NewAction.FAST_FORWARD
            )
        }

        /**
         * Direction comes from comparing positions: from 30 to 90 sends FORWARD, while equal
         * positions, e.g. 40 to 40 after a tap without dragging, fall to BACKWARD.
         */
        override fun onProgressChanged(fromProgress: Int, toProgress: Int) {
            AceClientManager.INSTANCE.sendNClick(
                NewScreen.PLAYER, NewCategory.TIME_BAR_SEEK,
                if (fromProgress < toProgress) NewAction.FORWARD else NewAction.BACKWARD
            )
        }

        override fun onSkipIntro(timeSec: Int) {
            AceClientManager.INSTANCE.sendNClick(
                NewScreen.PLAYER, NewCategory.INTRO_SKIP, NewAction.CLICK
            )
        }

        override fun onPlayNextEpisode(nextEpisode: AdjacentEpisodeUiModel) {
            AceClientManager.INSTANCE.sendNClick(
                NewScreen.PLAYER, NewCategory.SEEK_BAR_NEXT_EPISODE, NewAction.CLICK
            )
        }

        /**
         * Delegates to the interface's empty default, so a screen-mode click sends no statistics
         * event.
         */
        override fun onFullScreenModeClick(fullScreenMode: FullScreenMode?) =
            super.onFullScreenModeClick(fullScreenMode)

    }

    /**
     * Position in seconds the user dragged to, capped at running time minus
     * MAX_SEEKING_INTERVAL_SEC; it is the "to" value reported when dragging stops.
     */
    private var changedProgress: Int = 0

    /**
     * Seek-bar position captured at drag start; baseline for the delta text and the "from" value
     * reported on release.
     */
    private var currentProgress: Int = 0

    /**
     * Set once a drag reaches 0 or the capped maximum; while set, the delta text stays frozen at
     * edgeProgressDelta.
     */
    private val isProgressEdge = AtomicBoolean()

    /**
     * Delta recorded at the moment the drag first hit an edge.
     */
    private var edgeProgressDelta: Int = 0

    /**
     * The bottom margin of the current-time label depends on whether the source is a trailer, so
     * each assignment re-applies it.
     */
    var sourceType: SourceType? = null
        set(value) {
            field = value
            invalidateBottomMargin()
        }

    /**
     * True only between onStartTrackingTouch and onStopTrackingTouch; hides play/pause and keeps
     * the time bar from restarting its refresh.
     */
    private var isInTrackingMode: Boolean = false

    /**
     * Intro end in seconds; 0 or less keeps the skip button hidden. The setter re-evaluates the
     * button and its check loop.
     */
    var skipIntroTimeSec: Int = 0
        set(value) {
            field = value
            invalidateSkipIntroButton()
        }

    /**
     * True shows the screen-mode view; false sets it GONE so it takes no space.
     */
    var enabledScreenModeChangeButton: Boolean = false
        set(value) {
            field = value
            invalidateFullScreenModeView()
        }

    private val eventDispatcher = Listener.EventDispatcher()

    private lateinit var binding: ViewSimplePlayerControlBinding

    /**
     * Owns every periodic message; its queue is cleared on detach, ENDED and RELEASED so no tick
     * touches views afterwards.
     */
    private val tickHandler = TickHandler()

    /**
     * Created in initView around rootContainer and used for every insets dispatch.
     */
    private lateinit var playerWindowInsetApplier: PlayerWindowInsetApplier

    fun addListener(listener: Listener?) = eventDispatcher.addListener(listener)

    fun removeListener(listener: Listener?) = eventDispatcher.removeListener(listener)

    /**
     * Inflates the views, then hides the time controls until the first visibility change shows
     * them.
     */
    init {
        initView()
        handleControlVisibilityChanged(false)
    }

    /**
     * Adds a new PlayerEventListenerImpl on each call. If the player is not yet playable, the
     * components are refreshed later on PREPARED.
     */
    override fun onSetPlayer(player: ReadOnlyPlayer) {
        visibility = VISIBLE
        player.addPlayerEventListener(PlayerEventListenerImpl())
        if (player.isPlayableState) {
            invalidateComponents()
        }
    }

    /**
     * Time bar, skip button and play/pause all depend on isControlVisible, so each is re-evaluated
     * before the time controls are shown or hidden.
     */
    override fun onControlVisibilityChanged(visible: Boolean) {
        invalidateTimeBar()
        invalidateSkipIntroButton()
        invalidatePlayPauseButton()
        handleControlVisibilityChanged(visible)
    }

    /**
     * Lets the applier adjust rootContainer for the insets before the normal dispatch continues.
     */
    override fun onApplyWindowInsets(insets: WindowInsets?): WindowInsets? {
        playerWindowInsetApplier.apply(insets)
        return super.onApplyWindowInsets(insets)
    }

    /**
     * Locking hides only rootContainer; the view itself stays visible, and INVISIBLE keeps its
     * layout space.
     */
    override fun onLockStateChanged(locked: Boolean) {
        binding.rootContainer.visibility = if (locked) INVISIBLE else VISIBLE
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        tickHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Clears the forced-hide flag so the button returns if playback is still before the intro end.
     */
    fun revertSkipIntroButtonVisibility() {
        forceHideSkipIntroButton = false
        invalidateSkipIntroButton()
    }

    fun updateSeekPreviewThumbnailUiModel(seekPreviewThumbnailUiModel: SeekPreviewThumbnailUiModel?) {
        binding.seekPreview.updateSeekPreviewThumbnailUiModel(seekPreviewThumbnailUiModel)
    }

    /**
     * Overrides isBeforeSkipIntroTime until revertSkipIntroButtonVisibility is called; the
     * re-check also cancels any pending skip messages.
     */
    fun forceHideSkipIntroButton() {
        forceHideSkipIntroButton = true
        invalidateSkipIntroButton()
    }

    private var forceHideSkipIntroButton = false

    private inner class PlayerEventListenerImpl : PlayerEventListener {

        /**
         * Starts at IDLE; remembered so a move from ENDED to a playable state can restore
         * visibility.
         */
        private var prevPlayerState: PlayerState = PlayerState.IDLE

        /**
         * Play/pause is refreshed on every transition; only PREPARED, ENDED and RELEASED need
         * extra work.
         */
        override fun onPlayerStateChanged(playerState: PlayerState) {
            invalidatePlayPauseButton()
            when (playerState) {
                PlayerState.PREPARED -> {
                    invalidateComponents()
                }

                PlayerState.ENDED -> {
                    tickHandler.removeCallbacksAndMessages(null)
                    visibility = INVISIBLE
                }

                // RELEASED unsubscribes this listener, so a released player stops driving the
                // view; only rootContainer is hidden.
                PlayerState.RELEASED -> {
                    tickHandler.removeCallbacksAndMessages(null)
                    binding.rootContainer.visibility = INVISIBLE
                    player?.removePlayerEventListener(this)
                }

                else -> {
                    // do nothing!
                }

            }
            if (prevPlayerState.isEnded && player?.isPlayableState == true) {
                visibility = VISIBLE
            }
            prevPlayerState = playerState
        }

        override fun onBufferingStateChanged(
            bufferedPercent: Int,
            isBuffering: Boolean,
            positionMs: Long
        ) = invalidatePlayPauseButton()

        /**
         * A seek can cross the intro end, so the skip button is re-evaluated.
         */
        override fun onSeekProceed(from: Int, to: Int) = invalidateSkipIntroButton()

    }

    private fun initView() {
        // In the layout preview, only the layout is inflated; no binding, applier or listeners are
        // set up.
        if (isInEditMode) {
            View.inflate(context, R.layout.view_simple_player_control, this)
            return
        }

        binding = ViewSimplePlayerControlBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
        playerWindowInsetApplier = PlayerWindowInsetApplier(binding.rootContainer)
        binding.seekPreview.init()
        binding.seekTimeBar.setOnSeekBarChangeListener(
            object : SeekBar.OnSeekBarChangeListener {

                override fun onProgressChanged(
                    seekBar: SeekBar,
                    progress: Int,
                    fromUser: Boolean
                ) {
                    // Programmatic progress updates from setProgress also fire this callback; only
                    // user drags are handled.
                    if (!fromUser) {
                        return
                    }
                    // Example: running time 600 gives a cap of 595, so a drag to 598 stores
                    // changedProgress 595.
                    val maxProgressWithRewindMaxSeekingTime: Int =
                        getRunningTimeToSec() - MAX_SEEKING_INTERVAL_SEC
                    changedProgress = seekBar.progress.coerceAtMost(
                        maxProgressWithRewindMaxSeekingTime
                    )
                    // Relative to the drag start: starting at 100 and now at 160 gives +60.
                    val progressDelta: Int = changedProgress - currentProgress

                    calculateProgressDelta(
                        maxProgressWithRewindMaxSeekingTime,
                        progressDelta
                    )
                    // Writes the capped value back so the thumb cannot stay past the cap.
                    setProgress(changedProgress)
                    setProgressDeltaText(getDeltaProgress(progressDelta))
                    binding.seekPreview.onProgressChanged(seekBar, progress, fromUser)
                }

                // The auto-hide is cancelled and the flag is set before stopTimeBar, so no refresh
                // or hide interrupts the drag. The baseline is then taken from the bar's current
                // position.
                override fun onStartTrackingTouch(seekBar: SeekBar) {
                    controlHandler.cancelHideControlLayout()
                    isInTrackingMode = true
                    stopTimeBar()
                    initCalculateProgress()
                    handleTrackingModeChanged(true)
                    binding.seekPreview.onStartTrackingTouch(seekBar)
                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    // The flag is cleared before handleTrackingModeChanged so that
                    // invalidatePlayPauseButton can show the buttons again.
                    isInTrackingMode = false
                    handleTrackingModeChanged(false)
                    binding.seekPreview.onStopTrackingTouch(seekBar)

                    // player might be ended when this function called.
                    if (player?.isEnded == true) {
                        // Returning here skips the tick restart, the auto-hide and the dispatch,
                        // so no seek is reported for ended playback.
                        return
                    }
                    startTimeBar()
                    controlHandler.requestHideControlLayoutDelayed()
                    // Reports the drag start and the final capped position; a tap without movement
                    // sends equal values.
                    eventDispatcher.dispatchProgressChanged(
                        currentProgress,
                        changedProgress
                    )
                }
            })

        binding.playButton.apply {
            setOnClickListener {
                eventDispatcher.dispatchPlayClick()
            }
        }
        binding.pauseButton.apply {
            setOnClickListener {
                eventDispatcher.dispatchPauseClick()
            }
        }
        binding.rewindButton.apply {
            setOnClickListener {
                eventDispatcher.dispatchRewindClick()
            }
        }
        binding.forwardButton.apply {
            setOnClickListener {
                eventDispatcher.dispatchForwardClick()
            }
        }
        // Dispatches only when an intro time is set, then re-evaluates the button right away.
        binding.introSkipButton.setOnSingleClickListener {
            if (skipIntroTimeSec > 0) {
                eventDispatcher.dispatchSkipIntro(skipIntroTimeSec)
            }
            invalidateSkipIntroButton()
        }
        // Passes the mode currently in effect for this context; the listener decides what to
        // switch to.
        binding.fullScreenModeView.setOnSingleClickListener {
            eventDispatcher.dispatchFullScreenModeClick(
                FullScreenMode.getCurrentFullScreenMode(context)
            )
        }
    }

    /**
     * Clears edge state and uses the current bar position as both baseline and target.
     */
    private fun initCalculateProgress() {
        isProgressEdge.set(false)
        edgeProgressDelta = 0
        currentProgress = binding.seekTimeBar.progress
        changedProgress = currentProgress
    }

    /**
     * The parameter shadows the field, hence this. below. Example with max 595 and start 100:
     * first reaching 595 stores 495; further events at 595 keep 495 because compareAndSet fails;
     * moving back to 300 clears the flag.
     */
    private fun calculateProgressDelta(maxProgress: Int, edgeProgressDelta: Int) {
        if (changedProgress.openInterval(0, maxProgress)) {
            isProgressEdge.set(false)
        } else if (changedProgress == 0 || changedProgress == maxProgress) {
            if (isProgressEdge.compareAndSet(false, true)) {
                this.edgeProgressDelta = edgeProgressDelta
            }
        }
    }

    /**
     * At an edge, returns the delta frozen when the edge was first reached; otherwise returns the
     * live delta.
     */
    private fun getDeltaProgress(progressDelta: Int): Int {
        return if (isProgressEdge.get()) edgeProgressDelta else progressDelta
    }

    /**
     * Uses INVISIBLE rather than GONE, so the layout does not shift when the controls toggle.
     */
    private fun handleControlVisibilityChanged(showControl: Boolean) {
        binding.rewindButton.visibility = if (showControl) VISIBLE else INVISIBLE
        binding.forwardButton.visibility = if (showControl) VISIBLE else INVISIBLE
        binding.seekTimeBar.visibility = if (showControl) VISIBLE else INVISIBLE
        binding.currentPlayTime.visibility = if (showControl) VISIBLE else INVISIBLE
        binding.totalPlayTime.visibility = if (showControl) VISIBLE else INVISIBLE
    }

    /**
     * Hides rewind/forward while dragging. The text seek time appears only when the thumbnail
     * preview cannot be shown.
     */
    private fun handleTrackingModeChanged(isTracking: Boolean) {
        invalidatePlayPauseButton()
        binding.rewindButton.visibility = if (isTracking) INVISIBLE else VISIBLE
        binding.forwardButton.visibility = if (isTracking) INVISIBLE else VISIBLE
        binding.seekTimeTextContainer.visibility =
            if (isTracking && !isSeekPreviewSupportable()) VISIBLE else INVISIBLE
    }

    private fun isSeekPreviewSupportable(): Boolean =
        binding.seekPreview.isPrepared && binding.seekPreview.enable

    /**
     * Removing first keeps a single refresh loop alive; the empty message runs the first update
     * immediately.
     */
    private fun startTimeBar() {
        tickHandler.removeMessages(MSG_WHAT_TIME_BAR_UPDATE)
        tickHandler.sendEmptyMessage(MSG_WHAT_TIME_BAR_UPDATE)
    }

    private fun stopTimeBar() {
        tickHandler.removeMessages(MSG_WHAT_TIME_BAR_UPDATE)
    }

    /**
     * A null player yields null, which is not false, so rootContainer becomes INVISIBLE; being
     * released or locked hides it too.
     */
    private fun invalidateComponents() {
        invalidateTimeBar()
        invalidateSkipIntroButton()
        invalidatePlayPauseButton()
        binding.rootContainer.visibility =
            if (player?.playerState?.isReleased == false && !isControlLock) VISIBLE else INVISIBLE
    }

    /**
     * The bar's max is the running time in seconds. The refresh loop runs only while the controls
     * are visible and no drag is in progress.
     */
    private fun invalidateTimeBar() {
        val player = player
        if (player == null || player.playerState.isReleased) {
            return
        }
        binding.seekTimeBar.max = player.runningTimeToSec
        binding.totalPlayTime.text = PlayerUtils.formatPlayingTime(player.runningTimeToSec)
        setProgress(getCorrectionPlayTime(getCurrentPlayTimeToSec(), getRunningTimeToSec()))

        if (isControlVisible && !isInTrackingMode) {
            startTimeBar()
        } else {
            stopTimeBar()
        }
    }

    private fun invalidatePlayPauseButton() {
        // A null player makes isReadyToPlay false and returns below, so the !! is reached only
        // with a non-null player.
        val isReadyToPlay: Boolean = player?.isBuffering?.not() ?: false
        if (!isReadyToPlay || isInTrackingMode || !isControlVisible) {
            binding.playPauseButtonContainer.visibility = INVISIBLE
            return
        }

        val isPlaying: Boolean = player!!.isPlaying
        binding.playButton.visibility = if (isPlaying) {
            INVISIBLE
        } else {
            VISIBLE
        }
        binding.pauseButton.visibility = if (isPlaying) {
            VISIBLE
        } else {
            INVISIBLE
        }
        binding.playPauseButtonContainer.visibility = VISIBLE
    }

    /**
     * Cancels pending check and hide messages before deciding visibility. When the button shows,
     * the check loop starts, and with the controls hidden a hide is also scheduled 5 s later.
     */
    private fun invalidateSkipIntroButton() {
        if (player.isNull()) {
            return
        }
        if (player?.playerState?.isReleased != true) {
            tickHandler.removeMessages(MSG_WHAT_SKIP_INTRO_CHECK)
            tickHandler.removeMessages(MSG_WHAT_SKIP_INTRO_HIDE)

            val isBeforeSkipIntroTime = isBeforeSkipIntroTime()
            binding.introSkipButton.visibility =
                if (isBeforeSkipIntroTime && !forceHideSkipIntroButton) {
                    VISIBLE
                } else {
                    INVISIBLE
                }
            if (isBeforeSkipIntroTime && !forceHideSkipIntroButton) {
                tickHandler.sendEmptyMessage(MSG_WHAT_SKIP_INTRO_CHECK)
                if (!isControlVisible) {
                    tickHandler.sendEmptyMessageDelayed(
                        MSG_WHAT_SKIP_INTRO_HIDE,
                        SKIP_INTRO_HIDE_DELAY_MS
                    )
                }
            }
        }
    }

    private fun invalidateFullScreenModeView() {
        binding.fullScreenModeView.visibility = if (enabledScreenModeChangeButton) {
            VISIBLE
        } else {
            GONE
        }
    }

    /**
     * A null sourceType leaves the margin untouched.
     */
    private fun invalidateBottomMargin() {
        val sourceType = sourceType ?: return
        val isTrailer = sourceType.isTrailer
        binding.currentPlayTime.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            bottomMargin = if (isTrailer) {
                ResourceUtils.getDimensionPixelSize(context, R.dimen.player_bottom_margin)
            } else {
                ResourceUtils.getDimensionPixelSize(context, R.dimen.player_seek_bar_bottom_margin_port)
            }
        }
    }

    /**
     * Example: skip time 90 and running time 1200; a position of 30 gives true and 95 gives false.
     * A running time of 0 always gives false.
     */
    private fun isBeforeSkipIntroTime(): Boolean {
        return skipIntroTimeSec > 0 && getRunningTimeToSec() > 0
                && getCorrectionPlayTime(getCurrentPlayTimeToSec(), getRunningTimeToSec()) < skipIntroTimeSec
    }

    /**
     * Negative deltas get "-" and all others, zero included, get "+", both before the formatted
     * absolute value.
     */
    private fun setProgressDeltaText(deltaProgress: Int) {
        val progressText: String = PlayerUtils.formatPlayingTime(Math.abs(deltaProgress))
        val deltaText: String = if (deltaProgress < 0) "-$progressText" else "+$progressText"
        binding.seekTimeDeltaText.text = deltaText
    }

    /**
     * Keeps both time labels, the thumb and the buffered secondary progress in step from one value
     * in seconds.
     */
    private fun setProgress(progress: Int) {
        binding.seekTimeText.text = PlayerUtils.formatPlayingTime(progress)
        binding.currentPlayTime.text = PlayerUtils.formatPlayingTime(progress)
        binding.seekTimeBar.progress = progress
        binding.seekTimeBar.secondaryProgress = getBufferedPositionToSec()
    }

    private fun getBufferedPositionToSec(): Int = player?.bufferedPositionToSec ?: 0

    /**
     * Keeps the position within 0 to runningTime: 605 with a running time of 600 becomes 600, and
     * -3 becomes 0.
     */
    private fun getCorrectionPlayTime(currentPlayTime: Int, runningTime: Int): Int =
        currentPlayTime.clamp(0, runningTime).toInt()

    private fun getCurrentPlayTimeToSec(): Int = player?.currentPlayTimeToSec ?: 0

    private fun getRunningTimeToSec(): Int = player?.runningTimeToSec ?: 0

    /**
     * Built with the no-argument Handler constructor, so it uses the Looper of the thread creating
     * the view.
     */
    private inner class TickHandler : Handler() {

        override fun handleMessage(msg: Message) {
            when (msg.what) {
                MSG_WHAT_TIME_BAR_UPDATE -> {
                    setProgress(
                        getCorrectionPlayTime(
                            getCurrentPlayTimeToSec(),
                            getRunningTimeToSec()
                        )
                    )
                    // Removing before re-posting stops duplicate loops from piling up; the loop
                    // repeats every 500 ms until it is removed.
                    removeMessages(MSG_WHAT_TIME_BAR_UPDATE)
                    sendEmptyMessageDelayed(MSG_WHAT_TIME_BAR_UPDATE, TIME_BAR_UPDATE_DELAY_MS)
                }

                MSG_WHAT_SKIP_INTRO_CHECK -> {
                    // Polling continues only while before the intro end and still visible, so a
                    // HIDE message or playing past the intro ends the loop.
                    if (isBeforeSkipIntroTime() && binding.introSkipButton.visibility == VISIBLE) {
                        sendEmptyMessageDelayed(
                            MSG_WHAT_SKIP_INTRO_CHECK,
                            SKIP_INTRO_UPDATE_DELAY_MS
                        )
                    } else {
                        binding.introSkipButton.visibility = INVISIBLE
                    }
                }

                MSG_WHAT_SKIP_INTRO_HIDE -> {
                    binding.introSkipButton.visibility = INVISIBLE
                }

                else -> {
                    // do nothing!
                }
            }
        }
    }

    companion object {

        /**
         * Message codes for TickHandler; each kind is removed or posted independently.
         */
        private const val MSG_WHAT_TIME_BAR_UPDATE = 100

        private const val MSG_WHAT_SKIP_INTRO_CHECK = 500

        private const val MSG_WHAT_SKIP_INTRO_HIDE = 700

        /**
         * All delays are in milliseconds.
         */
        private const val TIME_BAR_UPDATE_DELAY_MS = 500L

        private const val SKIP_INTRO_UPDATE_DELAY_MS = 500L

        private const val SKIP_INTRO_HIDE_DELAY_MS = 5_000L

        /**
         * A drag cannot land closer than this many seconds to the end of the running time.
         */
        private const val MAX_SEEKING_INTERVAL_SEC = 5

    }

}
