/*
 * Holds the gift-event details read from a JSON response: the product and gift names, a popup
 * number and a contact-input URL, each exposed through a plain getter.
 */
package com.nhn.android.navertv.network.client.model.my;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PresentInfoResult {

    @SerializedName("repProductName")
    @Expose
    private String repProductName;

    @SerializedName("presentName")
    @Expose
    private String presentName;

    /**
     * An int field, so when the key is absent from the JSON it keeps its default value of 0.
     */
    @SerializedName("eventPopupNo")
    @Expose
    private int eventPopupNo;

    @SerializedName("contactInputUrl")
    @Expose
    private String contactInputUrl;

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
