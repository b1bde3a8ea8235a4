/*
 * Gson model holding a download URL together with the error code, error message and ranges string
 * returned for it. Fields marked with Expose are the only ones serialized when Gson is set to
 * require that annotation.
 */
package com.nhn.android.navertv.base.download;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UrlModel {

    @Expose
    @SerializedName("url")
    final String url;

    @Expose
    @SerializedName("code")
    int errorCode;

    @Expose
    @SerializedName("message")
    String errorMessage;

    @Expose
    @SerializedName("ranges")
    String ranges;

    /**
     * Only the URL is set here; errorCode stays 0 and the strings stay null until deserialization
     * fills them.
     */
    public UrlModel(String url) {
        this.url = url;
    }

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
