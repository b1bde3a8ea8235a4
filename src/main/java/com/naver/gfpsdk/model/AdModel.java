/*
 * Describes one ad entry as it is bound from JSON, with plain string fields and two nested models:
 * AdInfoModel for the ad details and EventTrackingModel for the tracking URLs. Every field is null
 * until a setter runs, and the getters return the stored values as they are. Callers go through
 * getEventTracking() and then its getEventTrackingContainer() to look up tracking URLs by event
 * type.
 */
package com.naver.gfpsdk.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * Properties this class does not declare are ignored, so extra keys in the response do not break
 * deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AdModel implements Serializable {
    private String adProviderName;
    private String renderType;
    /**
     * Holds raw per-event lists; its getEventTrackingContainer() turns them into a lookup keyed by
     * event type code.
     */
    private EventTrackingModel eventTracking;
    /**
     * Nested ad details; null when the entry carries none, so callers must check it before reading
     * the timeout or the sizes.
     */
    private AdInfoModel adInfo;
    /**
     * Kept as the raw string it was read as; nothing in this class decodes or checks it.
     */
    private String encrypted;
    private String videoOutput;
    private String creativeType;
    private String connectionType;
    private String layoutType;

    public String getAdProviderName() {
        return adProviderName;
    }

    public String getRenderType() {
        return renderType;
    }

    /**
     * Can be null if the JSON omitted the tracking block, in which case there is no container to
     * build.
     */
    public EventTrackingModel getEventTracking() {
        return eventTracking;
    }

    public AdInfoModel getAdInfo() {
        return adInfo;
    }

    public String getEncrypted() {
        return encrypted;
    }

    public String getVideoOutput() {
        return videoOutput;
    }

    public String getCreativeType() {
        return creativeType;
    }

    public String getConnectionType() {
        return connectionType;
    }

    public String getLayoutType() {
        return layoutType;
    }

    public void setAdProviderName(String adProviderName) {
        this.adProviderName = adProviderName;
    }

    public void setRenderType(String renderType) {
        this.renderType = renderType;
    }

    public void setEventTracking(EventTrackingModel eventTracking) {
        this.eventTracking = eventTracking;
    }

    public void setAdInfo(AdInfoModel adInfo) {
        this.adInfo = adInfo;
    }

    public void setEncrypted(String encrypted) {
        this.encrypted = encrypted;
    }

    public void setVideoOutput(String videoOutput) {
        this.videoOutput = videoOutput;
    }

    public void setCreativeType(String creativeType) {
        this.creativeType = creativeType;
    }

    public void setConnectionType(String connectionType) {
        this.connectionType = connectionType;
    }

    public void setLayoutType(String layoutType) {
        this.layoutType = layoutType;
    }
}
