/*
 * Turns show, hide, lock, unlock, dim and undim requests into Handler messages that call back into
 * the owning PlayerControlLayout on this Handler's Looper thread. Each request first removes any
 * pending message of the same kind, so at most one of each is queued and a repeat replaces rather
 * than stacks. Hide alone has a delayed form, which lets a tap show the controls and schedule
 * their auto-hide. Child control views can also queue their own runnables on the same queue.
 */
package com.nhn.android.navertv.base.player.controller.view

import android.os.Handler
import android.os.Message

/**
 * Handler() with no Looper binds to the constructing thread's Looper, so it must be built on a
 * thread that has one, as the layout does during view construction.
 */
class PlayerControlHandler(
    private val playerControlLayout: PlayerControlLayout
) : Handler(), PlayerControl.ControlHandler {

    override fun clearAllRequest() {
        // A null token removes every pending message and every runnable of this handler, including
        // those queued through postAction.
        removeCallbacksAndMessages(null)
    }

    override fun cancelHideControlLayout() {
        // Only a hide that is still pending is dropped; one already delivered is not undone.
        removeMessages(HANDLER_MESSAGE_WHAT_HIDE)
    }

    override fun handleMessage(msg: Message) {
        // Any other what value falls through without effect.
        when (msg.what) {
            HANDLER_MESSAGE_WHAT_SHOW -> {
                playerControlLayout.setControlVisibility(true)
            }

            HANDLER_MESSAGE_WHAT_HIDE -> {
                playerControlLayout.setControlVisibility(false)
            }

            HANDLER_MESSAGE_WHAT_LOCK -> {
                playerControlLayout.setControlLock(true)
            }

            HANDLER_MESSAGE_WHAT_UNLOCK -> {
                playerControlLayout.setControlLock(false)
            }

            HANDLER_MESSAGE_WHAT_DIMMED -> {
                playerControlLayout.setDimmedVisibility(true)
            }

            HANDLER_MESSAGE_WHAT_UNDIMMED -> {
                playerControlLayout.setDimmedVisibility(false)
            }
        }
    }

    override fun postAction(runnable: Runnable?) {
        // A null runnable is ignored rather than posted.
        runnable?.let { post(runnable) }
    }

    override fun postActionDelayed(runnable: Runnable?, delayMillis: Long) {
        runnable?.let { postDelayed(runnable, delayMillis) }
    }

    override fun removeAction(runnable: Runnable?) {
        runnable?.let { removeCallbacks(runnable) }
    }

    override fun requestDimmed() {
        removeMessages(HANDLER_MESSAGE_WHAT_DIMMED)
        sendEmptyMessage(HANDLER_MESSAGE_WHAT_DIMMED)
    }

    override fun requestHideControlLayout() {
        removeMessages(HANDLER_MESSAGE_WHAT_HIDE)
        sendEmptyMessage(HANDLER_MESSAGE_WHAT_HIDE)
    }

    override fun requestHideControlLayoutDelayed() {
        requestHideControlLayoutDelayed(DEFAULT_HIDE_DELAY_MS)
    }

    override fun requestHideControlLayoutDelayed(delayMillis: Long) {
        // Removing first restarts the countdown: two 3000 ms requests made 1000 ms apart hide
        // once, 3000 ms after the second.
        removeMessages(HANDLER_MESSAGE_WHAT_HIDE)
        sendEmptyMessageDelayed(HANDLER_MESSAGE_WHAT_HIDE, delayMillis)
    }

    override fun requestLockControl() {
        removeMessages(HANDLER_MESSAGE_WHAT_LOCK)
        sendEmptyMessage(HANDLER_MESSAGE_WHAT_LOCK)
    }

    override fun requestShowControlLayout() {
        removeMessages(HANDLER_MESSAGE_WHAT_SHOW)
        sendEmptyMessage(HANDLER_MESSAGE_WHAT_SHOW)
    }

    override fun requestUndimmed() {
        removeMessages(HANDLER_MESSAGE_WHAT_UNDIMMED)
        sendEmptyMessage(HANDLER_MESSAGE_WHAT_UNDIMMED)
    }

    override fun requestUnlockControl() {
        removeMessages(HANDLER_MESSAGE_WHAT_UNLOCK)
        sendEmptyMessage(HANDLER_MESSAGE_WHAT_UNLOCK)
    }

    companion object {
        /**
         * Auto-hide delay that a tap uses after showing the controls.
         */
        private const val DEFAULT_HIDE_DELAY_MS = 3000L

        /**
         * Private what codes, so only this handler sends and reads them.
         */
        private const val HANDLER_MESSAGE_WHAT_SHOW = 10
        private const val HANDLER_MESSAGE_WHAT_HIDE = 11
        private const val HANDLER_MESSAGE_WHAT_LOCK = 12
        private const val HANDLER_MESSAGE_WHAT_UNLOCK = 13
        private const val HANDLER_MESSAGE_WHAT_DIMMED = 14
        private const val HANDLER_MESSAGE_WHAT_UNDIMMED = 15
    }
}
