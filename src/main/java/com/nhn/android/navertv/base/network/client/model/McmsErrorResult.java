/*
 * Gson holder that maps a response's "error" member to an McmsError and exposes it through one
 * getter.
 */
package com.nhn.android.navertv.base.network.client.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class McmsErrorResult {
    @Expose
    @SerializedName("error")
    private McmsError mcmsError;

    public McmsError getMcmsError() {
        return mcmsError;
    }
}
