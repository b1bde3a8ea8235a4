/*
 * Asks a title-menu listener to show the player tutorial; as an object it holds no state.
 */
package com.nhn.android.navertv.player.controller.view

import com.nhn.android.navertv.player.controller.EventDispatcher

internal object ShowPlayerTutorialDispatch : EventDispatcher.Dispatch<PlayerTitleMenuControlView.Listener> {
    override fun action(listener: PlayerTitleMenuControlView.Listener) {
        listener.onShowPlayerTutorial()
    }
}
