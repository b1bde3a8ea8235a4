/*
 * Mutable holder for one non-linear ad creative: its size, payload data and content type, API
 * framework, click and creative-view URLs, timing, the view that shows it, and whether it has
 * started. Duration and offset are stored as given; the millisecond getters multiply them by 1000,
 * so both are treated as seconds.
 */
package com.naver.gfpsdk;

import com.naver.gfpsdk.model.type.ContentType;
import com.naver.gfpsdk.model.type.VastApiFrameworkType;

import androidx.annotation.VisibleForTesting;

public class NonLinearAdInfo {

    private int width;

    private int height;

    private String data;

    private ContentType contentType;

    private String id;

    @VisibleForTesting
    GfpNonLinearAdView view;

    private VastApiFrameworkType apiFrameworkType;

    private String clickTracking;

    private String clickThrough;

    private String creativeViewUrl;

    private long duration;

    private long offset;

    /**
     * Changes only through setStarted; no other method here updates it.
     */
    private boolean started;

    public VastApiFrameworkType getApiFrameworkType() {
        return apiFrameworkType;
    }

    public String getClickThrough() {
        return clickThrough;
    }

    public String getClickTracking() {
        return clickTracking;
    }

    public ContentType getContentType() {
        return contentType;
    }

    public String getCreativeViewUrl() {
        return creativeViewUrl;
    }

    public String getData() {
        return data;
    }

    public long getDuration() {
        return duration;
    }

    public long getDurationMillis() {
        // Example: a duration of 15 returns 15000; no rounding or range check is applied.
        return duration * 1000;
    }

    public int getHeight() {
        return height;
    }

    public String getId() {
        return id;
    }

    public long getOffset() {
        return offset;
    }

    public long getOffsetMillis() {
        // Example: an offset of 30 returns 30000, and a negative offset stays negative.
        return offset * 1000;
    }

    public GfpNonLinearAdView getView() {
        return view;
    }

    public int getWidth() {
        return width;
    }

    public boolean isStarted() {
        return started;
    }

    public void setApiFrameworkType(VastApiFrameworkType apiFrameworkType) {
        this.apiFrameworkType = apiFrameworkType;
    }

    public void setClickThrough(String clickThrough) {
        this.clickThrough = clickThrough;
    }

    public void setClickTracking(String clickTracking) {
        this.clickTracking = clickTracking;
    }

    public void setContentType(ContentType contentType) {
        this.contentType = contentType;
    }

    public void setCreativeViewUrl(String creativeViewUrl) {
        this.creativeViewUrl = creativeViewUrl;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOffset(long offset) {
        this.offset = offset;
    }

    public void setStarted(boolean started) {
        this.started = started;
    }

    public void setView(GfpNonLinearAdView view) {
        this.view = view;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
