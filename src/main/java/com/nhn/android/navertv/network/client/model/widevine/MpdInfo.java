/*
 * Describes one stream entry mapped from JSON: height, width, bandwidth, a url and a
 * sequentialUrl. There are getters but no setters, so Gson fills the fields. Because the class is
 * Serializable, a list of these can be passed by Java serialization. toString prints every field.
 */
package com.nhn.android.navertv.network.client.model.widevine;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MpdInfo implements Serializable {

    @Expose
    @SerializedName("height")
    int height;

    @Expose
    @SerializedName("width")
    int width;

    @Expose
    @SerializedName("bandwidth")
    int bandwidth;

    @Expose
    @SerializedName("url")
    String url;

    @Expose
    @SerializedName("sequentialUrl")
    String sequentialUrl;


    public int getBandwidth() {
        return this.bandwidth;
    }

    public int getHeight() {
        return this.height;
    }

    public String getSequentialUrl() {
        return this.sequentialUrl;
    }

    public String getUrl() {
        return this.url;
    }

    public int getWidth() {
        return this.width;
    }

    /**
     * The URLs appear in quotes, while the numeric fields are printed bare.
     */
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
