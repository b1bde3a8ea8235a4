/*
 * Routes completion-screen events for a PlayerCompletionControlView.CompletionListener through
 * top-level handler functions, which take the listener as an explicit first argument instead of as
 * an extension receiver. Each dispatch extension passes its receiver as that argument, along with
 * its own parameters, unchanged. Every top-level handler shown has an empty body. A dispatch
 * therefore reaches no other code unless CompletionListener itself declares a matching member,
 * because members of the implicit receiver are resolved before top-level functions.
 */
package com.nhn.android.navertv.base.player.controller.view

import com.nhn.android.navertv.base.constants.MediaType
import com.nhn.android.navertv.base.network.client.model.product.v2.Trailer
import com.nhn.android.navertv.base.player.controller.view.PlayerCompletionControlView.CompletionListener
import com.nhn.android.navertv.base.ui.model.AdjacentEpisodeUiModel
import com.nhn.android.navertv.base.ui.model.ComposeContentsData

/**
 * Each handler receives the dispatching listener as event and does not read it.
 */
fun onCompletionShown(event: CompletionListener){}
fun onCompletionHidden(event: CompletionListener){}
fun onCompletionReset(event: CompletionListener){}
fun onCompletionClosed(event: CompletionListener){}

fun onTrailerSelected(event: CompletionListener, trailer: Trailer){}
fun onNextEpisodeSelected(event: CompletionListener, nextEpisodeUiModel: AdjacentEpisodeUiModel){}
fun onContentsSelected(event: CompletionListener, composeContentsData: ComposeContentsData){}

/**
 * nextEpisode is nullable here, unlike in the selection handler, so a change can carry no next
 * episode at all.
 */
fun onNextEpisodeChanged(event: CompletionListener, nextEpisode: AdjacentEpisodeUiModel?, isFullMode: Boolean){}

/**
 * siblingCount is passed through untouched, and its range is not checked.
 */
fun onMediaTypeChanged(event: CompletionListener, mediaType: MediaType, siblingCount: Int){}
fun onMediaTypeSelected(event: CompletionListener, mediaType: MediaType, siblingCount: Int){}

fun CompletionListener.dispatchCompletionShown() = onCompletionShown(this)
fun CompletionListener.dispatchCompletionHidden() = onCompletionHidden(this)
fun CompletionListener.dispatchCompletionReset() = onCompletionReset(this)
fun CompletionListener.dispatchTrailerSelected(trailer: Trailer) = onTrailerSelected(this, trailer)
fun CompletionListener.dispatchNextEpisodeSelected(nextEpisodeUiModel: AdjacentEpisodeUiModel) = onNextEpisodeSelected(this, nextEpisodeUiModel)
fun CompletionListener.dispatchContentsSelected(composeContentsData: ComposeContentsData) = onContentsSelected(this, composeContentsData)
fun CompletionListener.dispatchNextEpisodeChanged(nextEpisode: AdjacentEpisodeUiModel?, isFullMode: Boolean) =
    onNextEpisodeChanged(this, nextEpisode, isFullMode)
fun CompletionListener.dispatchCompletionClosed() = onCompletionClosed(this)
fun CompletionListener.dispatchMediaTypeChanged(mediaType: MediaType, siblingCount: Int) = onMediaTypeChanged(this, mediaType, siblingCount)
fun CompletionListener.dispatchMediaTypeSelected(mediaType: MediaType, siblingCount: Int) = onMediaTypeSelected(this, mediaType, siblingCount)
