/*
 * Captures a subtitle visibility flag at construction; action hands that same flag to the given
 * listener's onSubtitleVisibilityChanged, so each instance reports one state.
 */
package com.nhn.android.navertv.player.controller.view

import com.nhn.android.navertv.player.controller.EventDispatcher

internal class SubtitleVisibilityChangedDispatch(private val isVisible: Boolean) :
    EventDispatcher.Dispatch<PlayerTitleMenuControlView.Listener> {
    override fun action(listener: PlayerTitleMenuControlView.Listener) {
        listener.onSubtitleVisibilityChanged(isVisible)
    }
}
