/*
 * Derives a delivery mode from a product service's download and streaming flags, or from its mcms
 * code. The resulting constant then answers which transfer kinds that mode allows.
 */
package com.nhn.android.navertv.ui.model.my.constants;

import androidx.annotation.NonNull;

import com.nhn.android.navertv.network.client.model.product.Service;
import com.nhn.android.navertv.utils.StringUtils;

public enum Delivery {

    DOWNLOAD_AND_STREAMING("TM1"),
    DOWNLOAD_ONLY("TM2"),
    STREAMING_ONLY("TM3"),
    NONE("");

    private final String mcmsValue;


    Delivery(final String mcmsValue) {
        this.mcmsValue = mcmsValue;
    }


    public static Delivery of(final Service service) {
        // The combined check runs first, so a service that supports both is never classified by
        // the single-mode flags. If no flag combination holds, the result is NONE.
        if (service.isDownload() && service.isStreaming()) {
            return DOWNLOAD_AND_STREAMING;
        } else if (service.isDownloadOnly()) {
            return DOWNLOAD_ONLY;
        } else if (service.isStreamingOnly()) {
            return STREAMING_ONLY;
        }

        return NONE;
    }


    @NonNull
    public static Delivery ofMcms(final String mcmsValue) {
        for (final Delivery delivery : values()) {
            if (StringUtils.equalsIgnoreCase(delivery.getMcmsValue(), mcmsValue)) {
                return delivery;
            }
        }
        return NONE;
    }


    public String getMcmsValue() {
        return mcmsValue;
    }


    /**
     * In these two checks DOWNLOAD_AND_STREAMING allows both transfer kinds, while NONE allows
     * neither.
     */
    public boolean isDownloadAvailable() {
        return this == DOWNLOAD_ONLY || this == DOWNLOAD_AND_STREAMING;
    }


    public boolean isStreamingAvailable() {
        return this == STREAMING_ONLY || this == DOWNLOAD_AND_STREAMING;
    }

}
