/*
 * A player control view base that turns touches into a two-state gesture (idle or detecting) and
 * runs subclass-supplied show and hide runnables through controlHandler. onControlTouchEvent
 * accepts a gesture only when it starts with ACTION_DOWN inside boundTouchView's hit rect and
 * outside the system bars. It then records the start point and hands each later event to
 * onGestureTouchEvent. Subclasses drive gestureState: entering DETECTING hides the controls and
 * posts the show action, while leaving it clears the start point and posts the hide action. A
 * player listener added in onSetPlayer turns gestures off and hides the view on ENDED, and turns
 * them back on when the player becomes playable again.
 */
package com.nhn.android.navertv.base.player.controller.view

import android.content.Context
import android.content.res.Configuration
import android.graphics.PointF
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.Surface
import android.view.View
import com.nhn.android.navertv.base.player.constants.PlayerState
import com.nhn.android.navertv.base.player.player.PlayerEventListener
import com.nhn.android.navertv.base.player.player.ReadOnlyPlayer
import com.nhn.android.navertv.base.utils.DisplayUtils
import com.nhn.android.navertv.base.utils.extensions.isNull
import kotlin.math.abs

abstract class PlayerGestureControlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PlayerControlView(context, attrs, defStyleAttr) {

    companion object {
        private const val DEFAULT_GESTURE_HIDE_DELAY_MILLIS = 500L
    }

    protected var gestureEnabled = false

    enum class GestureState {
        IDLE,
        DETECTING
    }

    protected abstract val boundTouchView: View
    protected open val gestureHideDelayMillis: Long
        get() = DEFAULT_GESTURE_HIDE_DELAY_MILLIS

    /**
     * The side effects run before the value is stored, so `field` still holds the old state; e.g.
     * DETECTING to IDLE posts the hide action after 500 ms by default, while IDLE to IDLE hides at
     * once.
     */
    protected var gestureState: GestureState = GestureState.IDLE
        set(value) {
            if (value == GestureState.DETECTING) {
                controlHandler.requestHideControlLayout()
                showGesture()
            } else {
                gestureStartPointF = null
                if (field == GestureState.DETECTING) {
                    hideGestureDelayed(gestureHideDelayMillis)
                } else {
                    hideGesture()
                }
            }
            field = value
        }

    /**
     * Set only by an accepted ACTION_DOWN; while it is null, every other event is left unconsumed.
     */
    protected var gestureStartPointF: PointF? = null

    private val gestureHitRect = Rect()
    /**
     * Built on first access from the subclass hook and then cached; stays null unless a subclass
     * overrides the hook.
     */
    private val gestureShowAction: Runnable? by lazy {
        onCreateGestureShowAction()
    }
    private val gestureHideAction: Runnable? by lazy {
        onCreateGestureHideAction()
    }

    /**
     * A new instance is registered on each onSetPlayer call, and it removes itself once the player
     * reaches RELEASED.
     */
    private inner class PlayerEventListenerImpl : PlayerEventListener {
        private var prevPlayerState = PlayerState.IDLE

        override fun onPlayerStateChanged(playerState: PlayerState) {
            when (playerState) {
                PlayerState.ENDED -> {
                    gestureEnabled = false
                    gestureState = GestureState.IDLE
                    setVisibility(View.INVISIBLE)
                }
                PlayerState.RELEASED -> {
                    player?.removePlayerEventListener(this)
                }
                else -> {
                    // do nothing
                }
            }

            // ENDED 이후 다시 재생 가능한 상태가 되면 제스처를 다시 활성화
            if (prevPlayerState.isEnded && player?.isPlayableState == true) {
                // This runs after the when and before prevPlayerState is updated, so it tests the
                // state that came just before this change.
                gestureEnabled = true
                setVisibility(View.VISIBLE)
            }

            prevPlayerState = playerState
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // Refreshed on every layout so the hit test uses boundTouchView's current bounds, which
        // are in its parent's coordinates.
        boundTouchView.getHitRect(gestureHitRect)
    }

    override fun onSetPlayer(player: ReadOnlyPlayer) {
        gestureEnabled = true

        player.addPlayerEventListener(PlayerEventListenerImpl())
    }

    override fun onControlVisibilityChanged(visible: Boolean) {
        // Shown controls always hide the gesture UI; hidden controls hide it only when no gesture
        // is running, so a gesture in progress stays visible.
        if (visible || isGestureIdle()) {
            hideGesture()
        }
    }

    override fun onLockStateChanged(locked: Boolean) {
        setVisibility(if(locked) View.INVISIBLE else View.VISIBLE)
    }

    final override fun onControlTouchEvent(motionEvent: MotionEvent): Boolean {
        if (!gestureEnabled) {
            return false
        }

        val actionMaskedEvent = motionEvent.actionMasked
        // Only ACTION_DOWN can start a gesture; other events that arrive without a recorded start
        // point are not consumed.
        if (actionMaskedEvent != MotionEvent.ACTION_DOWN && gestureStartPointF.isNull) {
            return false
        }

        return when (actionMaskedEvent) {
            // Extra fingers going down or up never reach the subclass; they are consumed only
            // while a gesture is detecting.
            MotionEvent.ACTION_POINTER_UP,
            MotionEvent.ACTION_POINTER_DOWN -> isGestureDetecting()
            else -> {
                // When the controls are locked, a new touch is refused, but a gesture that is
                // already detecting keeps receiving events.
                if (isControlLock && isGestureIdle()) {
                    return false
                }

                if (actionMaskedEvent == MotionEvent.ACTION_DOWN) {
                    val pointF =  pointOf(motionEvent)
                    // The checks use raw screen coordinates, so touches that start over the status
                    // bar or navigation bar are dropped.
                    if (isHitSystemUiArea(pointF)) {
                        gestureStartPointF = null
                        return false
                    }

                    if (!isInGestureHit(pointF)) {
                        gestureStartPointF = null
                        return false
                    }
                    gestureStartPointF = pointF
                }

                onGestureTouchEvent(motionEvent)
            }
        }
    }

    private fun isInGestureHit(pointF: PointF): Boolean {
        // The hit rect is in the parent's coordinates, so the screen point is shifted by the
        // parent's screen location first.
        val parentLocation = IntArray(2)
        (boundTouchView.parent as? View)?.getLocationOnScreen(parentLocation)
        // E.g. a touch at raw (300, 500) with the parent at screen (0, 200) is tested as (300,
        // 300).
        return gestureHitRect.contains(
            pointF.x.toInt() - parentLocation[0],
            pointF.y.toInt() - parentLocation[1]
        )
    }

    protected fun isGestureDetecting(): Boolean {
        return gestureState == GestureState.DETECTING
    }

    protected fun isGestureIdle(): Boolean {
        return gestureState == GestureState.IDLE
    }

    private fun isHitSystemUiArea(pointF: PointF): Boolean {
        return isHitNavigationBarArea(pointF) || isHitStatusBarArea(pointF)
    }

    private fun isHitStatusBarArea(pointF: PointF): Boolean {
        // The bound is inclusive, so a touch exactly on the bar's bottom edge counts as inside it.
        return pointF.y <= DisplayUtils.statusBarHeight
    }

    private fun isHitNavigationBarArea(pointF: PointF): Boolean {
        val navigationBarHeight = DisplayUtils.getNavigationBarHeight(context)
        // A reported height of zero or less never rejects a touch.
        if (navigationBarHeight <= 0) {
            return false
        }

        val x = pointF.x
        val y = pointF.y
        // The tested edge follows rotation: bottom at 0, right at 90, top at 180, left at 270;
        // e.g. at ROTATION_0 with a real height of 2400 and a 126 px bar, any y >= 2274 is
        // rejected.
        when (DisplayUtils.getRotation(context)) {
            Surface.ROTATION_0 -> {
                return y >= DisplayUtils.getRealSize(context).y - navigationBarHeight
            }
            Surface.ROTATION_90 -> {
                return x >= DisplayUtils.getRealSize(context).x - navigationBarHeight
            }
            Surface.ROTATION_180 -> {
                return y <= navigationBarHeight
            }
            Surface.ROTATION_270 -> {
                return x <= navigationBarHeight
            }
            else -> {
                return false
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)

        // Subclasses get this hook on both configuration and size changes; the base does nothing
        // here.
        onInvalidateGestureConfiguration()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        onInvalidateGestureConfiguration()
    }

    protected open fun onInvalidateGestureConfiguration() {
        // do nothing
    }

    protected abstract fun onGestureTouchEvent(event: MotionEvent): Boolean

    private fun showGesture() {
        // A pending hide is cancelled first so that a delayed hide from an earlier gesture cannot
        // fire after this show.
        controlHandler.removeAction(gestureHideAction)
        controlHandler.removeAction(gestureShowAction)
        controlHandler.postAction(gestureShowAction)
    }

    private fun hideGestureDelayed(delayMills: Long) {
        controlHandler.removeAction(gestureHideAction)
        // Removing the earlier post restarts the delay from the latest call.
        controlHandler.postActionDelayed(gestureHideAction, delayMills)
    }

    private fun hideGesture() {
        controlHandler.removeAction(gestureShowAction)
        controlHandler.removeAction(gestureHideAction)
        controlHandler.postAction(gestureHideAction)
    }

    protected open fun onCreateGestureShowAction(): Runnable? {
        // do nothing
        return null
    }

    protected open fun onCreateGestureHideAction(): Runnable? {
        // do nothing
        return null
    }

    protected fun pointOf(motionEvent: MotionEvent): PointF {
        // Raw coordinates are screen-relative, which matches the screen-based system bar and
        // hit-rect checks.
        return PointF(motionEvent.rawX, motionEvent.rawY)
    }

    /**
     * Returns absolute offsets per axis, not a Euclidean distance; e.g. from (10, 40) to (25, 20)
     * gives (15, 20).
     */
    protected fun absDistancePointBetween(fromPoint: PointF, toPoint: PointF): PointF {
        val movedX = abs(fromPoint.x - toPoint.x)
        val movedY = abs(fromPoint.y - toPoint.y)
        return PointF(movedX, movedY)
    }
}
