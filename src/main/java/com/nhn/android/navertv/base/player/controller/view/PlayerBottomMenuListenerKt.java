package com.nhn.android.navertv.base.player.controller.view;

/**
 * Static helpers that take the bottom menu listener as an explicit argument. Each has an empty
 * body, so calling one does nothing.
 */
public final class PlayerBottomMenuListenerKt {
    public static void onBottomMenuChanged(PlayerBottomMenuControlView.Listener listener, boolean isLocked) {
    }
}
