/*
 * A shared, stateless dispatch that notifies a title-menu listener the player has finished; it
 * carries no data, so one instance suffices.
 */
package com.nhn.android.navertv.player.controller.view

import com.nhn.android.navertv.base.listener.EventDispatcher
import com.nhn.android.navertv.base.player.controller.view.PlayerTitleMenuControlView

internal object PlayerFinishedDispatch : EventDispatcher.Dispatch<PlayerTitleMenuControlView.Listener> {
    override fun action(listener: PlayerTitleMenuControlView.Listener) {
        listener.onPlayerFinished()
    }
}
