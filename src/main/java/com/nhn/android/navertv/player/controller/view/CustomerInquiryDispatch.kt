package com.nhn.android.navertv.player.controller.view

import com.nhn.android.navertv.base.listener.EventDispatcher
import com.nhn.android.navertv.base.player.controller.view.PlayerTitleMenuControlView

/**
 * Carries no data, so a single shared instance covers every inquiry.
 */
internal object CustomerInquiryDispatch : EventDispatcher.Dispatch<PlayerTitleMenuControlView.Listener> {
    override fun action(listener: PlayerTitleMenuControlView.Listener) {
        listener.onCustomerInquiry()
    }
}
