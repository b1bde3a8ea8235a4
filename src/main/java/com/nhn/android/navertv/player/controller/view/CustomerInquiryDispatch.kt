/*
 * Tells a title-menu listener about a customer inquiry request; being an object, one shared
 * instance serves every dispatch.
 */
package com.nhn.android.navertv.player.controller.view

import com.nhn.android.navertv.player.controller.EventDispatcher

internal object CustomerInquiryDispatch : EventDispatcher.Dispatch<PlayerTitleMenuControlView.Listener> {
    override fun action(listener: PlayerTitleMenuControlView.Listener) {
        listener.onCustomerInquiry()
    }
}
