/*
 * Read-only Gson model of a logging setting: an interval and a type, which stay 0 and null when
 * the JSON lacks those keys.
 */
package com.nhn.android.navertv.base.network.client.model.integratedlog;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoggingConfig {
    @Expose
    @SerializedName("interval")
    private int interval;

    @Expose
    @SerializedName("type")
    private String type;

    public int getInterval() {
        return interval;
    }

    public String getType() {
        return type;
    }
}
