/*
 * Delivers a purchase button click to a completion listener, carrying a ComposeContentsData value
 * fixed at construction.
 */
package com.nhn.android.navertv.player.controller.view

import com.nhn.android.navertv.base.listener.EventDispatcher
import com.nhn.android.navertv.base.ui.model.ComposeContentsData
import com.nhn.android.navertv.base.player.controller.view.PlayerCompletionControlView

/**
 * Every action call forwards the same captured reference, and this class never replaces it.
 */
internal class PurchaseButtonClickDispatch(private val composeContentsData: ComposeContentsData) :
    EventDispatcher.Dispatch<PlayerCompletionControlView.CompletionListener> {

    override fun action(listener: PlayerCompletionControlView.CompletionListener) {
        listener.onPurchaseButtonClick(composeContentsData)
    }
}
