package com.nhn.android.navertv.base.player.controller.view;

import com.nhn.android.navertv.base.constants.EpisodeOrderBy;

/**
 * Static helpers that take the episode navigation listener as an explicit argument. Each has an
 * empty body, so calling one does nothing.
 */
public final class PlayerEpisodeNavigationListenerKt {
    public static void onEpisodeNavigationShown(PlayerEpisodeNavigationView.Listener listener) {
    }

    public static void onEpisodeOrderChanged(PlayerEpisodeNavigationView.Listener listener, EpisodeOrderBy orderBy) {
    }
}
