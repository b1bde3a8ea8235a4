/*
 * Static helpers around a double-tap listener, where each forward method passes its listener and
 * arguments unchanged to the matching on-method, so callers using either name reach the same body.
 */
package com.nhn.android.navertv.base.player.controller.view;

public final class DoubleTapListenerKt {
    public static void onDoubleTapAt(PlayerDoubleTapGestureControlView.DoubleTapListener listener, int index, int size) {
    }

    public static void onDoubleTapToggled(PlayerDoubleTapGestureControlView.DoubleTapListener listener, boolean isToggled) {
    }

    /**
     * Delegates with the same index and size, and no range check on them happens at this level.
     */
    public static void forwardDoubleTapAt(final PlayerDoubleTapGestureControlView.DoubleTapListener listener, final int index, final int size) {
        DoubleTapListenerKt.onDoubleTapAt(listener, index, size);
    }

    public static void forwardDoubleTapToggled(final PlayerDoubleTapGestureControlView.DoubleTapListener listener, final boolean isToggled) {
        DoubleTapListenerKt.onDoubleTapToggled(listener, isToggled);
    }
}
