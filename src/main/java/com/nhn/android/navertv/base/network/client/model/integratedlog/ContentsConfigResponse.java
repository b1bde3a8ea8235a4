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
	 * NullPointerException here.
	 */
	@Override
	public ContentsConfigUiModel toUiModel() {
		return new ContentsConfigUiModel(contentsConfig.getAuthToken(), loggingConfig.getType(), loggingConfig.getInterval());
	}
}
