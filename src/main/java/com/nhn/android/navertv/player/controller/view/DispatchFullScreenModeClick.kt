/*
 * Reports a full-screen mode button click to a control-view listener, passing along the mode value
 * captured when the dispatch was built.
 */
package com.nhn.android.navertv.player.controller.view

import com.nhn.android.navertv.base.player.constants.FullScreenMode
import com.nhn.android.navertv.base.listener.EventDispatcher
import com.nhn.android.navertv.base.player.controller.view.SimplePlayerControlView

/**
 * The mode is fixed at construction and handed unchanged to whatever listener action receives, so
 * reuse repeats the same mode.
 */
internal class DispatchFullScreenModeClick(private val currentFullScreenMode: FullScreenMode) : EventDispatcher.Dispatch<SimplePlayerControlView.Listener> {
    override fun action(listener: SimplePlayerControlView.Listener) {
        listener.onFullScreenModeClick(currentFullScreenMode)
    }
}
