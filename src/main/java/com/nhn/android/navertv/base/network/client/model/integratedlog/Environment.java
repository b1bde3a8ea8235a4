/*
 * Serializable environment block for log records, grouping platform, Device, UserAgent, Network,
 * Player and a detail string. Everything but the player is fixed when constructed; the player is
 * attached later through setPlayer. getDevice and getNetwork return the held objects themselves,
 * so later changes to them, such as a Device's auth token, show up in this environment.
 */
package com.nhn.android.navertv.base.network.client.model.integratedlog;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Environment implements Serializable {
	private static final long serialVersionUID = -1874755663348636132L;
	@Expose
	@SerializedName("platform")
	final String platform;
	@Expose
	@SerializedName("device")
	final Device device;
	@Expose
	@SerializedName("userAgent")
	final UserAgent userAgent;
	@Expose
	@SerializedName("network")
	final Network network;
	/**
	 * Null until setPlayer is called, so serializing before that call leaves player out under
	 * Gson's default null handling.
	 */
	@Expose
	@SerializedName("player")
	Player player;
	@Expose
	@SerializedName("detail")
	final String detail;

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
