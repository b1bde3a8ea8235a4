/*
 * Carries a display mode through the event dispatcher and hands it to whichever title-menu
 * listener action is given.
 */
package com.nhn.android.navertv.player.controller.view

import com.nhn.android.navertv.base.constants.PlayerDisplayMode
import com.nhn.android.navertv.base.listener.EventDispatcher
import com.nhn.android.navertv.base.player.controller.view.PlayerTitleMenuControlView

/**
 * The mode is fixed at construction, so every listener this instance reaches receives the same
 * value.
 */
internal class DisplayModeChangedDispatch(
    private val playerDisplayMode: PlayerDisplayMode
) : EventDispatcher.Dispatch<PlayerTitleMenuControlView.Listener> {
    override fun action(listener: PlayerTitleMenuControlView.Listener) {
        listener.onDisplayModeChanged(playerDisplayMode)
    }
}
