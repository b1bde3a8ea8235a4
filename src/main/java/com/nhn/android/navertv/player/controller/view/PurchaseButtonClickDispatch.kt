package com.nhn.android.navertv.player.controller.view

import com.nhn.android.navertv.player.controller.EventDispatcher
import com.nhn.android.navertv.ui.model.ComposeContentsData

/**
 * Forwards the content data captured at construction to each listener's purchase-click callback.
 */
internal class PurchaseButtonClickDispatch(private val composeContentsData: ComposeContentsData) :
    EventDispatcher.Dispatch<PlayerCompletionControlView.CompletionListener> {

    override fun action(listener: PlayerCompletionControlView.CompletionListener) {
        listener.onPurchaseButtonClick(composeContentsData)
    }
}
