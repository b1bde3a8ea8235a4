/*
 * Delivers a purchase-next-episode request, with the episode model and a coupon flag, to a
 * completion listener.
 */
package com.nhn.android.navertv.player.controller.view

import com.nhn.android.navertv.player.controller.EventDispatcher
import com.nhn.android.navertv.ui.model.NextEpisodeUiModel

internal class PurchaseNextEpisodeDispatch(
    private val nextEpisode: NextEpisodeUiModel,
    private val useCoupon: Boolean,
) : EventDispatcher.Dispatch<PlayerCompletionControlView.CompletionListener> {

    /**
     * Both values pass through unchanged, model first.
     */
    override fun action(listener: PlayerCompletionControlView.CompletionListener) {
        listener.onPurchaseNextEpisode(nextEpisode, useCoupon)
    }
}
