/*
 * Gives PlayerNextEpisodeShortMenuView.Listener empty handlers for a next-episode menu change and
 * selection, plus two dispatch helpers that pass the same arguments to them.
 */
package com.nhn.android.navertv.base.player.controller.view

import com.nhn.android.navertv.base.player.controller.view.PlayerNextEpisodeShortMenuView.Listener
import com.nhn.android.navertv.base.ui.model.AdjacentEpisodeUiModel

fun Listener.onNextEpisodeMenuChanged(
    adjacentEpisodeUiModel: AdjacentEpisodeUiModel,
    isFullMode: Boolean
) { }

fun Listener.onNextEpisodeMenuSelected(
    adjacentEpisodeUiModel: AdjacentEpisodeUiModel
) { }

/**
 * Resolves to a Listener member with the same signature if one is declared; otherwise this call is
 * a no-op.
 */
fun Listener.dispatchNextEpisodeMenuChanged(
    adjacentEpisodeUiModel: AdjacentEpisodeUiModel,
    isFullMode: Boolean
) = onNextEpisodeMenuChanged(adjacentEpisodeUiModel, isFullMode)

fun Listener.dispatchNextEpisodeMenuSelected(
    adjacentEpisodeUiModel: AdjacentEpisodeUiModel
) = onNextEpisodeMenuSelected(adjacentEpisodeUiModel)
