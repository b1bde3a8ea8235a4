/*
 * Immutable description of the playback setup for a log entry: player type, DRM type, play source
 * type, previous error code and storage type, each serialized by Gson under its own key. equals
 * and hashCode compare all five fields null-safely through Objects. Two instances built from the
 * same values therefore match and act as the same key in hash-based collections. The nested
 * PlaySourceType enum turns a file-play flag into FILE or STREAMING.
 */
package com.nhn.android.navertv.base.network.client.model.integratedlog;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class Player implements Serializable {
    private static final long serialVersionUID = 5977264839019568854L;

    @Expose
    @SerializedName("playerType")
    final String playerType;
    @Expose
    @SerializedName("drmType")
    final String drmType;
    @Expose
    @SerializedName("playSourceType")
    final String playSourceType;
    @Expose
    @SerializedName("prevErrorCode")
    final String prevErrorCode;
    @Expose
    @SerializedName("storageType")
    final String storageType;

    public Player(String playerType, String drmType, String playSourceType, String prevErrorCode, String storageType) {
        this.playerType = playerType;
        this.drmType = drmType;
        this.playSourceType = playSourceType;
        this.prevErrorCode = prevErrorCode;
        this.storageType = storageType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Player)) {
            return false;
        }
        Player player = (Player) o;
        return Objects.equals(playerType, player.playerType) &&
                Objects.equals(drmType, player.drmType) &&
                Objects.equals(playSourceType, player.playSourceType) &&
                Objects.equals(prevErrorCode, player.prevErrorCode) &&
                Objects.equals(storageType, player.storageType);
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, so players that are equal always get
        // equal hash codes.
        return Objects.hash(playerType, drmType, playSourceType, prevErrorCode, storageType);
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

    public enum PlaySourceType {
        STREAMING,
        FILE;

        /**
         * Maps true to FILE and false to STREAMING; for example, of(false) returns STREAMING.
         */
        public static PlaySourceType of(boolean isFilePlay) {
            return isFilePlay ? FILE : STREAMING;
        }
    }
}
