/*
 * Holds the details of one event as read from JSON by Gson and hands itself to an
 * EventDetailUiModel for display; the getters only return the fields.
 */
package com.nhn.android.navertv.network.client.model.event;

import com.google.gson.annotations.SerializedName;

public class EventDetailResult {
    /**
     * Stays 0 when the JSON lacks eventNo, and the string fields stay null in the same case.
     */
    @SerializedName("eventNo")
    int eventNo;

    @SerializedName("deliveryType")
    String deliveryType;

    @SerializedName("eventName")
    String eventName;

    @SerializedName("backgroundColor")
    String backgroundColor;

    @SerializedName("externalLinkTitle")
    String externalLinkTitle;

    @SerializedName("externalLinkContent")
    String externalLinkContent;

    @SerializedName("gatheringUrl")
    String gatheringUrl;

    @SerializedName("externalLinkUrl")
    String externalLinkUrl;

    @SerializedName("deliveryUrl")
    String deliveryUrl;

    @SerializedName("schemeUrl")
    String schemeUrl;

    /**
     * Read from the JSON key mobileTopThumbnailUrl, though it is exposed as topImageUrl.
     */
    @SerializedName("mobileTopThumbnailUrl")
    String topImageUrl;

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getDeliveryType() {
        return deliveryType;
    }

    public String getDeliveryUrl() {
        return deliveryUrl;
    }

    public String getEventName() {
        return eventName;
    }

    public int getEventNo() {
        return eventNo;
    }

    public String getExternalLinkContent() {
        return externalLinkContent;
    }

    public String getExternalLinkTitle() {
        return externalLinkTitle;
    }

    public String getExternalLinkUrl() {
        return externalLinkUrl;
    }

    public String getGatheringUrl() {
        return gatheringUrl;
    }

    public String getSchemeUrl() {
        return schemeUrl;
    }

    public String getTopImageUrl() {
        return topImageUrl;
    }

    /**
     * Each call builds a new EventDetailUiModel and passes this result to its constructor.
     */
    public EventDetailUiModel toUiModel() {
        return new EventDetailUiModel(this);
    }
}
