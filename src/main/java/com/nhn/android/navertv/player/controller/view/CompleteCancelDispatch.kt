/*
 * Delivers the complete-cancel event to a completion listener; it carries no payload.
 */
package com.nhn.android.navertv.player.controller.view

import com.nhn.android.navertv.base.listener.EventDispatcher
import com.nhn.android.navertv.base.player.controller.view.PlayerCompletionControlView

/**
 * Holds no state, so the single instance can serve every dispatch.
 */
internal object CompleteCancelDispatch : EventDispatcher.Dispatch<PlayerCompletionControlView.CompletionListener> {

    override fun action(listener: PlayerCompletionControlView.CompletionListener) {
        listener.onCompleteCancel()
    }
}
