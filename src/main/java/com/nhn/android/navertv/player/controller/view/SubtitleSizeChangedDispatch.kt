/*
 * Holds a subtitle size fixed at construction and, when the event dispatcher calls action with a
 * title-menu listener, forwards that size to its onSubtitleSizeChanged callback.
 */
package com.nhn.android.navertv.player.controller.view

import com.nhn.android.navertv.player.constants.SubtitleSize
import com.nhn.android.navertv.player.controller.EventDispatcher

internal class SubtitleSizeChangedDispatch(private val subtitleSize: SubtitleSize) :
    EventDispatcher.Dispatch<PlayerTitleMenuControlView.Listener> {
    override fun action(listener: PlayerTitleMenuControlView.Listener) {
        listener.onSubtitleSizeChanged(subtitleSize)
    }
}
