/*
 * Gson-mapped response with two nested blocks, a logging config and a contents config, which
 * toUiModel flattens into one ContentsConfigUiModel.
 */
package com.nhn.android.navertv.network.client.model.integratedlog;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.nhn.android.navertv.ui.model.Visual;

public class ContentsConfigResponse implements Visual<ContentsConfigUiModel> {

    @Expose
    @SerializedName("loggingConfig")
    private LoggingConfig loggingConfig;

    @Expose
    @SerializedName("contentsConfig")
    private ContentsConfig contentsConfig;

    public ContentsConfig getContentsConfig() {
        return contentsConfig;
    }

    public LoggingConfig getLoggingConfig() {
        return loggingConfig;
    }

    /**
     * Both nested blocks must be present, because a null contentsConfig or loggingConfig makes
     * this dereference throw NullPointerException. Arguments go in the order token, type,
     * interval.
     */
    @Override
    public ContentsConfigUiModel toUiModel() {
        return new ContentsConfigUiModel(
                contentsConfig.getAuthToken(),
                loggingConfig.getType(),
                loggingConfig.getInterval());
    }

}
