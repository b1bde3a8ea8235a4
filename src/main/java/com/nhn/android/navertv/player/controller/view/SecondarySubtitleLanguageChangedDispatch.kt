/*
 * Delivers the secondary subtitle language to a title-menu listener when the dispatcher runs it.
 */
package com.nhn.android.navertv.player.controller.view

import com.nhn.android.navertv.player.controller.EventDispatcher
import com.nhn.android.navertv.player.subtitle.SubtitleLanguage

/**
 * The language may be null and is passed through as is, so the listener receives null when none
 * was given.
 */
internal class SecondarySubtitleLanguageChangedDispatch(
    private val subtitleLanguage: SubtitleLanguage?
) : EventDispatcher.Dispatch<PlayerTitleMenuControlView.Listener> {
    override fun action(listener: PlayerTitleMenuControlView.Listener) {
        listener.onSecondarySubtitleLanguageChanged(subtitleLanguage)
    }
}
