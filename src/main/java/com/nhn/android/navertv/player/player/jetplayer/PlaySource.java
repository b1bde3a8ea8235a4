/*
 * Holds a track source together with an auth token, a logging type and an interval. All four are
 * set once in the constructor and only read back.
 */
package com.nhn.android.navertv.player.player.jetplayer;

import com.nhn.android.navertv.player.player.jetplayer.tracksource.TrackSource;

public class PlaySource {

    private final TrackSource trackSource;
    private final String authToken;
    private final String loggingType;
    private final int interval;

    /**
     * Values are stored exactly as given, with no null or range checks.
     */
    public PlaySource(TrackSource trackSource, String authToken, String loggingType, int interval) {
        this.trackSource = trackSource;
        this.authToken = authToken;
        this.loggingType = loggingType;
        this.interval = interval;
    }

    public String getAuthToken() {
        return authToken;
    }

    public int getInterval() {
        return interval;
    }

    public String getLoggingType() {
        return loggingType;
    }

    public TrackSource getTrackSource() {
        return trackSource;
    }
}
