/*
 * Holds a Gson-parsed URL response: an error code and message, the download URL and a ranges
 * string, each mapped from its JSON name and read through a getter.
 */
package com.nhn.android.navertv.download;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UrlModel {
    @SerializedName("code")
    @Expose
    int errorCode;

    @SerializedName("message")
    @Expose
    String errorMessage;

    @SerializedName("url")
    @Expose
    String url;

    @SerializedName("ranges")
    @Expose
    String ranges;

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getRanges() {
        return ranges;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Only the URL is set here; errorCode stays 0 and the other strings stay null unless
     * deserialization fills them.
     */
    public UrlModel(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return "UrlModel{" +
                "errorCode=" + errorCode +
                ", errorMessage='" + errorMessage + '\'' +
                ", url='" + url + '\'' +
                ", ranges='" + ranges + '\'' +
                '}';
    }
}
