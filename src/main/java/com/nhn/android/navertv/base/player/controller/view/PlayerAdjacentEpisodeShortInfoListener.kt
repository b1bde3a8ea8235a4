/*
 * Supplies PlayerAdjacentEpisodeShortInfoView.Listener with empty short-info handlers and dispatch
 * helpers that pass their arguments straight through. Because members win over extensions, a
 * dispatch call runs a Listener member of the same signature if one exists, and is otherwise a
 * no-op.
 */
package com.nhn.android.navertv.base.player.controller.view

import com.nhn.android.navertv.base.player.controller.view.PlayerAdjacentEpisodeShortInfoView.Listener
import com.nhn.android.navertv.base.ui.model.AdjacentEpisodeUiModel

fun Listener.onShortInfoShown(adjacentEpisodeUiModel: AdjacentEpisodeUiModel){}
fun Listener.onShortInfoChanged(adjacentEpisodeUiModel: AdjacentEpisodeUiModel, isFullMode: Boolean){}
fun Listener.onShortInfoHidden(){}
fun Listener.onShortInfoSelected(adjacentEpisodeUiModel: AdjacentEpisodeUiModel){}

fun Listener.dispatchShortInfoShown(adjacentEpisodeUiModel: AdjacentEpisodeUiModel) = onShortInfoShown(adjacentEpisodeUiModel)
/**
 * isFullMode goes to the handler unchanged, and nothing here reads it.
 */
fun Listener.dispatchShortInfoChanged(adjacentEpisodeUiModel: AdjacentEpisodeUiModel, isFullMode: Boolean) =
    onShortInfoChanged(adjacentEpisodeUiModel, isFullMode)
fun Listener.dispatchShortInfoHidden() = onShortInfoHidden()
fun Listener.dispatchShortInfoSelected(adjacentEpisodeUiModel: AdjacentEpisodeUiModel) = onShortInfoSelected(adjacentEpisodeUiModel)
