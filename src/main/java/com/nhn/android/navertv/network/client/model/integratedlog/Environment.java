/*
 * Serializable block describing where a log event happened: platform, device, user agent, network,
 * a free-form detail string and the player. The constructor fixes everything except the player,
 * which is attached later through setPlayer. getDevice and getNetwork return the nested objects
 * themselves, so callers can still fill in their late fields, such as the device auth token or the
 * network bitrate.
 */
package com.nhn.android.navertv.network.client.model.integratedlog;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Environment implements Serializable {

    private static final long serialVersionUID = -1874755663348636132L;

    @SerializedName("platform")
    @Expose
    String platform;

    @SerializedName("device")
    @Expose
    Device device;

    @SerializedName("userAgent")
    @Expose
    UserAgent userAgent;

    @SerializedName("network")
    @Expose
    Network network;

    @SerializedName("player")
    @Expose
    Player player;

    @SerializedName("detail")
    @Expose
    String detail;

    public Environment(String platform, Device device, UserAgent userAgent, Network network, String detail) {
        this.platform = platform;
        this.device = device;
        this.userAgent = userAgent;
        this.network = network;
        this.detail = detail;
    }

    public Device getDevice() {
        return device;
    }

    public Network getNetwork() {
        return network;
    }

    /**
     * Until this is called, player is null and the env block carries no player details.
     */
    public void setPlayer(Player player) {
        this.player = player;
    }

    @Override
    public String toString() {
        return "Environment{" +
                "platform='" + platform + '\'' +
                ", device=" + device +
                ", userAgent=" + userAgent +
                ", network=" + network +
                ", player=" + player +
                ", detail='" + detail + '\'' +
                '}';
    }
}
