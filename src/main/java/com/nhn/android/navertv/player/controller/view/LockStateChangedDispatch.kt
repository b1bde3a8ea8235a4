/*
 * Wraps a lock flag so the event dispatcher can deliver it to a title-menu listener through the
 * shared Dispatch interface.
 */
package com.nhn.android.navertv.player.controller.view

import com.nhn.android.navertv.base.listener.EventDispatcher
import com.nhn.android.navertv.base.player.controller.view.PlayerTitleMenuControlView

/**
 * Holds one immutable flag, so each new lock state needs a new instance.
 */
internal class LockStateChangedDispatch(
    private val isLocked: Boolean
) : EventDispatcher.Dispatch<PlayerTitleMenuControlView.Listener> {
    override fun action(listener: PlayerTitleMenuControlView.Listener) {
        listener.onLockStateChanged(isLocked)
    }
}
