/*
 * Holds the shortUrl value that Gson reads from a JSON response; the getter returns it exactly as
 * parsed.
 */
package com.nhn.android.navertv.base.network.client.model.navertv;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** 변환된 단축URL 응답 모델. */
public class NstoreShortUrlResponse {

    /** 단축URL */
    @SerializedName("shortUrl")
    @Expose
    private String shortUrl;

    public String getShortUrl() {
        return shortUrl;
    }
}
