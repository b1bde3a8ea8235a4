/*
 * Delivers the replay event to a completion listener; it carries no payload.
 */
package com.nhn.android.navertv.player.controller.view

import com.nhn.android.navertv.base.listener.EventDispatcher
import com.nhn.android.navertv.base.player.controller.view.PlayerCompletionControlView

/**
 * Stateless, so this one object serves every replay dispatch.
 */
internal object ReplayDispatch : EventDispatcher.Dispatch<PlayerCompletionControlView.CompletionListener> {
    override fun action(listener: PlayerCompletionControlView.CompletionListener) {
        listener.onReplay()
    }
}
