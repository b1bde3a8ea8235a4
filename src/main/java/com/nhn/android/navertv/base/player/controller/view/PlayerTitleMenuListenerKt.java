package com.nhn.android.navertv.base.player.controller.view;

/**
 * Static helpers that take the title menu listener as an explicit argument. Each has an empty body,
 * so calling one does nothing.
 */
public final class PlayerTitleMenuListenerKt {
    public static void onTitleMenuShown(PlayerTitleMenuControlView.Listener listener) {
    }

    public static void onTitleMenuVisibilityChanged(PlayerTitleMenuControlView.Listener listener, boolean isLocked) {
    }
}
