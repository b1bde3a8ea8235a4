/*
 * Holds one bandwidth sample, its elapsed milliseconds, byte count and bitrate estimate, set by
 * the constructor and exposed through getters.
 */
package com.nhn.android.navertv.player.analytics;

import org.parceler.Parcel;
import org.parceler.i_2;

@Parcel
public class BandwidthInfo {
    long elapsedMs;
    long bytes;
    long bitrateEstimate;

    @i_2
    public BandwidthInfo(long elapsedMs, long bytes, long bitrateEstimate) {
        this.elapsedMs = elapsedMs;
        this.bytes = bytes;
        this.bitrateEstimate = bitrateEstimate;
    }

    public long getBitrateEstimate() {
        return bitrateEstimate;
    }

    public long getBytes() {
        return bytes;
    }

    public long getElapsedMs() {
        return elapsedMs;
    }
}
