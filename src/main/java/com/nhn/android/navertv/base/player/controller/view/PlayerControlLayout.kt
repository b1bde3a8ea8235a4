/*
 * Hosts the player's control overlay. It collects the PlayerControlView children, gives them one
 * shared PlayerControlHandler, and passes player, full-screen mode, lock, visibility and dim state
 * to all of them. Touches go first to those children; if none claims one, a gesture detector takes
 * it, and a confirmed single tap posts handler messages that come back into the visibility setter.
 * A player listener enables control handling once the player is playable and disables it, hiding
 * and unlocking the controls, when the player ends, fails or is released. Touches do nothing until
 * setPlayer or a PREPARED event sets isControlEnabled, which starts false.
 */
package com.nhn.android.navertv.base.player.controller.view

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.core.view.GestureDetectorCompat
import com.nhn.android.navertv.base.databinding.LayoutPlayerControlBinding
import com.nhn.android.navertv.base.player.constants.FullScreenMode
import com.nhn.android.navertv.base.player.constants.PlayerState
import com.nhn.android.navertv.base.player.player.PlayerEventListener
import com.nhn.android.navertv.base.player.player.ReadOnlyPlayer
import com.nhn.android.navertv.base.utils.extensions.isNotNull
import androidx.annotation.UiThread
import kotlin.jvm.JvmOverloads
import java.util.concurrent.CopyOnWriteArrayList

class PlayerControlLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var fullScreenMode: FullScreenMode
    private lateinit var player: ReadOnlyPlayer
    /**
     * Child that claimed the current gesture; later events go only to it until it returns false.
     */
    private var touchEventTarget: PlayerControlView? = null
    private var isControlEnabled = false
    private var isShownControl = false
    private var isLocked = false
    private var isDimmedVisible = false

    /**
     * With attachToRoot true, the layout's own views such as backgroundLayer and dimmedCover are
     * added as children before any XML-declared ones.
     */
    private val binding = LayoutPlayerControlBinding.inflate(LayoutInflater.from(context), this, true)
    private val controlHandler = PlayerControlHandler(this)
    /**
     * Copy-on-write, so the dispatch loops iterate over a fixed snapshot of the list.
     */
    private val childControlViews = CopyOnWriteArrayList<PlayerControlView>()
    private val gestureDetector = GestureDetectorCompat(context, OnGestureListenerImpl(), controlHandler)

    private fun dispatchControlTouchEvent(motionEvent: MotionEvent): Boolean {
        return if (touchEventTarget.isNotNull) {
            touchEventTarget!!.onControlTouchEvent(motionEvent).apply {
                if (!this) {
                    touchEventTarget = null
                }
            }
        } else {
            var handle = false
            // Every child sees the event; handle ends as the last child's result, and
            // touchEventTarget as the last child that returned true.
            childControlViews.forEach {
                handle = it.onControlTouchEvent(motionEvent)
                if (handle) {
                    touchEventTarget = it
                }
            }
            handle
        }
    }

    private fun dispatchSetControlLock(isLocked: Boolean) {
        childControlViews.forEach {
            it.isControlLock = isLocked
        }
    }

    private fun dispatchSetControlVisibility(isVisible: Boolean) {
        childControlViews.forEach {
            it.isControlVisible = isVisible
        }
    }

    private fun dispatchSetDimmedVisibility(isVisible: Boolean) {
        childControlViews.forEach {
            it.isDimmedVisible = isVisible
        }
    }

    private fun dispatchSetFullScreenMode(fullScreenMode: FullScreenMode) {
        childControlViews.forEach {
            it.fullScreenMode = fullScreenMode
        }
    }

    private fun dispatchSetPlayer(player: ReadOnlyPlayer) {
        childControlViews.forEach {
            it.player = player
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Only direct children are scanned, so a control nested deeper gets no handler and no
        // state.
        for (i in 0 until childCount) {
            val childView = getChildAt(i)
            if (childView is PlayerControlView) {
                childView.controlHandler = controlHandler
                childControlViews.add(childView)
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning true while disabled still consumes the touch, so it is not passed on to the
        // parent.
        if (!isControlEnabled) {
            return true
        }
        return if (dispatchControlTouchEvent(event)) {
            true
        } else {
            // The detector's result is ignored; returning true keeps ACTION_DOWN claimed, so the
            // rest of the gesture, which a tap needs to be confirmed, keeps arriving.
            gestureDetector.onTouchEvent(event)
            true
        }
    }

    @UiThread
    fun setControlLock(isLocked: Boolean) {
        this.isLocked = isLocked
        dispatchSetControlLock(isLocked)
        requestLayout()
    }

    @UiThread
    fun setControlVisibility(isShownControl: Boolean) {
        this.isShownControl = isShownControl
        binding.backgroundLayer.visibility = if (isShownControl) VISIBLE else INVISIBLE
        dispatchSetControlVisibility(isShownControl)
        requestLayout()
    }

    @UiThread
    fun setDimmedVisibility(isDimmedVisible: Boolean) {
        this.isDimmedVisible = isDimmedVisible
        binding.dimmedCover.visibility = if (isDimmedVisible) VISIBLE else INVISIBLE
        dispatchSetDimmedVisibility(isDimmedVisible)
        requestLayout()
    }

    fun setFullScreenMode(fullScreenMode: FullScreenMode) {
        this.fullScreenMode = fullScreenMode
        dispatchSetFullScreenMode(fullScreenMode)
    }

    fun setPlayer(player: ReadOnlyPlayer) {
        this.player = player
        // Each call adds a new listener, and each listener removes itself only when its player
        // reports a released state.
        this.player.addPlayerEventListener(PlayerEventListenerImpl())
        dispatchSetPlayer(player)

        // A listener added now cannot see events already fired, so a player that is already
        // playable enables the controls here.
        if (player.isPlayableState()) {
            isControlEnabled = true
        }
    }

    private inner class PlayerEventListenerImpl : PlayerEventListener {
        private var prevPlayerState: PlayerState = PlayerState.IDLE

        override fun onPlayerStateChanged(playerState: PlayerState) {
            when (playerState) {
                PlayerState.PREPARED -> {
                    isControlEnabled = true
                }

                PlayerState.PLAYING, PlayerState.PAUSED -> {
                    // Re-enables controls when playback resumes from a state whose isEnded is
                    // true, such as a replay after ENDED.
                    if (prevPlayerState.isEnded) {
                        isControlEnabled = true
                    }
                }

                PlayerState.ENDED, PlayerState.ERROR, PlayerState.RELEASED -> {
                    // The guard runs the teardown once, so ERROR followed by RELEASED hides only
                    // on the first; clearAllRequest goes first so that a pending delayed show or
                    // hide cannot arrive after the hide and unlock queued next.
                    if (isControlEnabled) {
                        isControlEnabled = false
                        controlHandler.clearAllRequest()
                        controlHandler.requestHideControlLayout()
                        controlHandler.requestUnlockControl()
                    }
                }

                else -> {
                    // NO-OP
                }
            }

            prevPlayerState = playerState
            // Removing the listener on release stops further callbacks from that player into this
            // layout.
            if (playerState.isReleased) {
                player.removePlayerEventListener(this)
            }
        }
    }

    private inner class OnGestureListenerImpl : GestureDetector.SimpleOnGestureListener() {

        /**
         * Runs only after the detector rules out a double tap. Visible controls are hidden at
         * once; hidden ones are shown, then set to hide after 3000 ms.
         */
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            if (!isControlEnabled) {
                return false
            }

            if (isLocked) {
                if (isShownControl) {
                    controlHandler.requestHideControlLayout()
                } else {
                    controlHandler.requestShowControlLayout()
                    controlHandler.requestHideControlLayoutDelayed()
                }
            } else {
                if (isShownControl) {
                    controlHandler.requestHideControlLayout()
                } else {
                    controlHandler.requestShowControlLayout()
                    controlHandler.requestHideControlLayoutDelayed()
                }
            }
            return false
        }
    }
}
