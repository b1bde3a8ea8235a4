/*
 * Records one quality level used during playback: whether it was chosen automatically, the
 * quality, its bitrate and the span of time it was active.
 */
package com.nhn.android.navertv.player.analytics;

import com.nhn.android.navertv.ui.model.my.constants.Quality;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class QualityInfo {

    boolean     auto;
    Quality     quality;
    int         bitrate;
    long        startTime;
    long        endTime;

    @ParcelConstructor
    public QualityInfo(boolean auto, Quality quality, int bitrate) {
        this.auto = auto;
        this.quality = quality;
        this.bitrate = bitrate;
        // The start is stamped from the wall clock at creation, and endTime stays -1 until
        // setEndTime is called. The fields are package-visible so the parcel wrapper can restore
        // both times directly.
        this.startTime = System.currentTimeMillis();
        this.endTime = -1;
    }

    public int getBitrate() {
        return bitrate;
    }

    public long getEndTime() {
        return endTime;
    }

    public Quality getPlayedQuality() {
        return quality;
    }

    public long getStartTime() {
        return startTime;
    }

    public boolean isAuto() {
        return auto;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
