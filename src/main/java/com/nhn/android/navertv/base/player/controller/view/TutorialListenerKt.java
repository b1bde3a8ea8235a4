/*
 * Static helpers taking a PlayerTutorialView listener, one for the opened event and one for the
 * closed event.
 */
package com.nhn.android.navertv.base.player.controller.view;

public final class TutorialListenerKt {
    public static void notifyOpened(final PlayerTutorialView.Listener listener) {
    }

    public static void notifyClosed(final PlayerTutorialView.Listener listener) {
    }
}
