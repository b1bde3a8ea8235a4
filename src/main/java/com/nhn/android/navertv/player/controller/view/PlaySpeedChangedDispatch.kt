/*
 * Passes a selected playback speed to a title-menu listener when the dispatcher invokes action,
 * using the speed captured at construction.
 */
package com.nhn.android.navertv.player.controller.view

import com.nhn.android.navertv.constants.PlaySpeed
import com.nhn.android.navertv.player.controller.EventDispatcher

internal class PlaySpeedChangedDispatch(
    private val playSpeed: PlaySpeed
) : EventDispatcher.Dispatch<PlayerTitleMenuControlView.Listener> {
    override fun action(listener: PlayerTitleMenuControlView.Listener) {
        listener.onPlaySpeedChanged(playSpeed)
    }
}
