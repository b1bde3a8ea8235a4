/*
 * Serializable device description for the log environment, holding a key, a model and a type set
 * at construction, plus an auth token filled in later. Gson writes each field under its JSON key.
 */
package com.nhn.android.navertv.network.client.model.integratedlog;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Device implements Serializable {


    private static final long serialVersionUID = -7717944761398948118L;

    @SerializedName("deviceKey")
    @Expose
    String deviceKey;

    @SerializedName("deviceModel")
    @Expose
    String deviceModel;

    @SerializedName("deviceType")
    @Expose
    String deviceType;

    @SerializedName("authToken")
    @Expose
    String authToken;

    public Device(String deviceKey, String deviceModel, String deviceType) {
        this.deviceKey = deviceKey;
        this.deviceModel = deviceModel;
        this.deviceType = deviceType;
    }

    /**
     * The token is not a constructor argument, so it stays null, and toString prints null for it,
     * until this is called.
     */
    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    @Override
    public String toString() {
        return "Device{" +
                "deviceKey='" + deviceKey + '\'' +
                ", deviceModel='" + deviceModel + '\'' +
                ", deviceType='" + deviceType + '\'' +
                ", authToken='" + authToken + '\'' +
                '}';
    }
}
