/*
 * Holds one static helper that ignores both its listener and its flag.
 */
package com.nhn.android.navertv.base.player.controller.view;

/**
 * Static helpers that take the more menu listener as an explicit argument. Each has an empty body,
 * so calling one does nothing.
 */
public final class PlayerMoreMenuEventsKt {
    public static void onMoreMenuOpen(PlayerMoreMenuControlView.Listener listener, boolean isOpen) {
    }
}
