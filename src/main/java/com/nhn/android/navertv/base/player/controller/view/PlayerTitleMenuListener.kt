/*
 * Provides PlayerTitleMenuControlView.Listener with no-op handlers for title-menu shown, hidden,
 * closed, visibility and display-mode events, plus dispatch helpers that forward to them.
 */
package com.nhn.android.navertv.base.player.controller.view

import com.nhn.android.navertv.base.constants.PlayerDisplayMode
import com.nhn.android.navertv.base.player.controller.view.PlayerTitleMenuControlView.Listener

fun Listener.onTitleMenuShown(){}
fun Listener.onDisplayModeChanged(newDisplayMode: PlayerDisplayMode){}
fun Listener.onTitleMenuVisibilityChanged(visible: Boolean){}
fun Listener.onTitleMenuHidden(){}
fun Listener.onTitleMenuClosed(){}

fun Listener.dispatchTitleMenuShown() = onTitleMenuShown()
/**
 * The parameter is named mode rather than the handler's newDisplayMode, but the value is passed
 * through unchanged.
 */
fun Listener.dispatchDisplayModeChanged(mode: PlayerDisplayMode) = onDisplayModeChanged(mode)
fun Listener.dispatchTitleMenuVisibilityChanged(visible: Boolean) = onTitleMenuVisibilityChanged(visible)
fun Listener.dispatchTitleMenuHidden() = onTitleMenuHidden()
fun Listener.dispatchTitleMenuClosed() = onTitleMenuClosed()
