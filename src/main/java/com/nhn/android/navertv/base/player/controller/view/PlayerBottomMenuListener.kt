/*
 * Defines no-op bottom-menu handlers on PlayerBottomMenuControlView.Listener for show, mode
 * change, hide and next or previous episode clicks, each returning Unit. It also adds dispatch
 * helpers that forward to them.
 */
package com.nhn.android.navertv.base.player.controller.view

import com.nhn.android.navertv.base.player.controller.view.PlayerBottomMenuControlView.Listener
import com.nhn.android.navertv.base.ui.model.AdjacentEpisodeUiModel

fun Listener.onBottomMenuShown() = Unit
fun Listener.onBottomMenuChanged(isFullMode: Boolean) = Unit
fun Listener.onBottomMenuHidden() = Unit

fun Listener.onNextEpisodeClicked(nextEpisodeUiModel: AdjacentEpisodeUiModel) = Unit
fun Listener.onPreviousEpisodeClicked(previousEpisodeUiModel: AdjacentEpisodeUiModel) = Unit

/**
 * Each dispatch helper is resolved statically, so a Listener member with the same signature is
 * chosen over the Unit-returning extension. Without such a member the call is a no-op.
 */
fun Listener.dispatchBottomMenuShown() = onBottomMenuShown()
fun Listener.dispatchBottomMenuChanged(isFullMode: Boolean) = onBottomMenuChanged(isFullMode)
fun Listener.dispatchBottomMenuHidden() = onBottomMenuHidden()
fun Listener.dispatchNextEpisodeClicked(nextEpisodeUiModel: AdjacentEpisodeUiModel) = onNextEpisodeClicked(nextEpisodeUiModel)
fun Listener.dispatchPreviousEpisodeClicked(previousEpisodeUiModel: AdjacentEpisodeUiModel) = onPreviousEpisodeClicked(previousEpisodeUiModel)
