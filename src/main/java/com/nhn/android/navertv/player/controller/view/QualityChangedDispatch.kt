/*
 * Forwards a selected quality to a title-menu listener; each instance holds one quality value, set
 * when built and never changed.
 */
package com.nhn.android.navertv.player.controller.view

import com.nhn.android.navertv.player.controller.EventDispatcher
import com.nhn.android.navertv.ui.model.my.constants.Quality

internal class QualityChangedDispatch(
    private val quality: Quality
) : EventDispatcher.Dispatch<PlayerTitleMenuControlView.Listener> {
    override fun action(listener: PlayerTitleMenuControlView.Listener) {
        listener.onQualityChanged(quality)
    }
}
