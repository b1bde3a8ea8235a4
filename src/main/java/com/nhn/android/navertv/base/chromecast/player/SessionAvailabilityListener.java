package com.nhn.android.navertv.base.chromecast.player;

/**
 * Listener for changes in the availability of the current Cast session.
 */
public interface SessionAvailabilityListener {

  /** Called when a Cast session becomes available. */
  void onCastSessionAvailable();

  /** Called when the Cast session is no longer available. */
  void onCastSessionUnavailable();
}
