/*
 * Holds one event in a list as read from JSON by Gson, is made Parcelable through
 * EventItem$$Parcelable, and becomes an EventItemUiModel for display.
 */
package com.nhn.android.navertv.network.client.model.event;

import com.google.gson.annotations.SerializedName;
import com.nhn.android.navertv.constants.EventType;

import org.joda.time.DateTime;
import org.parceler.Parcel;

@Parcel
public class EventItem {

    /**
     * The fields are package-private so EventItem$$Parcelable, in the same package, can set them
     * directly while reading.
     */
    @SerializedName("eventNo")
    int eventNo;

    @SerializedName("eventType")
    EventType eventType;

    @SerializedName("thumbnailUrl")
    String thumbnailUrl;

    @SerializedName("eventName")
    String eventName;

    @SerializedName("backgroundColor")
    String backgroundColor;

    @SerializedName("eventEndDate")
    DateTime eventEndDate;

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public DateTime getEventEndDate() {
        return eventEndDate;
    }

    public String getEventName() {
        return eventName;
    }

    public int getEventNo() {
        return eventNo;
    }

    public EventType getEventType() {
        return eventType;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    /**
     * Each call returns a new model that holds this item, with isFooter false.
     */
    public EventItemUiModel toUiModel() {
        return new EventItemUiModel(this);
    }
}
