/*
 * Delivers a play-next-episode request to a completion listener, carrying the next episode's UI
 * model.
 */
package com.nhn.android.navertv.player.controller.view

import com.nhn.android.navertv.player.controller.EventDispatcher
import com.nhn.android.navertv.ui.model.NextEpisodeUiModel

/**
 * Each action call passes the same captured model.
 */
internal class PlayNextEpisodeDispatch(private val nextEpisode: NextEpisodeUiModel) :
    EventDispatcher.Dispatch<PlayerCompletionControlView.CompletionListener> {

    override fun action(listener: PlayerCompletionControlView.CompletionListener) {
        listener.onPlayNextEpisode(nextEpisode)
    }
}
