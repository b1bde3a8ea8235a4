/*
 * Mutable bean with only the default constructor: every field starts at null or zero and is filled
 * through setters, so a listener may read values that were never set. This class does not fix the
 * units of duration, skipOffset or currentTime.
 */
package com.naver.gfpsdk;

/**
 * Quality-of-experience facts of a playing video ad, handed to the ad listeners.
 */
public class GfpVideoAdQoeInfo {
    private String provider;
    private String placementType;
    private double duration;
    /**
     * Zero both when unset and when set to zero; the class cannot tell these apart.
     */
    private double skipOffset;
    private int mediaWidth;
    private int mediaHeight;
    private double currentTime;

    public String getProvider() {
        return provider;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public String getPlacementType() {
        return placementType;
    }

    public void setPlacementType(String placementType) {
        this.placementType = placementType;
    }

    public double getDuration() {
        return duration;
    }

    public void setDuration(double duration) {
        this.duration = duration;
    }

    public double getSkipOffset() {
        return skipOffset;
    }

    public void setSkipOffset(double skipOffset) {
        this.skipOffset = skipOffset;
    }

    public int getMediaWidth() {
        return mediaWidth;
    }

    public void setMediaWidth(int mediaWidth) {
        this.mediaWidth = mediaWidth;
    }

    public int getMediaHeight() {
        return mediaHeight;
    }

    public void setMediaHeight(int mediaHeight) {
        this.mediaHeight = mediaHeight;
    }

    public double getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(double currentTime) {
        this.currentTime = currentTime;
    }
}
