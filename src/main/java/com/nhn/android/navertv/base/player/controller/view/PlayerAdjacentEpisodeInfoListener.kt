/*
 * Gives PlayerAdjacentEpisodeInfoControlView.Listener empty default handlers for adjacent-episode
 * show, change, hide, select and close events. It also adds dispatch helpers that each pass their
 * arguments unchanged to the matching handler.
 */
package com.nhn.android.navertv.base.player.controller.view

import com.nhn.android.navertv.base.player.controller.view.PlayerAdjacentEpisodeInfoControlView.Listener
import com.nhn.android.navertv.base.ui.model.AdjacentEpisodeUiModel

fun Listener.onAdjacentEpisodeShown(adjacentEpisodeUiModel: AdjacentEpisodeUiModel) {}
fun Listener.onAdjacentEpisodeChanged(adjacentEpisodeUiModel: AdjacentEpisodeUiModel, shown: Boolean) {}
fun Listener.onAdjacentEpisodeHidden() {}
fun Listener.onAdjacentEpisodeSelected(adjacentEpisodeUiModel: AdjacentEpisodeUiModel) {}

fun Listener.onAdjacentInfoClosed() {}

/**
 * Kotlin lets members beat extensions, so this call reaches a Listener member with the same
 * signature if one is declared. Otherwise it reaches the empty extension above, which does
 * nothing.
 */
fun Listener.dispatchAdjacentEpisodeShown(adjacentEpisodeUiModel: AdjacentEpisodeUiModel) = onAdjacentEpisodeShown(adjacentEpisodeUiModel)
fun Listener.dispatchAdjacentEpisodeChanged(adjacentEpisodeUiModel: AdjacentEpisodeUiModel, shown: Boolean) = onAdjacentEpisodeChanged(adjacentEpisodeUiModel, shown)
fun Listener.dispatchAdjacentEpisodeHidden() = onAdjacentEpisodeHidden()
fun Listener.dispatchAdjacentEpisodeSelected(adjacentEpisodeUiModel: AdjacentEpisodeUiModel) = onAdjacentEpisodeSelected(adjacentEpisodeUiModel)
fun Listener.dispatchAdjacentInfoClosed() = onAdjacentInfoClosed()
