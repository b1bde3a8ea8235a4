/*
 * Delivers a chosen main subtitle language to a title-menu listener through the dispatcher's
 * Dispatch interface.
 */
package com.nhn.android.navertv.player.controller.view

import com.nhn.android.navertv.player.controller.EventDispatcher
import com.nhn.android.navertv.player.subtitle.SubtitleLanguage

/**
 * The language is non-null here, unlike in the secondary-language dispatch, and is passed on
 * unchanged.
 */
internal class MainSubtitleLanguageChangedDispatch(
    private val subtitleLanguage: SubtitleLanguage
) : EventDispatcher.Dispatch<PlayerTitleMenuControlView.Listener> {
    override fun action(listener: PlayerTitleMenuControlView.Listener) {
        listener.onMainSubtitleLanguageChanged(subtitleLanguage)
    }
}
