/*
 * Adds empty episode-navigation handlers to PlayerEpisodeNavigationView.Listener for panel shown,
 * sort order change, episode selection and focus. It also adds dispatch helpers that forward to
 * them.
 */
package com.nhn.android.navertv.base.player.controller.view

import com.nhn.android.navertv.base.constants.EpisodeOrderBy
import com.nhn.android.navertv.base.network.client.model.episodes.EpisodeUiModel
import com.nhn.android.navertv.base.player.controller.view.PlayerEpisodeNavigationView.Listener

fun Listener.onEpisodeNavigationShown() {}

fun Listener.onEpisodeOrderChanged(newOrderBy: EpisodeOrderBy) {}

fun Listener.onEpisodeSelected(episodeUiModel: EpisodeUiModel) {}

fun Listener.onEpisodeFocused(episodeUiModel: EpisodeUiModel) {}

/**
 * A Listener member with the same signature takes precedence over the extension, so a dispatch
 * does something only when such a member exists.
 */
fun Listener.dispatchEpisodeNavigationShown() = onEpisodeNavigationShown()

fun Listener.dispatchEpisodeOrderChanged(newOrderBy: EpisodeOrderBy) = onEpisodeOrderChanged(newOrderBy)

fun Listener.dispatchEpisodeSelected(episodeUiModel: EpisodeUiModel) = onEpisodeSelected(episodeUiModel)

fun Listener.dispatchEpisodeFocused(episodeUiModel: EpisodeUiModel) = onEpisodeFocused(episodeUiModel)
