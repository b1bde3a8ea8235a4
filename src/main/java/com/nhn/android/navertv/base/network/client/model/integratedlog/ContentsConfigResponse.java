package com.nhn.android.navertv.base.network.client.model.integratedlog;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.nhn.android.navertv.base.ui.model.Visual;

public class ContentsConfigResponse implements Visual<ContentsConfigUiModel> {

	@Expose
	@SerializedName("contentsConfig")
	private ContentsConfig contentsConfig;

	@Expose
	@SerializedName("loggingConfig")
	private LoggingConfig loggingConfig;

	public ContentsConfig getContentsConfig() {
		return contentsConfig;
	}

	public LoggingConfig getLoggingConfig() {
		return loggingConfig;
	}

	/**
	 * Requires both contentsConfig and loggingConfig in the response; a null for either throws
	 * NullPointerException here. A missing authToken or type takes the default's value.
	 */
	@Override
	public ContentsConfigUiModel toUiModel() {
		String authToken = contentsConfig.getAuthToken();
		String type = loggingConfig.getType();
		return new ContentsConfigUiModel(authToken != null ? authToken : "",
				type != null ? type : ContentsConfigUiModel.DEFAULT.getIntervalType(), loggingConfig.getInterval());
	}
}
