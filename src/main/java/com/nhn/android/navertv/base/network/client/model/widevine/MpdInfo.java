/*
 * Gson model of one MPD entry: pixel height and width, bandwidth, a url and a sequential url.
 * Being Serializable, it can travel inside Java-serialized data together with the list that holds
 * it.
 */
package com.nhn.android.navertv.base.network.client.model.widevine;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MpdInfo implements Serializable {

    /**
     * The three ints stay 0 when the JSON omits height, width or bandwidth.
     */
    @Expose
    @SerializedName("height")
    int height;

    @Expose
    @SerializedName("width")
    int width;

    @Expose
    @SerializedName("bandwidth")
    int bandwidth;

    /**
     * Both URL fields are null when their keys are missing.
     */
    @Expose
    @SerializedName("url")
    String url;

    @Expose
    @SerializedName("sequentialUrl")
    String sequentialUrl;

    public int getBandwidth() {
        return bandwidth;
    }

    public int getHeight() {
        return height;
    }

    public String getSequentialUrl() {
        return sequentialUrl;
    }

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    @Override
    public String toString() {
        return "MpdInfo{" +
                "height=" + height +
                ", width=" + width +
                ", bandwidth=" + bandwidth +
                ", url='" + url + '\'' +
                ", sequentialUrl='" + sequentialUrl + '\'' +
                '}';
    }
}
