/*
 * Static helper pair for a seek-gesture listener, where forwardSeekGesture hands its listener,
 * index and size unchanged to onSeekGesture.
 */
package com.nhn.android.navertv.base.player.controller.view;

public final class GestureSeekListenerKt {
    public static void onSeekGesture(PlayerSeekGestureControlView.GestureSeekListener listener, int index, int size) {
    }

    public static void forwardSeekGesture(final PlayerSeekGestureControlView.GestureSeekListener listener, final int index, final int size) {
        GestureSeekListenerKt.onSeekGesture(listener, index, size);
    }
}
