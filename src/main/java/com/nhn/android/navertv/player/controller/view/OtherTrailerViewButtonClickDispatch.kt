/*
 * Delivers an other-trailer button click to a completion listener, carrying the chosen Trailer.
 */
package com.nhn.android.navertv.player.controller.view

import com.nhn.android.navertv.base.network.client.model.product.v2.Trailer
import com.nhn.android.navertv.base.listener.EventDispatcher
import com.nhn.android.navertv.base.player.controller.view.PlayerCompletionControlView

/**
 * The trailer is captured at construction, so every listener reached through this instance
 * receives that same trailer.
 */
internal class OtherTrailerViewButtonClickDispatch(private val trailer: Trailer) :
    EventDispatcher.Dispatch<PlayerCompletionControlView.CompletionListener> {

    override fun action(listener: PlayerCompletionControlView.CompletionListener) {
        listener.onOtherTrailerViewButtonClick(trailer)
    }
}
