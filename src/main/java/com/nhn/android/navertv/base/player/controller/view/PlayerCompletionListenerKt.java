package com.nhn.android.navertv.base.player.controller.view;

/**
 * Static helpers that take the completion listener as an explicit argument. Each has an empty body,
 * so calling one does nothing.
 */
public final class PlayerCompletionListenerKt {
    public static void onCompletionShown(PlayerCompletionControlView.CompletionListener listener) {
    }

    public static void onCompletionHidden(PlayerCompletionControlView.CompletionListener listener) {
    }
}
