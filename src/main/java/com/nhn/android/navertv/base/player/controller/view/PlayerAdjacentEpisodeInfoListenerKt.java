package com.nhn.android.navertv.base.player.controller.view;

import com.nhn.android.navertv.base.ui.model.AdjacentEpisodeUiModel;

/**
 * Static helpers that take the adjacent episode listener as an explicit argument. Each has an
 * empty body, so calling one does nothing.
 */
public final class PlayerAdjacentEpisodeInfoListenerKt {
    public static void onAdjacentEpisodeSelected(PlayerAdjacentEpisodeInfoControlView.Listener listener, AdjacentEpisodeUiModel adjacentEpisodeUiModel) {
    }
}
