/*
 * Mirrors a Cast session in a draggable mini controller with title, subtitle, play/pause, a 30 s
 * rewind, a progress bar and an intro-skip button. The host must set castPlayerManager before the
 * view is attached so that the session listener registers, and must call setUiMediaController with
 * an Activity to bind the buttons. Session callbacks and the UIMediaController both lead into
 * setRemoteMediaClient. That method moves a one-second progress listener onto the current client
 * and refreshes the metadata, and each progress tick decides again whether the skip button shows.
 * Clicks go to the optional Listener after the Cast framework has acted on them.
 */
package com.nhn.android.navertv.base.chromecast

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.MediaSeekOptions
import com.google.android.gms.cast.MediaStatus
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.google.android.gms.cast.framework.media.uicontroller.UIMediaController
import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.chromecast.player.ComposeCastListener
import com.nhn.android.navertv.base.databinding.ViewMiniCastControllerBinding
import com.nhn.android.navertv.base.player.player.PlayerUtils
import com.nhn.android.navertv.base.utils.ViewUtils

class MiniCastControllerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : DraggableView(
    context, attrs, defStyleAttr
) {
    companion object {
        /**
         * Positions at or below this many milliseconds never enable the skip button, whether it is
         * the current position or the skip target.
         */
        private const val MIN_SKIP_INTRO_POSITION_MS = 1_000L
    }

    /**
     * Must be assigned before the view is attached, because onAttachedToWindow and
     * onDetachedFromWindow skip listener registration while it is uninitialized.
     */
    lateinit var castPlayerManager: CastPlayerManager
    /**
     * Created only through setUiMediaController, so disposeUiMediaController checks that it is
     * initialized before disposing it.
     */
    private lateinit var uiMediaController: UIMediaController

    private val binding: ViewMiniCastControllerBinding =
        ViewMiniCastControllerBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Holds the client whose progress listener is currently registered, and setRemoteMediaClient
     * compares against it by equality.
     */
    private var remoteMediaClient: RemoteMediaClient? = null

    /**
     * Set only in the starting and resuming callbacks, and read only to put the device name into
     * the loading messages.
     */
    private var castSession: CastSession? = null

    var listener: Listener? = null

    // unset position
    private var skipIntroPositionMs: Long = -9223372036854775807L

    /**
     * Called about every 1000 ms, the interval given at registration, with the stream position.
     */
    private val progressListener =
        RemoteMediaClient.ProgressListener { progressMs: Long, _: Long ->
            updateIntroSkipButton(progressMs)
        }

    /**
     * Registered with castPlayerManager while the view is attached. It shows the connecting
     * indicator during start or resume, binds the session's media client once connected, and
     * clears the client and both indicators on failure, suspension or end.
     */
    private val composeCastListener = object : ComposeCastListener() {
        override fun onSessionStarting(session: CastSession) {
            castSession = session

            binding.loadingIndicator.setText(getDeviceConnectingMessage())
            binding.loadingIndicator.visibility = View.VISIBLE
        }

        override fun onSessionStarted(session: CastSession, sessionId: String) {
            setRemoteMediaClient(session.remoteMediaClient)
            binding.loadingIndicator.visibility = View.GONE
        }

        override fun onSessionStartFailed(session: CastSession, error: Int) {
            reset()
        }

        // On resume the indicator shows only when the client already has a media session, so a
        // resumed session with nothing playing shows no connecting message.
        override fun onSessionResuming(session: CastSession, sessionId: String) {
            castSession = session

            session.remoteMediaClient?.let {
                if (it.hasMediaSession()) {
                    binding.loadingIndicator.setText(getDeviceConnectingMessage())
                    binding.loadingIndicator.visibility = View.VISIBLE
                }
            }
        }

        override fun onSessionResumed(session: CastSession, wasSuspended: Boolean) {
            setRemoteMediaClient(session.remoteMediaClient)
            binding.loadingIndicator.visibility = View.GONE
        }

        override fun onSessionResumeFailed(session: CastSession, error: Int) {
            reset()
        }

        override fun onSessionSuspended(session: CastSession, reason: Int) {
            reset()
        }

        override fun onSessionEnded(session: CastSession, error: Int) {
            reset()
        }

        // Passing null unregisters progress from the old client, and with no client the skip check
        // returns false.
        private fun reset() {
            setRemoteMediaClient(null)

            binding.loadingIndicator.visibility = View.GONE
            binding.introSkipButton.visibility = View.GONE
        }

        // A null or blank friendly name falls back to the default connecting string; otherwise the
        // name is formatted into the connecting string.
        private fun getDeviceConnectingMessage(): String =
            with(castSession?.castDevice?.friendlyName) {
                if (this.isNullOrBlank()) {
                    resources.getString(R.string.cast_device_connecting_default)
                } else {
                    resources.getString(R.string.cast_device_connecting, this)
                }
            }
    }

    init {
        initOpenButton()
        initIntroSkipButton()
    }

    private fun initOpenButton() {
        binding.controlContainer.setOnClickListener {
            listener?.onOpenButtonClick()
        }
    }

    private fun initUiMediaController(activity: Activity) {
        uiMediaController = CastUiMediaController(activity).apply {
            // Each rewind goes back 30000 ms, which is 30 seconds.
            bindViewToRewind(binding.rewindButton, 30000L)

            // The pause drawable serves for both the pause and the stop state; no loading
            // indicator view is bound, and the button is hidden rather than disabled.
            bindImageViewToPlayPauseToggle(
                binding.playButton,
                resources.getDrawable(R.drawable.mini_cast_control_play, context.theme),
                resources.getDrawable(R.drawable.mini_cast_control_pause, context.theme),
                resources.getDrawable(R.drawable.mini_cast_control_pause, context.theme),
                null /* loading indicator */,
                false /* disableInsteadOfHide */
            )
            bindProgressBar(binding.playProgressBar)
        }

        // The selected state is what lets a TextView with marquee ellipsizing scroll its text.
        binding.titleView.isSelected = true

        // Binds the client the new controller already has, so a view set up mid-session gets
        // metadata without waiting for a session callback.
        setRemoteMediaClient(uiMediaController.remoteMediaClient)
    }

    private fun initIntroSkipButton() {
        binding.introSkipButton.setOnClickListener {
            val currentPositionMs = remoteMediaClient?.approximateStreamPosition
                ?: -9223372036854775807L

            // Checked again at click time, since the position may have passed the target after the
            // last progress tick left the button visible.
            if (isEnableIntroSkipButton(currentPositionMs)) {
                val options = MediaSeekOptions.Builder()
                    .setPosition(skipIntroPositionMs)
                    .setIsSeekToInfinite(false)
                    .setResumeState(MediaSeekOptions.RESUME_STATE_PLAY)
                    .build()
                // The button is hidden and the listener told only when the seek reports success;
                // on failure the next progress tick decides the visibility.
                remoteMediaClient?.seek(options)?.setResultCallback { mediaChannelResult ->
                    if (mediaChannelResult.status.isSuccess) {
                        binding.introSkipButton.visibility = View.GONE

                        listener?.onIntroSkipButtonClick()
                    }
                }
            }
        }
    }

    /**
     * True only with a playing or paused media session and a position strictly between the minimum
     * and the target. With a target of 90000, a position of 30000 gives true, while 95000 or 500
     * give false, and any target of 1000 or less always gives false.
     */
    private fun isEnableIntroSkipButton(currentPositionMs: Long): Boolean {
        remoteMediaClient?.let {
            if (it.hasMediaSession() && (it.isPlaying || it.isPaused)) {
                val isActiveRange = skipIntroPositionMs > MIN_SKIP_INTRO_POSITION_MS &&
                        currentPositionMs > MIN_SKIP_INTRO_POSITION_MS
                val isLessThanIntroSkipEndPosition = currentPositionMs < skipIntroPositionMs

                return isActiveRange && isLessThanIntroSkipEndPosition
            }
        }
        return false
    }

    private fun setRemoteMediaClient(remoteMediaClient: RemoteMediaClient?) {
        // Returning early for the same client skips a redundant metadata refresh. The progress
        // listener is removed and added again, so it is registered exactly once.
        if (this.remoteMediaClient == remoteMediaClient) {
            // disposeUiMediaController removes the listener but keeps the field, so binding the
            // same client again reaches this branch and must add the listener back.
            remoteMediaClient?.removeProgressListener(progressListener)
            remoteMediaClient?.addProgressListener(progressListener, 1000)
            return
        }

        // Removed from the old client before the swap, so that only the current client drives the
        // skip button.
        this.remoteMediaClient?.removeProgressListener(progressListener)

        this.remoteMediaClient = remoteMediaClient
        this.remoteMediaClient?.addProgressListener(progressListener, 1000)
        // Reached only when the client changes; metadata changes on the same client come through
        // onMetadataUpdated.
        updateMediaInfo(remoteMediaClient)
    }

    private fun updateIntroSkipButton(progressMs: Long) {
        val visibility = if (isEnableIntroSkipButton(progressMs)) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // Ticks arrive every second, so the visibility is written only when it changes.
        if (binding.introSkipButton.visibility != visibility) {
            binding.introSkipButton.visibility = visibility
        }
    }

    private fun updateMediaInfo(remoteMediaClient: RemoteMediaClient?) {
        remoteMediaClient?.let {
            // Missing media info or metadata leaves the previous title, subtitle and skip target
            // as they were.
            val mediaInfo = it.mediaInfo ?: return@let

            val metadata = mediaInfo.metadata ?: return@let

            // Read from the custom "skipIntroPositionSec" metadata key and converted through
            // PlayerUtils.toMills.
            skipIntroPositionMs =
                PlayerUtils.toMills(metadata.getInt("skipIntroPositionSec"))

            binding.titleView.text = metadata.getString(MediaMetadata.KEY_TITLE).orEmpty()

            binding.subtitleView.text = metadata.getString(MediaMetadata.KEY_SUBTITLE).orEmpty()

            val subTitle = binding.subtitleView.text
            // Without a subtitle the title takes the big size and the subtitle view is removed;
            // otherwise the title takes the small size and the subtitle shows.
            if (subTitle.isNullOrBlank()) {
                binding.titleView.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimension(R.dimen.mini_cast_control_big_title_size)
                )
                binding.subtitleView.visibility = GONE
            } else {
                binding.titleView.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimension(R.dimen.mini_cast_control_small_title_size)
                )
                binding.subtitleView.visibility = VISIBLE
            }
        }
    }

    /**
     * Does nothing to the controller if setUiMediaController was never called.
     */
    fun disposeUiMediaController() {
        remoteMediaClient?.removeProgressListener(progressListener)

        if (::uiMediaController.isInitialized) {
            uiMediaController.dispose()
        }
    }

    /**
     * Dragging is allowed only while the client has a media session.
     */
    override fun isDraggable(): Boolean {
        return remoteMediaClient?.hasMediaSession() ?: false
    }

    /**
     * Returns false only when a touch at x, y lands on the play or rewind button of a visible
     * view; any other point, or any point while the view is not visible, returns true.
     */
    override fun isDraggableViewUnder(x: Int, y: Int): Boolean {
        return when {
            visibility != View.VISIBLE -> true
            ViewUtils.isTouchArea(x, y, binding.playButton, binding.rewindButton) -> false
            else -> true
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        if (::castPlayerManager.isInitialized) {
            castPlayerManager.addComposeCastListener(composeCastListener)
        }
    }

    /**
     * A view that is detached and attached again re-registers the same listener object in
     * onAttachedToWindow.
     */
    override fun onDetachedFromWindow() {
        if (::castPlayerManager.isInitialized) {
            castPlayerManager.removeComposeCastListener(composeCastListener)
        }

        super.onDetachedFromWindow()
    }

    /**
     * Disposes the earlier controller and its progress registration before building a new one, so
     * repeated calls leave no old bindings active.
     */
    fun setUiMediaController(activity: Activity) {
        disposeUiMediaController()
        initUiMediaController(activity)
    }

    interface Listener {
        /**
         * 오픈 버튼
         */
        fun onOpenButtonClick()

        /**
         * 재생/일시정지 버튼
         */
        fun onPlayPauseToggleButtonClick(isPlaying: Boolean)

        /**
         * 되감기 버튼
         */
        fun onRewindButtonClick()

        /**
         * 인트로 스킵 버튼
         */
        fun onIntroSkipButtonClick()
    }

    /**
     * Declared inner so that its callbacks can reach this view's binding, listener and
     * castSession.
     */
    inner class CastUiMediaController(activity: Activity) :
        UIMediaController(activity) {

        /**
         * Keeps the title, subtitle and skip target in step with metadata changes on the same
         * client.
         */
        override fun onMetadataUpdated() {
            super.onMetadataUpdated()

            updateMediaInfo(remoteMediaClient)
        }

        /**
         * Reports the playing state read right after the framework handled the toggle. Nothing is
         * reported when the controller is inactive, when there is no media session, or when the
         * client is neither playing nor paused.
         */
        override fun onPlayPauseToggleClicked(v: ImageView) {
            super.onPlayPauseToggleClicked(v)

            if (isActive.not()) {
                return
            }

            if (remoteMediaClient?.hasMediaSession() == true) {
                when {
                    remoteMediaClient?.isPlaying == true -> {
                        listener?.onPlayPauseToggleButtonClick(true)
                    }
                    remoteMediaClient?.isPaused == true -> {
                        listener?.onPlayPauseToggleButtonClick(false)
                    }
                }
            }
        }

        override fun onRewindClicked(v: View, rewindMs: Long) {
            super.onRewindClicked(v, rewindMs)

            listener?.onRewindButtonClick()
        }

        /**
         * Loading shows the casting message, while playing, idle and unknown hide the indicator;
         * other states such as paused or buffering leave it as it was.
         */
        override fun onStatusUpdated() {
            super.onStatusUpdated()

            when (remoteMediaClient?.playerState) {
                MediaStatus.PLAYER_STATE_LOADING -> {
                    binding.loadingIndicator.setText(getCastingMessage())
                    binding.loadingIndicator.visibility = VISIBLE
                }
                MediaStatus.PLAYER_STATE_PLAYING,
                MediaStatus.PLAYER_STATE_IDLE,
                MediaStatus.PLAYER_STATE_UNKNOWN -> {
                    binding.loadingIndicator.visibility = GONE
                }
                else -> {}
            }
        }

        /**
         * Uses the same fallback as the connecting message: a missing or blank device name gives
         * the default casting string.
         */
        private fun getCastingMessage(): String =
            with(castSession?.castDevice?.friendlyName) {
                if (this.isNullOrBlank()) {
                    resources.getString(R.string.casting_default)
                } else {
                    resources.getString(R.string.casting, this)
                }
            }
    }
}
