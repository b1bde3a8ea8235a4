package com.nhn.android.navertv.player.controller.view

import com.nhn.android.navertv.player.controller.EventDispatcher

/**
 * Stateless, so one shared instance can serve every rewind click.
 */
internal object DispatchRewindClick : EventDispatcher.Dispatch<SimplePlayerControlView.Listener> {
    override fun action(listener: SimplePlayerControlView.Listener) {
        listener.onRewindClick()
    }
}
