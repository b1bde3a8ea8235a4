/*
 * Holds one static size-change notifier whose body is empty, so calls do nothing.
 */
package com.nhn.android.navertv.base.player.popup;

public final class PopupWindowListenerHelper {

    public static void notifyPopupWindowSizeChanged(PopupWindowView.Listener listener, float x, float y, float minWidthRatio) {
    }
}
