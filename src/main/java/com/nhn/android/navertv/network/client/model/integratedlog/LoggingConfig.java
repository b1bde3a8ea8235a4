/*
 * Gson-mapped logging settings holding a type string and an int interval; a missing interval key
 * leaves the interval at 0.
 */
package com.nhn.android.navertv.network.client.model.integratedlog;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoggingConfig {

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("interval")
    private int interval;

    public int getInterval() {
        return interval;
    }

    public String getType() {
        return type;
    }
}
