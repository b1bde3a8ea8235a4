/*
 * Read-only Gson model of a present info response: an event popup number, a contact input URL, a
 * present name and a repProductName value. The fields are private and have only getters, so values
 * come only from deserialization. Missing keys leave the number at 0 and the strings null.
 */
package com.nhn.android.navertv.base.network.client.model.my;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PresentInfoResult {
    @Expose
    @SerializedName("eventPopupNo")
    private int eventPopupNo;
    @Expose
    @SerializedName("contactInputUrl")
    private String contactInputUrl;
    @Expose
    @SerializedName("presentName")
    private String presentName;
    @Expose
    @SerializedName("repProductName")
    private String repProductName;

    public String getContactInputUrl() {
        return contactInputUrl;
    }

    public int getEventPopupNo() {
        return eventPopupNo;
    }

    public String getPresentName() {
        return presentName;
    }

    public String getRepProductName() {
        return repProductName;
    }
}
