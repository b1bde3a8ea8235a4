package com.nhn.android.navertv.chromecast.player;

/**
 * Notified as a cast session appears or goes away.
 */
public interface SessionAvailabilityListener {

    /** Called when a cast session becomes available to the player. */
    void onCastSessionAvailable();

    /** Called when the cast session becomes unavailable. */
    void onCastSessionUnavailable();
}
