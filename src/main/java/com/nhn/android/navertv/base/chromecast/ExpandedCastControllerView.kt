/*
 * Provides the expanded Cast control panel: it inflates its layout, routes button taps to a
 * Listener, and binds playback controls to the Cast receiver through a UIMediaController.
 * setUiMediaController must be called with an Activity before the play, seek, rewind and forward
 * views work, and it replaces any earlier controller. Session callbacks from CastPlayerManager
 * swap the current RemoteMediaClient in or out. Each swap, and each metadata update, reloads the
 * title, subtitle, poster, caption state and intro-skip target. The intro-skip button is shown or
 * hidden on every seek bar progress change, based on that stored target.
 */
package com.nhn.android.navertv.base.chromecast

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.MediaSeekOptions
import com.google.android.gms.cast.MediaTrack
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.google.android.gms.cast.framework.media.uicontroller.UIMediaController
import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.chromecast.player.ComposeCastListener
import com.nhn.android.navertv.base.databinding.ViewExpandedCastControllerBinding
import com.nhn.android.navertv.base.player.player.PlayerUtils
import com.nhn.android.navertv.base.utils.ViewUtils

class ExpandedCastControllerView
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : DraggableView(context, attrs, defStyleAttr) {
        // region variables --------------------------------------------------------------

        lateinit var castPlayerManager: CastPlayerManager

        // Receives the user actions; every call site uses a safe call, so with no listener set the
        // taps only perform their built-in Cast behaviour.
        var listener: Listener? = null

        // Client for the current session, or null when no session is live; changed only through
        // setRemoteMediaClient so that the displayed media info stays in step with it.
        private var remoteMediaClient: RemoteMediaClient? = null

        // Held only so it can be disposed before a new controller is made, or when
        // disposeUiMediaController is called.
        private var uiMediaController: UIMediaController? = null

        // Target position in ms for the intro-skip seek. This large negative default fails the
        // check against MIN_SKIP_INTRO_POSITION_MS, so the button stays hidden until metadata
        // supplies a value.
        private var skipIntroPositionMs: Long = -9223372036854775807L

        // endregion

        // region internal --------------------------------------------------------------

        internal val binding = ViewExpandedCastControllerBinding.inflate(LayoutInflater.from(context), this, true)

        // endregion

        // region lifecycle --------------------------------------------------------------

        init {
            // These calls use binding, which works only because binding is declared above this
            // init block and property initializers and init blocks run in textual order.
            initCloseButton()
            initCastButton()
            initVolumeButton()
            initCaptionButton()
            initIntroSkipButton()
        }

        // endregion

        // region --------------------------------------------------------------

        private fun hasSubtitle(): Boolean {
            // Captions count as available only when the loaded media lists at least one track of
            // subtype subtitles; a null client or missing media info gives false.
            val client = remoteMediaClient
            return client?.mediaInfo?.mediaTracks?.takeIf { it.isNotEmpty() }?.any { it.subtype == MediaTrack.SUBTYPE_SUBTITLES } ?: false
        }

        private fun initCaptionButton() {
            // The listener is not notified unless a media session exists, so tapping with no
            // active media does nothing.
            binding.captionButton.setOnClickListener {
                val client = remoteMediaClient
                if (client?.hasMediaSession() == true) {
                    listener?.onCaptionButtonClick()
                }
            }
        }

        private fun initCastButton() {
            binding.castButton.run {
                // Cast route dialogs come from CastRouteDialogFactory, and the click also goes to
                // the listener.
                dialogFactory = CastRouteDialogFactory()
                setOnClickListener { listener?.onCastButtonClick() }
                CastContextUtils.setUpMediaRouteButton(this@ExpandedCastControllerView.context, this)
            }
        }

        private fun initCloseButton() {
            binding.closeButton.setOnClickListener { listener?.onCloseButtonClick() }
        }

        private fun initIntroSkipButton() {
            binding.introSkipButton.setOnClickListener {
                val client = remoteMediaClient
                // With no client, the fallback position is the same large negative value, which
                // fails the minimum check, so the tap is ignored.
                val canIntroSkip = isEnableIntroSkipButton(client?.approximateStreamPosition ?: -9223372036854775807L)
                if (canIntroSkip) {
                    val options =
                        MediaSeekOptions.Builder()
                            .setPosition(skipIntroPositionMs)
                            .setIsSeekToInfinite(false)
                            .setResumeState(MediaSeekOptions.RESUME_STATE_PLAY)
                            .build()
                    // The button is hidden and the listener told only once the receiver reports a
                    // successful seek; a failed seek leaves the button in place.
                    client?.seek(options)
                        ?.setResultCallback { mediaResult ->
                            if (mediaResult.status.isSuccess) {
                                binding.introSkipButton.visibility = View.GONE
                                listener?.onIntroSkipButtonClick()
                            }
                        }
                }
            }
        }

        // Wraps the Cast UIMediaController so each built-in action still runs through super first,
        // then reports to the listener or refreshes this view.
        private inner class CastUiMediaController(activity: Activity) : UIMediaController(activity) {
            override fun onForwardClicked(
                view: View,
                durationMs: Long,
            ) {
                super.onForwardClicked(view, durationMs)
                listener?.onForwardButtonClick()
            }

            override fun onMetadataUpdated() {
                super.onMetadataUpdated()

                // Refreshes title, poster and skip target when the receiver sends new metadata.
                updateMediaInfo(remoteMediaClient)
            }

            override fun onPlayPauseToggleClicked(view: ImageView) {
                super.onPlayPauseToggleClicked(view)

                // The play state is read right after super sends the toggle request. If the
                // session is neither playing nor paused, for example while buffering, no callback
                // is made.
                if (isActive) {
                    if (remoteMediaClient?.hasMediaSession() == true) {
                        if (remoteMediaClient?.isPlaying == true) {
                            listener?.onPlayPauseToggleButtonClick(to = true)
                        } else if (remoteMediaClient?.isPaused == true) {
                            listener?.onPlayPauseToggleButtonClick(to = false)
                        }
                    }
                }
            }

            override fun onRewindClicked(
                view: View,
                durationMs: Long,
            ) {
                super.onRewindClicked(view, durationMs)
                listener?.onRewindButtonClick()
            }

            override fun onSeekBarProgressChanged(
                seekBar: SeekBar,
                progress: Int,
                fromUser: Boolean,
            ) {
                super.onSeekBarProgressChanged(seekBar, progress, fromUser)
                // The seek bar progress is used as the current position, so the skip button's
                // visibility is re-evaluated on each tick.
                updateIntroSkipButton(progress.toLong())
            }
        }

        private fun initUiMediaController(activity: Activity) {
            val drawUiMediaController =
                CastUiMediaController(activity).apply {
                    // Hides the whole panel whenever there is no media session.
                    bindViewVisibilityToMediaSession(binding.root, View.GONE)
                    // Rewind and forward jump by 30000 ms each.
                    bindViewToRewind(binding.rewindButton, 30000L)
                    bindViewToForward(binding.forwardButton, 30000L)
                    bindTextViewToStreamPosition(binding.startTextView, true)
                    bindTextViewToStreamDuration(binding.endTextView)
                    val playDrawable =
                        resources.getDrawable(
                            R.drawable.expanded_cast_control_play,
                            context.theme,
                        )
                    val pauseDrawable =
                        resources.getDrawable(
                            R.drawable.expanded_cast_control_pause,
                            context.theme,
                        )
                    val stopDrawable =
                        resources.getDrawable(
                            R.drawable.expanded_cast_control_pause,
                            context.theme,
                        )
                    bindImageViewToPlayPauseToggle(
                        binding.playButton,
                        playDrawable,
                        pauseDrawable,
                        stopDrawable,
                        null,
                        false,
                    )
                    bindSeekBar(binding.castSeekBar)
                }
            uiMediaController = drawUiMediaController

            binding.titleView.isSelected = true

            // Adopts the client held by the new controller. If it is the same object as before,
            // setRemoteMediaClient returns early and the displayed info is not reloaded.
            setRemoteMediaClient(drawUiMediaController.remoteMediaClient)
        }

        private fun initVolumeButton() {
            binding.volumeButton.setOnClickListener {
                val client = remoteMediaClient
                // Like the caption button, volume taps are forwarded only while a media session
                // exists.
                if (client?.hasMediaSession() == true) {
                    listener?.onVolumeButtonClick()
                }
            }
        }

        private fun isEnableIntroSkipButton(currentPositionMs: Long): Boolean {
            var enable: Boolean
            // The button is enabled only when every condition holds: a client exists, a media
            // session is playing or paused, and both the position and the skip target exceed
            // MIN_SKIP_INTRO_POSITION_MS. The position must also be before the target. Example:
            // with a target of 90000, a position of 30000 passes, while 500 and 95000 both fail.
            remoteMediaClient?.let { client ->
                enable =
                    when {
                        client.hasMediaSession().not() -> false
                        client.isPlaying || client.isPaused -> true
                        else -> false
                    }

                enable = enable and
                    (currentPositionMs > MIN_SKIP_INTRO_POSITION_MS) and
                    (skipIntroPositionMs > MIN_SKIP_INTRO_POSITION_MS)
                enable = enable and (currentPositionMs < skipIntroPositionMs)
            } ?: run {
                enable = false
            }

            return enable
        }

        private fun setRemoteMediaClient(client: RemoteMediaClient?) {
            // Skips a redundant reload when the same client is set again, for example when a
            // session callback repeats the current one.
            if (remoteMediaClient == client) {
                return
            }

            remoteMediaClient = client
            updateMediaInfo(client)
        }

        private fun updateIntroSkipButton(positionMs: Long) {
            val enable = isEnableIntroSkipButton(positionMs)
            val visibility = if (enable) View.VISIBLE else View.GONE
            // This runs on every progress change, so the visibility is only written when it
            // actually differs.
            if (binding.introSkipButton.visibility != visibility) {
                binding.introSkipButton.visibility = visibility
            }
        }

        private fun updateMediaInfo(client: RemoteMediaClient?) {
            client?.mediaInfo?.let { mediaInfo ->
                mediaInfo.metadata?.let { metadata ->
                    skipIntroPositionMs = PlayerUtils.toMills(metadata.getInt("skipIntroPositionSec"))

                    binding.titleView.text = metadata.getString(MediaMetadata.KEY_TITLE) ?: ""
                    binding.subtitleView.text = metadata.getString(MediaMetadata.KEY_SUBTITLE) ?: ""

                    // Media with no type field is treated as a movie for poster sizing.
                    val mediaType = metadata.getString("mediaType") ?: "MOVIE"
                    val isMovie = (mediaType == "MOVIE")
                    // This must run after the subtitle text is set, because updatePosterSize
                    // decides from that text whether the subtitle shows.
                    updatePosterSize(isMovie)

                    val url: String? =
                        if (metadata.hasImages()) {
                            // Only the first image is used as the poster; an empty list gives
                            // null.
                            metadata.images.getOrNull(0)?.url?.toString()
                        } else {
                            null
                        }
                    binding.posterView.setImageURI(url)
                }
            }
            // This runs even when there is no client or media info, so the caption button is
            // disabled when the session ends.
            binding.captionButton.isEnabled = hasSubtitle()
        }

        private fun updatePosterSize(isMovie: Boolean) {
            // The top margin depends on whether a subtitle is present, and the max width depends
            // on the movie flag. For example, a broadcast with no subtitle gets the movie top
            // margin but the broadcast max width.
            val isNoSubtitle = binding.subtitleView.text.isNullOrBlank()
            val subtitleVisibility =
                if (isNoSubtitle) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            val topMargin =
                if (isNoSubtitle) {
                    R.dimen.expanded_cast_control_movie_poster_shadow_top_margin
                } else {
                    R.dimen.expanded_cast_control_broadcast_poster_shadow_top_margin
                }
            val maxWidth =
                if (isMovie) {
                    R.dimen.expanded_cast_control_movie_poster_shadow_max_width
                } else {
                    R.dimen.expanded_cast_control_broadcast_poster_shadow_max_width
                }

            // Cloning the current constraints first means applyTo changes only the subtitle
            // visibility and the poster shadow's margin and width.
            ConstraintSet().run {
                clone(this@ExpandedCastControllerView)
                setVisibility(R.id.subtitle_view, subtitleVisibility)
                setMargin(
                    R.id.poster_shadow,
                    ConstraintSet.TOP,
                    resources.getDimensionPixelSize(topMargin),
                )
                constrainMaxWidth(R.id.poster_shadow, resources.getDimensionPixelSize(maxWidth))
                applyTo(this@ExpandedCastControllerView)
            }
        }

        fun disposeUiMediaController() {
            uiMediaController?.dispose()
        }

        // endregion

        // region override --------------------------------------------------------------

        override fun isDraggable(): Boolean {
            // Dragging is allowed only while a media session exists.
            return remoteMediaClient?.hasMediaSession() ?: false
        }

        override fun isDraggableViewUnder(
            x: Int,
            y: Int,
        ): Boolean {
            // Returns true when the touch misses every control listed here, so a drag will not
            // take taps meant for a button or the seek bar; a panel that is not visible always
            // returns true.
            return if (visibility == View.VISIBLE) {
                val views =
                    arrayOf<View>(
                        binding.closeButton,
                        binding.castButton,
                        binding.volumeButton,
                        binding.captionButton,
                        binding.castSeekBar,
                        binding.rewindButton,
                        binding.playButton,
                        binding.forwardButton,
                        binding.introSkipButton,
                    )
                !ViewUtils.isTouchArea(x, y, *views)
            } else {
                true
            }
        }

        override fun onAttachedToWindow() {
            super.onAttachedToWindow()

            // The session listener is registered only if castPlayerManager was assigned before
            // attach. Assigning it later leaves this view without session updates until it is
            // attached again.
            if (::castPlayerManager.isInitialized) {
                castPlayerManager.addComposeCastListener(composeCastListener)
            }
        }

        override fun onDetachedFromWindow() {
            // Unregisters with the same object that was added, before super completes detachment.
            if (::castPlayerManager.isInitialized) {
                castPlayerManager.removeComposeCastListener(composeCastListener)
            }

            super.onDetachedFromWindow()
        }

        // endregion

        // region public --------------------------------------------------------------

        fun setUiMediaController(activity: Activity) {
            // Disposing first keeps an old controller from staying bound to the same views after
            // the new one binds them.
            disposeUiMediaController()
            initUiMediaController(activity)
        }

        // endregion

        // region interlocal --------------------------------------------------------------

        private val composeCastListener =
            object : ComposeCastListener() {
                // Every ended, failed or suspended session clears the client, which refreshes the
                // view with no client, including disabling the caption button.
                override fun onSessionEnded(session: CastSession, error: Int) {
                    setRemoteMediaClient(null)
                }

                override fun onSessionResumeFailed(session: CastSession, error: Int) {
                    setRemoteMediaClient(null)
                }

                // Resumed and started sessions hand their RemoteMediaClient to the view.
                override fun onSessionResumed(session: CastSession, wasSuspended: Boolean) {
                    setRemoteMediaClient(session.remoteMediaClient)
                }

                override fun onSessionStartFailed(session: CastSession, error: Int) {
                    setRemoteMediaClient(null)
                }

                override fun onSessionStarted(session: CastSession, sessionId: String) {
                    setRemoteMediaClient(session.remoteMediaClient)
                }

                override fun onSessionSuspended(session: CastSession, error: Int) {
                    setRemoteMediaClient(null)
                }
            }

        // endregion

        // region interface --------------------------------------------------------------

        interface Listener : CaptionControlDialog.Listener {
            /**
             * Called only while a media session exists.
             */
            fun onCaptionButtonClick()

            /**
             * Called for each tap on the cast route button.
             */
            fun onCastButtonClick()

            fun onCloseButtonClick()

            /**
             * Called after the 30000 ms forward seek has been requested by the controller.
             */
            fun onForwardButtonClick()

            /**
             * introduction skipping 버튼으로 인트로 건너뛰기에 성공했을 때 실행됨
             */
            fun onIntroSkipButtonClick()

            /**
             * Cast 컨트롤러의 Play와 Pause 버튼을 눌렀을 때 실행됨 (true 는 재생상태에서 누른 것, false 는 멈춤상태에서 누른 것)
             */
            fun onPlayPauseToggleButtonClick(to: Boolean)

            /**
             * Called after the 30000 ms rewind seek has been requested by the controller.
             */
            fun onRewindButtonClick()

            /**
             * Called only while a media session exists.
             */
            fun onVolumeButtonClick()
        }

        // endregion

        // region static --------------------------------------------------------------

        companion object {
            /**
             * Both the current position and the skip target must be strictly above this 1000 ms
             * value for the skip button to be enabled.
             */
            private const val MIN_SKIP_INTRO_POSITION_MS = 1 * 1000L
        }

        // endregion
    }
