/*
 * Serializable network description for the log environment: a connection type fixed at
 * construction and an optional bitrate.
 */
package com.nhn.android.navertv.network.client.model.integratedlog;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Network implements Serializable {

    private static final long serialVersionUID = 8443441564087992737L;

    @SerializedName("type")
    @Expose
    String type;

    /**
     * Boxed, so bitrate stays null until setBitrate is called; the primitive setter argument is
     * autoboxed into it.
     */
    @SerializedName("bitrate")
    @Expose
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
