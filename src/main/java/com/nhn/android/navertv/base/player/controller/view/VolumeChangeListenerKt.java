/*
 * Static helper pair for a volume-change listener, where forwardVolumeChanged passes its listener,
 * index and size unchanged to onVolumeChanged.
 */
package com.nhn.android.navertv.base.player.controller.view;

public final class VolumeChangeListenerKt {
    public static void onVolumeChanged(PlayerVolumeGestureControlView.VolumeChangeListener listener, int index, int size) {
    }

    public static void forwardVolumeChanged(final PlayerVolumeGestureControlView.VolumeChangeListener listener, final int index, final int size) {
        VolumeChangeListenerKt.onVolumeChanged(listener, index, size);
    }
}
