/*
 * Static helpers that take a popup player control listener: each dispatch method calls the
 * matching on method, and every on method has an empty body, so no call reaches or changes the
 * listener. The dispatch and on methods pair one to one across six control events: controls shown
 * or hidden, play or pause pressed, seek started or finished.
 */
package com.nhn.android.navertv.base.player.popup;

public final class PopupPlayerControlListeners {

    public static void onControlsShown(PopupPlayerControlView.Listener listener) {
    }

    public static void onControlsHidden(PopupPlayerControlView.Listener listener) {
    }

    public static void onPlayPressed(PopupPlayerControlView.Listener listener) {
    }

    public static void onPausePressed(PopupPlayerControlView.Listener listener) {
    }

    public static void onSeekStarted(PopupPlayerControlView.Listener listener) {
    }

    public static void onSeekFinished(PopupPlayerControlView.Listener listener) {
    }

    public static void dispatchControlsShown(PopupPlayerControlView.Listener listener) {
        onControlsShown(listener);
    }

    public static void dispatchControlsHidden(PopupPlayerControlView.Listener listener) {
        onControlsHidden(listener);
    }

    public static void dispatchPlayPressed(PopupPlayerControlView.Listener listener) {
        onPlayPressed(listener);
    }

    public static void dispatchPausePressed(PopupPlayerControlView.Listener listener) {
        onPausePressed(listener);
    }

    public static void dispatchSeekStarted(PopupPlayerControlView.Listener listener) {
        onSeekStarted(listener);
    }

    public static void dispatchSeekFinished(PopupPlayerControlView.Listener listener) {
        onSeekFinished(listener);
    }
}
