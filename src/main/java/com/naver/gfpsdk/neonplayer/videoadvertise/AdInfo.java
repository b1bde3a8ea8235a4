/*
 * Collects one parsed ad as a mutable set of fields with plain getters and setters: the response
 * processor fills it and the player reads it. The list and map getters return the very objects the
 * fields hold, so adding to them changes this AdInfo. A setter replaces the field with the
 * caller's own reference. Some collections start empty and others start null, so readers must
 * treat the two groups differently.
 */
package com.naver.gfpsdk.neonplayer.videoadvertise;

import com.naver.gfpsdk.NonLinearAdInfo;
import com.naver.gfpsdk.model.type.LinearAdType;
import com.naver.gfpsdk.neonplayer.videoadvertise.vast.IconDisplayInfo;
import com.naver.gfpsdk.neonplayer.videoadvertise.vast.VastMediaFile;
import com.naver.gfpsdk.neonplayer.videoadvertise.vast.VideoNonLinearExtension;

/**
 * What an ad response says about the ad to play: media, clicks, tracking, icons, the non-linear
 * ad, and whether it is a linear ad. Filled by the processor of the response format.
 */
public class AdInfo {

    /**
     * False until setLinear is called.
     */
    private boolean linear;
    /**
     * Starts as an empty ArrayList, so it is non-null unless a setter passes null.
     */
    private java.util.List<String> impressionList = new java.util.ArrayList<>();
    /**
     * Uses kotlin.Pair, so this Java class needs the Kotlin standard library at runtime; first
     * holds the type and second the text.
     */
    private java.util.List<kotlin.Pair<String, String>> creativeExtensionList = new java.util.ArrayList<>();
    /**
     * An unordered HashMap that starts empty; putting a repeated target id replaces the earlier
     * extension.
     */
    private java.util.Map<String, VideoNonLinearExtension> nonLinearExtensionList = new java.util.HashMap<>();
    /**
     * Null until set.
     */
    private String loudnessNormalization = null;
    /**
     * -1 marks an ad that cannot be skipped; any value of 0 or more is the offset, so 5000 allows
     * a skip after five seconds.
     */
    private long skipOffsetMs = -1;
    private String videoClickThrough = null;
    /**
     * Starts null, unlike impressionList, so readers must check for null before iterating.
     */
    private java.util.List<String> videoClickTracking = null;
    /**
     * Starts at -1, the unknown marker, so a reader should test for a negative value before using
     * it as a duration.
     */
    private long durationTime = -1;
    /**
     * Starts null rather than empty until setIconDisplayList runs.
     */
    private java.util.List<IconDisplayInfo> iconDisplayList = null;
    private NonLinearAdInfo nonLinearAdInfo = null;
    /**
     * Null until set, and it stays null for an ad that is never given a linear type.
     */
    private LinearAdType linearAdType = null;
    /**
     * Null until set; the URI, adContentType and vastMediaFile are set separately, and nothing
     * here keeps the three in step.
     */
    private String adContentUri = null;
    private String adContentType = null;
    private VastMediaFile vastMediaFile = null;
    /**
     * Starts empty; each TrackingInfo entry is tied to a playback time.
     */
    private java.util.List<TrackingInfo> timeTrackingList = new java.util.ArrayList<>();
    /**
     * Keyed by event name; each value is a list, so one event can fire several URLs, and a missing
     * key means none.
     */
    private java.util.Map<String, java.util.List<TrackingInfo>> eventTrackingList = new java.util.HashMap<>();

    public boolean isLinear() {
        return linear;
    }

    public void setLinear(boolean linear) {
        this.linear = linear;
    }

    /** The impression URLs. */
    public java.util.List<String> getImpressionList() {
        // Returns the live list, not a copy.
        return impressionList;
    }

    public void setImpressionList(java.util.List<String> impressionList) {
        // Stores the given reference as it is; passing null makes getImpressionList return null.
        this.impressionList = impressionList;
    }

    /** The creative extensions as (type, text) pairs. */
    public java.util.List<kotlin.Pair<String, String>> getCreativeExtensionList() {
        // The live list, so appending here adds an extension to this ad.
        return creativeExtensionList;
    }

    public void setCreativeExtensionList(java.util.List<kotlin.Pair<String, String>> creativeExtensionList) {
        this.creativeExtensionList = creativeExtensionList;
    }

    /** The non-linear extensions by target id. */
    public java.util.Map<String, VideoNonLinearExtension> getNonLinearExtensionList() {
        // Returns the live map itself.
        return nonLinearExtensionList;
    }

    public void setNonLinearExtensionList(java.util.Map<String, VideoNonLinearExtension> nonLinearExtensionList) {
        this.nonLinearExtensionList = nonLinearExtensionList;
    }

    /** The loudness normalization extension text. */
    public String getLoudnessNormalization() {
        return loudnessNormalization;
    }

    public void setLoudnessNormalization(String loudnessNormalization) {
        this.loudnessNormalization = loudnessNormalization;
    }

    /** The skip offset, -1 when the ad cannot be skipped. */
    public long getSkipOffsetMs() {
        return skipOffsetMs;
    }

    public void setSkipOffsetMs(long skipOffsetMs) {
        // No range check; any long is stored as given.
        this.skipOffsetMs = skipOffsetMs;
    }

    /** The landing URL of a click on the video. */
    public String getVideoClickThrough() {
        return videoClickThrough;
    }

    public void setVideoClickThrough(String videoClickThrough) {
        this.videoClickThrough = videoClickThrough;
    }

    /** The URLs to call on a click on the video. */
    public java.util.List<String> getVideoClickTracking() {
        // May be null, since the field starts null.
        return videoClickTracking;
    }

    public void setVideoClickTracking(java.util.List<String> videoClickTracking) {
        this.videoClickTracking = videoClickTracking;
    }

    /** The ad duration, -1 when unknown. */
    public long getDurationTime() {
        return durationTime;
    }

    public void setDurationTime(long durationTime) {
        this.durationTime = durationTime;
    }

    /** The icons to show over the ad. */
    public java.util.List<IconDisplayInfo> getIconDisplayList() {
        // May be null, since the field starts null.
        return iconDisplayList;
    }

    public void setIconDisplayList(java.util.List<IconDisplayInfo> iconDisplayList) {
        this.iconDisplayList = iconDisplayList;
    }

    /** The non-linear (overlay) ad. */
    public NonLinearAdInfo getNonLinearAdInfo() {
        return nonLinearAdInfo;
    }

    public void setNonLinearAdInfo(NonLinearAdInfo nonLinearAdInfo) {
        this.nonLinearAdInfo = nonLinearAdInfo;
    }

    /** Where the linear ad plays against the content. */
    public LinearAdType getLinearAdType() {
        return linearAdType;
    }

    public void setLinearAdType(LinearAdType linearAdType) {
        this.linearAdType = linearAdType;
    }

    /** The URL of the media file to play. */
    public String getAdContentUri() {
        return adContentUri;
    }

    public void setAdContentUri(String adContentUri) {
        this.adContentUri = adContentUri;
    }

    /** The MIME type of the media file. */
    public String getAdContentType() {
        return adContentType;
    }

    public void setAdContentType(String adContentType) {
        this.adContentType = adContentType;
    }

    /** The media file picked for playing. */
    public VastMediaFile getVastMediaFile() {
        return vastMediaFile;
    }

    public void setVastMediaFile(VastMediaFile vastMediaFile) {
        this.vastMediaFile = vastMediaFile;
    }

    /** The tracking URLs due at playback times. */
    public java.util.List<TrackingInfo> getTimeTrackingList() {
        // The live list, so appending here adds a time-based tracker.
        return timeTrackingList;
    }

    public void setTimeTrackingList(java.util.List<TrackingInfo> timeTrackingList) {
        this.timeTrackingList = timeTrackingList;
    }

    /** The tracking URLs by player event. */
    public java.util.Map<String, java.util.List<TrackingInfo>> getEventTrackingList() {
        // The live map, so putting a key here adds tracking for that event name.
        return eventTrackingList;
    }

    public void setEventTrackingList(java.util.Map<String, java.util.List<TrackingInfo>> eventTrackingList) {
        // Replaces the whole map; passing null makes the getter return null.
        this.eventTrackingList = eventTrackingList;
    }
}
