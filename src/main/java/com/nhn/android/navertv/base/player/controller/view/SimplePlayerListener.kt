/*
 * Equips SimplePlayerControlView.Listener with empty handlers for simple-player lifecycle, player
 * state, full-screen mode, next-episode requests and playback progress. It also adds dispatch
 * helpers that forward each call unchanged. Extensions are resolved statically, so a dispatch
 * reaches a Listener member with the same signature if one is declared and is otherwise a no-op.
 */
package com.nhn.android.navertv.base.player.controller.view

import com.nhn.android.navertv.base.player.constants.FullScreenMode
import com.nhn.android.navertv.base.player.controller.view.SimplePlayerControlView.Listener
import com.nhn.android.navertv.base.ui.model.AdjacentEpisodeUiModel

fun Listener.onSimplePlayerShown(){}
fun Listener.onSimplePlayerHidden(){}
fun Listener.onSimplePlayerReset(){}
fun Listener.onSimplePlayerClosed(){}

fun Listener.onPlayerStateChanged(state: Int){}

/**
 * fullScreenMode may be null and is passed on as is.
 */
fun Listener.onFullScreenModeChanged(fullScreenMode: FullScreenMode?){}
fun Listener.onNextEpisodeRequested(nextEpisode: AdjacentEpisodeUiModel){}
/**
 * currentTimeMs and duration stay Int, with no conversion or bounds checks.
 */
fun Listener.onPlaybackProgressChanged(currentTimeMs: Int, duration: Int){}

fun Listener.dispatchSimplePlayerShown() = onSimplePlayerShown()
fun Listener.dispatchFullScreenModeChanged(fullScreenMode: FullScreenMode?) = onFullScreenModeChanged(fullScreenMode)
fun Listener.dispatchSimplePlayerHidden() = onSimplePlayerHidden()
fun Listener.dispatchSimplePlayerReset() = onSimplePlayerReset()
fun Listener.dispatchNextEpisodeRequested(nextEpisode: AdjacentEpisodeUiModel) = onNextEpisodeRequested(nextEpisode)
fun Listener.dispatchPlaybackProgressChanged(currentTimeMs: Int, duration: Int) = onPlaybackProgressChanged(currentTimeMs, duration)
fun Listener.dispatchSimplePlayerClosed() = onSimplePlayerClosed()
fun Listener.dispatchPlayerStateChanged(state: Int) = onPlayerStateChanged(state)
