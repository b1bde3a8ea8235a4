/*
 * Turns double taps near the left or right edge of the player into 10-second backward or forward
 * seeks, and drives their visual feedback. Touch events go through a GestureDetectorCompat into
 * OnGestureListenerImpl. An accepted double tap computes a signed delta, shows the target time,
 * tells listeners through the event dispatcher and starts a ripple on DoubleTapRippleEffectView.
 * The ripple's start and end callbacks then start or stop the matching frame animation and
 * broadcast the active state. onInvalidateGestureConfiguration rebuilds the detector and the
 * cached screen width.
 */
package com.nhn.android.navertv.base.player.controller.view

import android.content.Context
import android.graphics.PointF
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowInsets
import androidx.core.view.GestureDetectorCompat
import com.nhn.android.navertv.base.databinding.ViewPlayerDoubleTapSeekControlBinding
import com.nhn.android.navertv.base.listener.BaseEventDispatcher
import com.nhn.android.navertv.base.player.player.PlayerUtils
import com.nhn.android.navertv.base.statistics.AceClientManager
import com.nhn.android.navertv.base.statistics.ace.NewAction
import com.nhn.android.navertv.base.statistics.ace.NewCategory
import com.nhn.android.navertv.base.statistics.ace.NewScreen
import com.nhn.android.navertv.base.ui.view.DoubleTapRippleEffectView
import com.nhn.android.navertv.base.utils.DisplayUtils
import com.nhn.android.navertv.base.utils.extensions.isNull
import com.nhn.android.navertv.base.window.PlayerWindowInsetApplier

/**
 * Handles double tap gesture for seeking
 */
class PlayerDoubleTapGestureControlView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : PlayerGestureControlView(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Taps count only in the outer 40% bands. On a 1080 px wide screen that means x < 432 or x
         * > 648, so the middle 20% is ignored.
         */
        private const val DOUBLE_TAP_ACCEPTABLE_AREA_FACTOR = 0.4f // 40% from the start
        private const val DOUBLE_TAP_SEEK_DELTA_AMOUNT = 10 // from current playing position. unit second
    }

    private val binding =
        ViewPlayerDoubleTapSeekControlBinding.inflate(LayoutInflater.from(context), this, true)

    private val playerWindowInsetApplier = PlayerWindowInsetApplier(binding.seekAnimationContainer)

    private val onGestureListener = OnGestureListenerImpl()
    private val eventDispatcher = DoubleTapListener.EventDispatcher()

    private var gestureDetector: GestureDetectorCompat = GestureDetectorCompat(context, onGestureListener)
    /**
     * Cached width, read only by isAcceptableDoubleTapArea. isForwardDoubleTap reads the real size
     * again on each call.
     */
    private var screenWidthPx = DisplayUtils.getRealSize(context).x

    override val boundTouchView: View
        get() = this

    init {
        // The seek animation and the active-state broadcast follow the ripple's lifecycle, not the
        // tap itself.
        binding.rippleEffectView.setOnRippleEffectStateListener(object: DoubleTapRippleEffectView.OnRippleEffectStateListener {
            override fun onRippleEffectStart(tapSide: DoubleTapRippleEffectView.TapSide) {
                binding.setIsLeft(tapSide.isLeft)
                startSeekAnimation(tapSide.isLeft)
                eventDispatcher.dispatchDoubleTapStateChanged(true)
            }

            override fun onRippleEffectEnd(tapSide: DoubleTapRippleEffectView.TapSide) {
                binding.setIsLeft(tapSide.isLeft)
                stopSeekAnimation(tapSide.isLeft)
                eventDispatcher.dispatchDoubleTapStateChanged(false)
            }

        })
    }

    override fun onInvalidateGestureConfiguration() {
        gestureDetector = GestureDetectorCompat(context, onGestureListener)
        screenWidthPx = DisplayUtils.getRealSize(context).x
    }

    /**
     * Always returns false, whatever the detector reports. Without a player, events never reach
     * the detector, so no seek can start.
     */
    override fun onGestureTouchEvent(event: MotionEvent): Boolean {
        return when {
            player.isNull -> false
            else -> {
                gestureDetector.onTouchEvent(event)
                false
            }
        }
    }

    override fun onApplyWindowInsets(insets: WindowInsets?): WindowInsets? {
        playerWindowInsetApplier.apply(insets)
        return super.onApplyWindowInsets(insets)
    }

    override fun onCreateGestureShowAction() = Runnable {
        binding.setIsDoubleTapEffectInProgress(true)
        // Resets the DETECTING state that onDoubleTap sets before handling the tap.
        gestureState = GestureState.IDLE
    }

    override fun onCreateGestureHideAction() = Runnable {
        binding.setIsDoubleTapEffectInProgress(false)
    }

    private fun doDoubleTapSeeking(seekDelta : Int) {
        if (player.isNull) {
            return
        }

        val playTimeSec = player!!.currentPlayTimeToSec
        // The target is clamped at zero. At 5 s, a backward tap gives 5 - 10 = -5, which becomes
        // 0, and listeners get (5, 0).
        val seekPositionSec = (playTimeSec + seekDelta).coerceAtLeast(0)

        binding.seekTimeText.text = PlayerUtils.formatPlayingTime(seekPositionSec)

        // At 0 s, a backward tap still updates the time text but notifies no one, because the
        // clamped target equals the current time.
        if (playTimeSec != seekPositionSec) {
            eventDispatcher.dispatchDoubleTapSeek(playTimeSec, seekPositionSec)
        }
    }

    /**
     * Returns null when the view's background is not an AnimationDrawable, which makes start and
     * stop do nothing.
     */
    private fun getSeekAnimationDrawable(isLeft : Boolean): AnimationDrawable? {
        return when (isLeft) {
            true -> binding.backwardAnimation
            else -> binding.forwardAnimation
        }.background as? AnimationDrawable
    }

    /**
     * A tap at x = 900 on a 1080 px screen is past 540, so the delta is +10. A tap at x = 100
     * gives -10.
     */
    private fun getDoubleTapSeekingDelta(doubleTapPositionX: Int) =
        DOUBLE_TAP_SEEK_DELTA_AMOUNT * (if (isBackwardDoubleTap(doubleTapPositionX)) -1 else 1)

    private fun isAcceptableDoubleTapArea(point: PointF): Boolean {
        val x = point.x
        return x < (screenWidthPx * DOUBLE_TAP_ACCEPTABLE_AREA_FACTOR).toInt() ||
               x > (screenWidthPx * (1 - DOUBLE_TAP_ACCEPTABLE_AREA_FACTOR)).toInt()
    }

    private fun isBackwardDoubleTap(doubleTapPositionX: Int) =
        !isForwardDoubleTap(doubleTapPositionX)

    /**
     * The comparison is strict, so x exactly at the midpoint counts as backward. The central band
     * already rejects such taps.
     */
    private fun isForwardDoubleTap(doubleTapPositionX: Int) =
        doubleTapPositionX > DisplayUtils.getRealSize(context).x / 2

    private fun handleGestureDetected(point: PointF) {
        doDoubleTapSeeking(getDoubleTapSeekingDelta(point.x.toInt()))
        performDoubleTapEffect(point)
    }

    private fun startSeekAnimation(isLeft : Boolean) {
        getSeekAnimationDrawable(isLeft)?.start()
    }

    private fun stopSeekAnimation(isLeft : Boolean) {
        getSeekAnimationDrawable(isLeft)?.stop()
    }

    private fun performDoubleTapEffect(point: PointF) {
        binding.rippleEffectView.resetAndPerformEffect(point.x, point.y)
    }

    fun addDoubleTapListener(listener: DoubleTapListener?) {
        eventDispatcher.addListener(listener)
    }

    fun removeDoubleTapStateListener(listener: DoubleTapListener?) {
        eventDispatcher.removeListener(listener)
    }

    interface DoubleTapListener {
        /**
         * The methods have empty default bodies, so a listener overrides only the callbacks it
         * needs.
         */
        fun onDoubleTapSeek(fromSec: Int, toSec: Int) {}
        fun onDoubleTapStateChanged(isActive: Boolean) {}

        /**
         * Each dispatch method passes the same event to every listener registered through
         * addDoubleTapListener.
         */
        class EventDispatcher : BaseEventDispatcher<DoubleTapListener>() {
            fun dispatchDoubleTapSeek(fromSec: Int, toSec: Int) {
                dispatchAll { listener -> listener.onDoubleTapSeek(fromSec, toSec) }
            }

            fun dispatchDoubleTapStateChanged(isActive: Boolean) {
                dispatchAll { listener -> listener.onDoubleTapStateChanged(isActive) }
            }
        }

    }

    private inner class OnGestureListenerImpl : GestureDetector.SimpleOnGestureListener() {

        override fun onDown(e: MotionEvent): Boolean {
            return true
        }

        override fun onDoubleTap(motionEvent: MotionEvent): Boolean {
            val point = pointOf(motionEvent)

            if (isAcceptableDoubleTapArea(point)) {
                // The state is set before the seek and ripple run, and the show action later
                // returns it to IDLE.
                gestureState = GestureState.DETECTING
                handleGestureDetected(point)
                return true
            }
            // A double tap in the central band reports no handling and triggers no seek or ripple.
            return false
        }

    }

    /**
     * Sends a statistics click for each seek. fromSec < toSec is recorded as FORWARD and anything
     * else as BACKWARD. This view never dispatches equal values, so BACKWARD only arrives here for
     * real backward seeks.
     */
    class NClickImpl : DoubleTapListener {

        override fun onDoubleTapSeek(fromSec: Int, toSec: Int) {
            AceClientManager.INSTANCE.sendNClick(NewScreen.PLAYER, NewCategory.GESTURE_DOUBLE_TAP,
                when {
                    (fromSec < toSec) -> NewAction.FORWARD
                    else -> NewAction.BACKWARD
                }
            )
        }
    }
}
