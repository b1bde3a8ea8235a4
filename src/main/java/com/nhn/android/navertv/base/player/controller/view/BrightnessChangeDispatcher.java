/*
 * Passes a brightness change from relayBrightnessChange straight to notifyBrightnessChanged, whose
 * body is empty, so neither the listener nor the old and new brightness values are read.
 */
package com.nhn.android.navertv.base.player.controller.view;

public final class BrightnessChangeDispatcher {

    // Intentionally does nothing.
    public static void notifyBrightnessChanged(PlayerBrightnessGestureControlView.BrightnessChangeListener listener, float oldBrightness, float newBrightness) {
    }

    public static void relayBrightnessChange(PlayerBrightnessGestureControlView.BrightnessChangeListener listener, float oldBrightness, float newBrightness) {
        notifyBrightnessChanged(listener, oldBrightness, newBrightness);
    }
}
