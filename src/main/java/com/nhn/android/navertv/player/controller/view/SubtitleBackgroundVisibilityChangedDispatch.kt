/*
 * Passes the subtitle background visibility flag, fixed when the instance is built, to a
 * title-menu listener when the dispatcher runs it.
 */
package com.nhn.android.navertv.player.controller.view

import com.nhn.android.navertv.player.controller.EventDispatcher

internal class SubtitleBackgroundVisibilityChangedDispatch(
    private val isVisible: Boolean
) : EventDispatcher.Dispatch<PlayerTitleMenuControlView.Listener> {
    override fun action(listener: PlayerTitleMenuControlView.Listener) {
        listener.onSubtitleBackgroundVisibilityChanged(isVisible)
    }
}
