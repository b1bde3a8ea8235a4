package com.nhn.android.navertv.base.network.client.model.integratedlog;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContentsConfig {
	@Expose
	@SerializedName("authToken")
	private String authToken;

	/**
	 * Null when the response omits authToken; the UI model then gets "".
	 */
	public String getAuthToken() {
		return authToken;
	}
}
