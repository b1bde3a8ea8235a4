/*
 * Gson response model for one home popup: its name, template type, sequence number, exposure start
 * and end, and display block, on top of what ErrorResult supplies. HomePopupResult$$Parcelable
 * copies its package-private fields directly, and toUiModel turns it into the HomePopupUiModel
 * that the UI reads.
 */
package com.nhn.android.navertv.network.client.model.popup;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.nhn.android.navertv.network.client.model.ErrorResult;

import org.joda.time.DateTime;
import org.parceler.Parcel;

@Parcel
public class HomePopupResult extends ErrorResult {
    @Expose
    @SerializedName("homePopupName")
    String homePopupName;

    @Expose
    @SerializedName("homePopupTemplateType")
    String homePopupTemplateType;

    @Expose
    @SerializedName("homePopupSeq")
    int homePopupSeq;

    @Expose
    @SerializedName("exposureStartDateTime")
    DateTime exposureStartDateTime;

    @Expose
    @SerializedName("exposureEndDateTime")
    DateTime exposureEndDateTime;

    @Expose
    @SerializedName("displayPlatform")
    DisplayPlatform displayPlatform;

    public DisplayPlatform getDisplayPlatform() {
        return displayPlatform;
    }

    public DateTime getExposureEndDateTime() {
        return exposureEndDateTime;
    }

    public DateTime getExposureStartDateTime() {
        return exposureStartDateTime;
    }

    public String getHomePopupName() {
        return homePopupName;
    }

    public int getHomePopupSeq() {
        return homePopupSeq;
    }

    public String getHomePopupTemplateType() {
        return homePopupTemplateType;
    }

    /**
     * Builds a new HomePopupUiModel on each call. The model reads displayPlatform once in its
     * constructor, so a display platform assigned afterwards is not reflected in a model already
     * built.
     */
    public HomePopupUiModel toUiModel() {
        return new HomePopupUiModel(this);
    }
}
