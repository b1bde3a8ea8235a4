/*
 * Describes how content can be delivered. It is built either from a Service's download and
 * streaming flags or from a server code, and answers whether download or streaming is allowed.
 */
package com.nhn.android.navertv.base.ui.model.my.constants;

import com.nhn.android.navertv.base.network.client.model.product.Service;
import com.nhn.android.navertv.base.utils.StringUtils;

import androidx.annotation.NonNull;

public enum Delivery {
    DOWNLOAD_AND_STREAMING("TM1"),
    DOWNLOAD_ONLY("TM2"),
    STREAMING_ONLY("TM3"),
    NONE("");

    private final String mcmsValue;

    private Delivery(String mcmsValue) {
        this.mcmsValue = mcmsValue;
    }

    public static Delivery of(Service service) {
        // The combined check runs first, so a service that both downloads and streams maps to
        // DOWNLOAD_AND_STREAMING before the only-checks are tried. A service with none of these
        // flags gives NONE.
        if (service.isDownload() && service.isStreaming()) {
            return DOWNLOAD_AND_STREAMING;
        } else if (service.isDownloadOnly()) {
            return DOWNLOAD_ONLY;
        } else if (service.isStreamingOnly()) {
            return STREAMING_ONLY;
        }

        return NONE;
    }

    public String getMcmsValue() {
        return mcmsValue;
    }

    @NonNull
    public static Delivery ofMcms(String value) {
        // Matches codes ignoring case and returns NONE when nothing matches, never null.
        for (Delivery type : values()) {
            if (StringUtils.equalsIgnoreCase(type.getMcmsValue(), value)) {
                return type;
            }
        }

        return NONE;
    }

    /**
     * DOWNLOAD_AND_STREAMING passes both availability checks, and NONE passes neither.
     */
    public boolean isDownloadAvailable() {
        return this == DOWNLOAD_ONLY || this == DOWNLOAD_AND_STREAMING;
    }

    public boolean isStreamingAvailable() {
        return this == STREAMING_ONLY || this == DOWNLOAD_AND_STREAMING;
    }

}
