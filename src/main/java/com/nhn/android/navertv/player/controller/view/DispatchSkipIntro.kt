/*
 * Tells a control-view listener to skip the intro, passing the intro time value captured when the
 * dispatch was created.
 */
package com.nhn.android.navertv.player.controller.view

import com.nhn.android.navertv.base.listener.EventDispatcher
import com.nhn.android.navertv.base.player.controller.view.SimplePlayerControlView

/**
 * The value is passed through unchanged; nothing here checks whether it is zero or negative.
 */
internal class DispatchSkipIntro(private val skipIntroTimeSec: Int) : EventDispatcher.Dispatch<SimplePlayerControlView.Listener> {
    override fun action(listener: SimplePlayerControlView.Listener) {
        listener.onSkipIntro(skipIntroTimeSec)
    }
}
