/*
 * Tells a control-view listener that progress moved from one value to another.
 */
package com.nhn.android.navertv.player.controller.view

import com.nhn.android.navertv.base.listener.EventDispatcher
import com.nhn.android.navertv.base.player.controller.view.SimplePlayerControlView

/**
 * Both values are stored at construction and passed in from-then-to order; nothing here checks
 * their range or order.
 */
internal class DispatchProgressChanged(private val fromProgress: Int, private val toProgress: Int) : EventDispatcher.Dispatch<SimplePlayerControlView.Listener> {

    override fun action(listener: SimplePlayerControlView.Listener) {
        listener.onProgressChanged(fromProgress, toProgress)
    }
}
