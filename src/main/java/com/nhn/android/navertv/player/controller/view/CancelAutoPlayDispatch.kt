/*
 * Delivers the cancel-auto-play event to a completion listener; it carries no payload.
 */
package com.nhn.android.navertv.player.controller.view

import com.nhn.android.navertv.base.listener.EventDispatcher
import com.nhn.android.navertv.base.player.controller.view.PlayerCompletionControlView

/**
 * Stateless object, so one shared instance serves every dispatch.
 */
internal object CancelAutoPlayDispatch : EventDispatcher.Dispatch<PlayerCompletionControlView.CompletionListener> {
    override fun action(listener: PlayerCompletionControlView.CompletionListener) {
        listener.onCancelAutoPlay()
    }
}
