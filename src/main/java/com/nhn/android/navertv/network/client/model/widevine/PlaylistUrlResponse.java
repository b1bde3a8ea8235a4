/*
 * Holds a playlist response mapped from JSON: a code and message, a url, a captionUrl, a value
 * under the key "pl", and a list of MpdInfo entries. There are only getters, so Gson fills every
 * field.
 */
package com.nhn.android.navertv.network.client.model.widevine;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PlaylistUrlResponse {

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
    @SerializedName("captionUrl")
    String captionUrl;

    @Expose
    @SerializedName("pl")
    String pl;

    @Expose
    @SerializedName("mpdInfos")
    List<MpdInfo> mpdInfos;


    public String getCaptionUrl() {
        return this.captionUrl;
    }

    public int getCode() {
        return this.code;
    }

    public String getMessage() {
        return this.message;
    }

    public List<MpdInfo> getMpdInfos() {
        return this.mpdInfos;
    }

    public String getPl() {
        return this.pl;
    }

    public String getUrl() {
        return this.url;
    }

    /**
     * captionUrl is left out of this output, while each MpdInfo in mpdInfos is printed through its
     * own toString.
     */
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
