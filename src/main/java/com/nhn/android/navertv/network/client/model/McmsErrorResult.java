/*
 * Holds the value Gson maps from a JSON response's "error" key, read back through a getter.
 */
package com.nhn.android.navertv.network.client.model;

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
