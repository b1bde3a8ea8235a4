/*
 * Serializable description of the device for log records. The key, model and type are fixed at
 * construction, and an auth token is attached afterwards through setAuthToken. It has no equals
 * override, so instances compare by reference.
 */
package com.nhn.android.navertv.base.network.client.model.integratedlog;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Device implements Serializable {
	private static final long serialVersionUID = -7717944761398948118L;
	@Expose
	@SerializedName("deviceKey")
	final String deviceKey;
	@Expose
	@SerializedName("deviceModel")
	final String deviceModel;
	@Expose
	@SerializedName("deviceType")
	final String deviceType;
	/**
	 * Null until setAuthToken runs; Gson leaves null fields out of the JSON by default.
	 */
	@Expose
	@SerializedName("authToken")
	String authToken;

	public Device(String deviceKey, String deviceModel, String deviceType) {
		this.deviceKey = deviceKey;
		this.deviceModel = deviceModel;
		this.deviceType = deviceType;
	}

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
