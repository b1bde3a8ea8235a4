/*
 * Gson-mapped holder of the authToken value read from a contents-config response; the token stays
 * null if the key is absent.
 */
package com.nhn.android.navertv.network.client.model.integratedlog;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContentsConfig {

    @Expose
    @SerializedName("authToken")
    private String authToken;

    public String getAuthToken() {
        return authToken;
    }
}
