/*
 * Signals a rewind-button click to a control-view listener through its onRewindClick callback.
 */
package com.nhn.android.navertv.player.controller.view

import com.nhn.android.navertv.base.listener.EventDispatcher
import com.nhn.android.navertv.base.player.controller.view.SimplePlayerControlView

/**
 * An object because it holds no state, so the same single instance is reused for every rewind
 * click.
 */
internal object DispatchRewindClick : EventDispatcher.Dispatch<SimplePlayerControlView.Listener> {
    override fun action(listener: SimplePlayerControlView.Listener) {
        listener.onRewindClick()
    }
}
