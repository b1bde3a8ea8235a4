/*
 * Delivers the finish-player event to a completion listener; it carries no payload.
 */
package com.nhn.android.navertv.player.controller.view

import com.nhn.android.navertv.base.listener.EventDispatcher
import com.nhn.android.navertv.base.player.controller.view.PlayerCompletionControlView

/**
 * Holds no state, so the one instance is reused for every dispatch.
 */
internal object FinishPlayerDispatch : EventDispatcher.Dispatch<PlayerCompletionControlView.CompletionListener> {

    override fun action(listener: PlayerCompletionControlView.CompletionListener) {
        listener.onFinishPlayer()
    }
}
