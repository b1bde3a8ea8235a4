package com.nhn.android.navertv.player.controller.view

import com.nhn.android.navertv.player.controller.EventDispatcher

/**
 * Payload-free singleton. The callback receives no details about the change.
 */
internal object PopupPlayerChangedDispatch : EventDispatcher.Dispatch<PlayerTitleMenuControlView.Listener> {
    override fun action(listener: PlayerTitleMenuControlView.Listener) {
        listener.onPopupPlayerChanged()
    }
}
