/*
 * Carries the single "shortUrl" string returned by a URL-shortening response.
 */
package com.nhn.android.navertv.network.client.model.navertv;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NstoreShortUrlResponse {
    @SerializedName("shortUrl") @Expose
    private String shortUrl;

    public String getShortUrl() {
        return shortUrl;
    }
}
