/*
 * Reports whether the more menu is open or closed to a title-menu listener; the flag is fixed per
 * instance.
 */
package com.nhn.android.navertv.player.controller.view

import com.nhn.android.navertv.player.controller.EventDispatcher

internal class MoreMenuOpenDispatch(
    private val isOpen: Boolean
) : EventDispatcher.Dispatch<PlayerTitleMenuControlView.Listener> {
    override fun action(listener: PlayerTitleMenuControlView.Listener) {
        listener.onMoreMenuOpen(isOpen)
    }
}
