/*
 * Gson model of a playlist response: a numeric code with a message, a playback url, a pl string, a
 * caption url and a list of MpdInfo entries.
 */
package com.nhn.android.navertv.base.network.client.model.widevine;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PlaylistUrlResponse {

    /**
     * Stays 0 when the key is absent, since it is a primitive int.
     */
    @Expose
    @SerializedName("code")
    int code;

    @Expose
    @SerializedName("message")
    String message;

    @Expose
    @SerializedName("url")
    String url;

    @Expose
    @SerializedName("pl")
    String pl;

    @Expose
    @SerializedName("captionUrl")
    String captionUrl;

    /**
     * Null, not empty, when the response has no mpdInfos key; getMpdInfos returns this same list
     * object rather than a copy.
     */
    @Expose
    @SerializedName("mpdInfos")
    List<MpdInfo> mpdInfos;

    public String getCaptionUrl() {
        return captionUrl;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<MpdInfo> getMpdInfos() {
        return mpdInfos;
    }

    public String getPl() {
        return pl;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public String toString() {
        return "PlaylistUrlResponse{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", url='" + url + '\'' +
                ", pl='" + pl + '\'' +
                ", mpdInfos=" + mpdInfos +
                '}';
    }
}
