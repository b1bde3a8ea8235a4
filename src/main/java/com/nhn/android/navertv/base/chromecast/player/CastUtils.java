/*
 * Converts a Cast MediaInfo stream duration from milliseconds to player microseconds. A null media
 * info or an unknown duration both become C.TIME_UNSET, which CastTimeline treats as a dynamic,
 * unseekable window.
 */
package com.nhn.android.navertv.base.chromecast.player;

import com.google.android.exoplayer2.C;
import com.google.android.gms.cast.MediaInfo;

/**
 * Utility methods for the Cast player: conversions between Cast media values and player values.
 */
final class CastUtils {

    /**
     * Returns the duration in microseconds of the given media info, or C.TIME_UNSET when it is not
     * known (no media info, or a live stream whose duration the receiver reports as unknown).
     */
    public static long getStreamDurationUs(MediaInfo mediaInfo) {
        if (mediaInfo == null) {
            return C.TIME_UNSET;
        }
        long durationMs = mediaInfo.getStreamDuration();
        // For example, a stream duration of 1500 ms becomes 1,500,000 us.
        return durationMs != MediaInfo.UNKNOWN_DURATION ? C.msToUs(durationMs) : C.TIME_UNSET;
    }

    private CastUtils() {
    }
}
