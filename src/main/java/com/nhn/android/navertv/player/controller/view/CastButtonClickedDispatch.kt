/*
 * A stateless singleton that, when the event dispatcher runs it, tells one title-menu listener
 * that the cast button was clicked.
 */
package com.nhn.android.navertv.player.controller.view

import com.nhn.android.navertv.base.listener.EventDispatcher
import com.nhn.android.navertv.base.player.controller.view.PlayerTitleMenuControlView

internal object CastButtonClickedDispatch : EventDispatcher.Dispatch<PlayerTitleMenuControlView.Listener> {
    override fun action(listener: PlayerTitleMenuControlView.Listener) {
        listener.onCastButtonClicked()
    }
}
