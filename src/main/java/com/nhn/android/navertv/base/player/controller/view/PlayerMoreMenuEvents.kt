/*
 * Declares a no-op default handler for each more-menu event as an extension function on
 * PlayerMoreMenuControlView.Listener, plus forward functions that each pass the same argument on
 * to the matching handler. A caller can invoke a forward function, and the call ends in the
 * corresponding on handler. The handler bodies here are empty, so a forward call has no effect by
 * itself unless Listener declares a member with the same name and parameters, because Kotlin picks
 * a member ahead of any extension.
 */
package com.nhn.android.navertv.base.player.controller.view

import com.nhn.android.navertv.base.constants.PlaySpeed
import com.nhn.android.navertv.base.player.constants.SubtitleSize
import com.nhn.android.navertv.base.player.subtitle.SubtitleLanguage
import com.nhn.android.navertv.base.ui.model.my.constants.Quality

/**
 * Extensions are resolved statically by the declared receiver type and cannot be overridden, so an
 * implementation of Listener can change behavior only through its own members.
 */
fun PlayerMoreMenuControlView.Listener.onMenuOpened() {}
fun PlayerMoreMenuControlView.Listener.onMenuDismissed() {}
fun PlayerMoreMenuControlView.Listener.onMenuClosed() {}

fun PlayerMoreMenuControlView.Listener.onQualitySelected(quality: Quality) {}
fun PlayerMoreMenuControlView.Listener.onPlaySpeedSelected(playSpeed: PlaySpeed) {}

fun PlayerMoreMenuControlView.Listener.onSubtitleToggled(enable: Boolean) {}
fun PlayerMoreMenuControlView.Listener.onSubtitleSizeSelected(subtitleSize: SubtitleSize) {}
fun PlayerMoreMenuControlView.Listener.onSubtitleLanguageSelected(subtitleLanguage: SubtitleLanguage) {}
fun PlayerMoreMenuControlView.Listener.onSubtitleLanguageConfirmed(subtitleLanguage: SubtitleLanguage) {}

fun PlayerMoreMenuControlView.Listener.onAutoPlayToggled(enable: Boolean) {}
fun PlayerMoreMenuControlView.Listener.onRepeatToggled(enable: Boolean) {}

/**
 * Each forward function returns whatever its handler returns, which for the handlers declared here
 * is Unit.
 */
fun PlayerMoreMenuControlView.Listener.forwardMenuDismissed() = onMenuDismissed()

fun PlayerMoreMenuControlView.Listener.forwardSubtitleLanguageSelected(language: SubtitleLanguage) =
    onSubtitleLanguageSelected(language)

fun PlayerMoreMenuControlView.Listener.forwardSubtitleToggled(enabled: Boolean) = onSubtitleToggled(enabled)

fun PlayerMoreMenuControlView.Listener.forwardPlaySpeedSelected(speed: PlaySpeed) =
    onPlaySpeedSelected(speed)

fun PlayerMoreMenuControlView.Listener.forwardQualitySelected(quality: Quality) = onQualitySelected(quality)

fun PlayerMoreMenuControlView.Listener.forwardSubtitleLanguageConfirmed(language: SubtitleLanguage) =
    onSubtitleLanguageConfirmed(language)

fun PlayerMoreMenuControlView.Listener.forwardMenuOpened() = onMenuOpened()

fun PlayerMoreMenuControlView.Listener.forwardMenuClosed() = onMenuClosed()

fun PlayerMoreMenuControlView.Listener.forwardAutoPlayToggled(enabled: Boolean) = onAutoPlayToggled(enabled)

fun PlayerMoreMenuControlView.Listener.forwardSubtitleSizeSelected(size: SubtitleSize) =
    onSubtitleSizeSelected(size)

fun PlayerMoreMenuControlView.Listener.forwardRepeatToggled(enabled: Boolean) = onRepeatToggled(enabled)
