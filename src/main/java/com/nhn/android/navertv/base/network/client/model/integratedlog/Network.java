/*
 * Describes the network for a log entry: a type string fixed at construction and an optional
 * bitrate.
 */
package com.nhn.android.navertv.base.network.client.model.integratedlog;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Network implements Serializable {

    private static final long serialVersionUID = 8443441564087992737L;

    @Expose
    @SerializedName("type")
    final String type;
    /**
     * Boxed so it stays null until setBitrate is called, and Gson leaves it out of the output by
     * default.
     */
    @Expose
    @SerializedName("bitrate")
    Double bitrate;

    public Network(String type) {
        this.type = type;
    }

    public void setBitrate(double bitrate) {
        this.bitrate = bitrate;
    }

    @Override
    public String toString() {
        return "Network{" +
                "type='" + type + '\'' +
                ", bitrate=" + bitrate +
                '}';
    }
}
