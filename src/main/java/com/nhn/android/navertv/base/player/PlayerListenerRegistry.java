/*
 * Keeps static methods for adding and removing a PlayerView.Listener; neither method has a body.
 */
package com.nhn.android.navertv.base.player;

public final class PlayerListenerRegistry {

	/** Does nothing. */
	public static void addListener(final PlayerView.Listener listener) {
	}

	/** Does nothing. */
	public static void removeListener(final PlayerView.Listener listener) {
	}
}
