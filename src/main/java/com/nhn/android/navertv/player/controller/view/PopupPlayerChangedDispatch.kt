/*
 * Signals a popup-player change to a title-menu listener; no detail about the change travels with
 * it, so a single object is reused.
 */
package com.nhn.android.navertv.player.controller.view

import com.nhn.android.navertv.base.listener.EventDispatcher
import com.nhn.android.navertv.base.player.controller.view.PlayerTitleMenuControlView

internal object PopupPlayerChangedDispatch : EventDispatcher.Dispatch<PlayerTitleMenuControlView.Listener> {
    override fun action(listener: PlayerTitleMenuControlView.Listener) {
        listener.onPopupPlayerChanged()
    }
}
