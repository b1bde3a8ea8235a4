/*
 * A HomeProduct with extra search fields read from JSON: screening minutes and the mobile-only and
 * streaming flags. It also carries a view type and a MediaType that exist only on the client.
 */
package com.nhn.android.navertv.network.client.model.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.nhn.android.navertv.base.constants.MediaType;
import com.nhn.android.navertv.base.network.client.model.HomeProduct;

public class SearchProduct extends HomeProduct {

    @SerializedName("screeningTimeMinute")
    @Expose
    private int screeningTimeMinute;

    @SerializedName("mobileOnly")
    @Expose
    private boolean mobileOnly;

    @SerializedName("streaming")
    @Expose
    private boolean streaming;

    /**
     * These two fields have no JSON mapping and are set only through the constructor. Gson does
     * not call that two-argument constructor, so a parsed instance does not get them from it.
     */
    private int viewType;
    private MediaType mediaType;

    public SearchProduct(int viewType, MediaType mediaType) {
        this.viewType = viewType;
        this.mediaType = mediaType;
    }

    public MediaType getMediaType() {
        return mediaType;
    }

    public int getScreeningTimeMinute() {
        return screeningTimeMinute;
    }

    public int getViewType() {
        return viewType;
    }

    public boolean isMobileOnly() {
        return mobileOnly;
    }

    public boolean isStreaming() {
        return streaming;
    }
}
