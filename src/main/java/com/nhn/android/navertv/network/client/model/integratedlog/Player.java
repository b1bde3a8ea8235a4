/*
 * Serializable player description, attached to Environment through setPlayer. It holds the player
 * type, DRM type, play source type, previous error code and storage type, all as strings fixed at
 * construction.
 */
package com.nhn.android.navertv.network.client.model.integratedlog;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Player implements Serializable {

    private static final long serialVersionUID = 5977264839019568854L;

    @SerializedName("playerType")
    @Expose
    String playerType;

    @SerializedName("drmType")
    @Expose
    String drmType;

    @SerializedName("playSourceType")
    @Expose
    String playSourceType;

    @SerializedName("prevErrorCode")
    @Expose
    String prevErrorCode;

    @SerializedName("storageType")
    @Expose
    String storageType;

    public Player(String playerType, String drmType, String playSourceType, String prevErrorCode, String storageType) {
        this.playerType = playerType;
        this.drmType = drmType;
        this.playSourceType = playSourceType;
        this.prevErrorCode = prevErrorCode;
        this.storageType = storageType;
    }

    @Override
    public String toString() {
        return "Player{" +
                "playerType='" + playerType + '\'' +
                ", drmType='" + drmType + '\'' +
                ", playSourceType='" + playSourceType + '\'' +
                ", prevErrorCode='" + prevErrorCode + '\'' +
                ", storageType='" + storageType + '\'' +
                '}';
    }

    /**
     * Maps a boolean to a constant: true gives FILE and false gives STREAMING. The playSourceType
     * field is a String, so the enum must be converted, for example with name(), before it is
     * passed to the constructor.
     */
    public enum PlaySourceType {
        STREAMING, FILE;

        public static PlaySourceType of(boolean isFile) {
            return isFile ? FILE : STREAMING;
        }
    }
}
