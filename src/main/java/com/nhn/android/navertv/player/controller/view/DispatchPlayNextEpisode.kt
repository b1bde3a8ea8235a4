/*
 * Hands a captured next-episode model to a control-view listener's onPlayNextEpisode.
 */
package com.nhn.android.navertv.player.controller.view

import com.nhn.android.navertv.player.controller.EventDispatcher
import com.nhn.android.navertv.ui.model.NextEpisodeUiModel

/**
 * Implements the Dispatch type of the player.controller EventDispatcher, not the base listener one
 * that the other dispatches use.
 */
internal class DispatchPlayNextEpisode(private val nextEpisode: NextEpisodeUiModel) : EventDispatcher.Dispatch<SimplePlayerControlView.Listener> {
    override fun action(listener: SimplePlayerControlView.Listener) {
        listener.onPlayNextEpisode(nextEpisode)
    }
}
