package com.nhn.android.navertv.base.player.controller.view;

import com.nhn.android.navertv.base.player.constants.FullScreenMode;

/**
 * Static helpers that take the simple player control listener as an explicit argument. Each has an
 * empty body, so calling one does nothing.
 */
public final class SimplePlayerListenerKt {
    public static void onFullScreenModeChanged(SimplePlayerControlView.Listener listener, FullScreenMode mode) {
    }
}
