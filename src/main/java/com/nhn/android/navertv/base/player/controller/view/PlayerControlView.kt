/*
 * Base for each control widget placed directly inside PlayerControlLayout. The layout assigns its
 * handler, player, full-screen mode and lock, visibility and dim flags; each setter stores the
 * value and forwards it to an overridable hook, where subclasses update their UI. A subclass that
 * wants touches overrides onControlTouchEvent and returns true to keep receiving the rest of the
 * gesture.
 */
package com.nhn.android.navertv.base.player.controller.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import com.nhn.android.navertv.base.player.constants.FullScreenMode
import com.nhn.android.navertv.base.player.player.ReadOnlyPlayer
import kotlin.jvm.JvmOverloads

abstract class PlayerControlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), PlayerControl {

    private var isVisible = false
    private var isLocked = false

    /**
     * Set by PlayerControlLayout in onFinishInflate for direct children; reading it before then
     * throws.
     */
    override lateinit var controlHandler: PlayerControl.ControlHandler
    override lateinit var fullScreenMode: FullScreenMode
    override var player: ReadOnlyPlayer? = null
        set(value) {
            field = value
            // Assigning null stores it without calling onSetPlayer.
            value?.let {
                onSetPlayer(value)
            }
        }

    override var isControlLock: Boolean = false
        set(value) {
            field = value
            // Hooks fire on every assignment, even when the value is unchanged.
            onLockStateChanged(value)
        }

    override var isControlVisible: Boolean = false
        set(value) {
            field = value
            onControlVisibilityChanged(value)
        }

    override var isDimmedVisible: Boolean = false
        set(value) {
            field = value
            onDimmedVisibilityChanged(value)
        }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        requestApplyInsets()
    }

    override fun onControlTouchEvent(motionEvent: MotionEvent): Boolean {
        // NO-OP
        return false
    }

    protected open fun onControlVisibilityChanged(isVisible: Boolean) {
        // NO-OP
    }

    protected open fun onDimmedVisibilityChanged(isVisible: Boolean) {
        // NO-OP
    }

    protected open fun onLockStateChanged(isLocked: Boolean) {
        // NO-OP
    }

    protected open fun onSetControlHandler(controlHandler: PlayerControl.ControlHandler) {
        // NO-OP
    }

    protected open fun onSetPlayer(player: ReadOnlyPlayer) {
        // NO-OP
    }
}
