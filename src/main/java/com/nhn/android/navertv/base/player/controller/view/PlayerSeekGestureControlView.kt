package com.nhn.android.navertv.base.player.controller.view

import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewConfigurationCompat
import com.nhn.android.navertv.base.databinding.ViewPlayerSeekGestureControlBinding
import com.nhn.android.navertv.base.listener.BaseEventDispatcher
import com.nhn.android.navertv.base.player.player.PlayerUtils
import com.nhn.android.navertv.base.statistics.AceClientManager
import com.nhn.android.navertv.base.statistics.ace.NewAction
import com.nhn.android.navertv.base.statistics.ace.NewCategory
import com.nhn.android.navertv.base.statistics.ace.NewScreen
import com.nhn.android.navertv.base.utils.extensions.clamp
import com.nhn.android.navertv.base.utils.extensions.ObjectExtensions
import kotlin.math.abs

/**
 * Player's gesture control view for handling seek gesture.
 */
class PlayerSeekGestureControlView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : PlayerGestureControlView(context, attrs, defStyleAttr) {

    // view binding
    private val binding = ViewPlayerSeekGestureControlBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * [PlayerSeekGestureControlView] 에서 발생하는 각종 이벤트에 대한 리스너 핸들 한다.
     *
     * Handles events dispatched from [PlayerSeekGestureControlView].
     */
    interface GestureSeekListener {

        /**
         * Called when a seek gesture ends with a target position different from the start position.
         *
         * @param fromPosition current player position on gesture started
         * @param toPosition next player position based on gesture -> `fromPosition` + `deltaPosition`
         */
        fun onGestureSeek(fromPosition: Int, toPosition: Int) {}

        class EventDispatcher : BaseEventDispatcher<GestureSeekListener>() {

            fun dispatchGestureSeek(fromPosition: Int, toPosition: Int) {
                dispatchAll { listener ->
                    listener.onGestureSeek(fromPosition, toPosition)
                }
            }
        }
    }

    // [START] region event dispatcher
    private val eventDispatcher = GestureSeekListener.EventDispatcher()

    /** 전달받은 [GestureSeekListener] 의 gesture seek 이벤트를 전달받기 위해 등록한다. */
    fun addGestureSeekListener(listener: GestureSeekListener) {
        eventDispatcher.addListener(listener)
    }
    // [END] region event dispatcher

    /**
     * Weight divides full position range to factor that represent the speed of gesture seek.
     */
    companion object {
        /**
         * Divisor for drag-to-seconds: higher values make seeking slower per pixel.
         */
        private const val SEEKING_GESTURE_WEIGHT = 3
        private const val END_SEEKING_MARGIN_SEC = 5
    }

    /** Minimum horizontal distance before a move is treated as a seek gesture */
    private var horizontalScrollFactor: Float =
        ViewConfigurationCompat.getScaledHorizontalScrollFactor(
            ViewConfiguration.get(context), context
        )

    /** position on gesture start */
    private var playerPositionOnGestureStart = 0

    /** target seek position on seek gesture changed */
    private var toPosition = 0
    private fun handleGestureDetected(start: PointF, end: PointF) {
        // main seek delta position value
        val deltaX = end.x - start.x

        // main seek translation factor
        val runningTimeSec = player!!.runningTimeToSec - END_SEEKING_MARGIN_SEC
        // Maps the drag to seconds: a full-width drag spans a third of the seekable range.
        // Example: width 1000px, drag 300px, range 600s gives 300/1000*600/3 = 60s.
        var deltaPosition = (deltaX / boundTouchView.width * 1f * runningTimeSec / SEEKING_GESTURE_WEIGHT).toInt()
        // Trims the delta so the delta text matches the clamped target. Forward seeks stop at the
        // end of the range, and backward seeks stop at 0.
        if (deltaPosition > 0 && playerPositionOnGestureStart + deltaPosition - runningTimeSec > 0) {
            deltaPosition = runningTimeSec - playerPositionOnGestureStart
        } else if (deltaPosition < 0) {
            if (playerPositionOnGestureStart + deltaPosition < 0) {
                deltaPosition = -playerPositionOnGestureStart
            }
        }

        toPosition = (playerPositionOnGestureStart + deltaPosition).clamp(0, runningTimeSec).toInt()

        binding.seekTimeText.text = PlayerUtils.formatPlayingTime(toPosition)
        binding.seekTimeDeltaText.text = getDeltaPositionText(deltaPosition)
    }

    /**
     * A zero delta is shown with a plus sign.
     */
    private fun getDeltaPositionText(deltaPosition: Int): String {
        val deltaFormatted = PlayerUtils.formatPlayingTime(abs(deltaPosition))
        return if (deltaPosition < 0) {
            "-$deltaFormatted"
        } else {
            "+$deltaFormatted"
        }
    }

    // ----------------------- Template method for PlayerGestureControlView Start ---------------------

    override fun onCreateGestureHideAction(): Runnable {
        return Runnable {
            binding.seekTimeTextContainer.visibility = INVISIBLE
        }
    }

    override fun onCreateGestureShowAction(): Runnable {
        return Runnable {
            binding.seekTimeTextContainer.visibility = VISIBLE
        }
    }

    override fun onGestureTouchEvent(event: MotionEvent): Boolean {
        // Without a player nothing is tracked or consumed.
        if (ObjectExtensions.isNull(player)) {
            return false
        }

        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Capped to the same upper bound toPosition is clamped to. A drag that nets zero
                // delta then yields toPosition equal to the start, so nothing is dispatched.
                playerPositionOnGestureStart = player!!.currentPlayTimeToSec.coerceAtMost(
                    player!!.runningTimeToSec - END_SEEKING_MARGIN_SEC
                )
            }
            MotionEvent.ACTION_MOVE -> {
                val p = pointOf(event)
                // Seek gesture 로 인식하기 위해 먼저 detecting 판단한다.
                // 즉 seek gesture 로 판단되었을 때만 이벤트를 소비한다.
                if (absDistancePointBetween(gestureStartPointF!!, p).x > horizontalScrollFactor || isGestureDetecting()) {
                    if (isGestureIdle()) gestureState = GestureState.DETECTING

                    // compute variable to change player position
                    handleGestureDetected(gestureStartPointF!!, p)
                    // Consumes the event only once the move counts as a seek.
                    return true
                } else {
                    // seek gesture 로 판단되기 전 까지는 다른 gesture 이벤트처리를 위해 입력을
                    // 그대로 보존한다.
                    return false
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Must run before the state reset below, since isGestureDetecting reads the
                // current state.
                if (isGestureDetecting() && playerPositionOnGestureStart != toPosition) {
                    // state 를 바꾸기 전에 "detecting" 상태라면 seek 이벤트가 발생한 시점일 때만
                    // 해당 이벤트를 dispatch 한다, 즉 seek 이 발생하지 않았으면 dispatch 하지 않는다.
                    eventDispatcher.dispatchGestureSeek(playerPositionOnGestureStart, toPosition)
                }
                gestureState = GestureState.IDLE
            }
            else -> return false
        }
        // DOWN, UP and CANCEL are never consumed, so other gesture handlers still see the full
        // sequence.
        return false
    }

    /**
     * Re-reads the threshold, since the scaled value depends on the current display configuration.
     */
    override fun onInvalidateGestureConfiguration() {
        horizontalScrollFactor = ViewConfigurationCompat.getScaledHorizontalScrollFactor(
            ViewConfiguration.get(context), context
        )
    }

    override val boundTouchView: ConstraintLayout get() {
        return binding.seekTouchLayer
    }
    // ----------------------- Template method for PlayerGestureControlView End -----------------------

    class NClickImpl : GestureSeekListener {
        /**
         * The dispatcher only fires when the positions differ, so from this view the else branch
         * always means a backward seek.
         */
        override fun onGestureSeek(fromPosition: Int, toPosition: Int) {
            AceClientManager.INSTANCE.sendNClick(
                NewScreen.PLAYER,
                NewCategory.GESTURE_SEEK,
                if (fromPosition < toPosition) NewAction.FORWARD
                else NewAction.BACKWARD
            )
        }
    }
}
