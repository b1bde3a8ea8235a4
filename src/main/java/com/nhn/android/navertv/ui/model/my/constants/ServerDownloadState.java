/*
 * Maps server-reported download states to constants whose mcms codes equal their own names, with
 * NONE for unknown values.
 */
package com.nhn.android.navertv.ui.model.my.constants;

import androidx.annotation.NonNull;

import com.nhn.android.navertv.utils.StringUtils;

public enum ServerDownloadState {

    EXTENDED("EXTENDED"),
    EXPIRED("EXPIRED"),
    TEMPORARY("TEMPORARY"),
    NONE("");

    private final String mcmsValue;


    ServerDownloadState(final String mcmsValue) {
        this.mcmsValue = mcmsValue;
    }


    @NonNull
    public static ServerDownloadState ofMcms(final String mcmsValue) {
        // The comparison ignores case, so "expired" resolves to EXPIRED. A value that matches
        // nothing yields NONE instead of null.
        for (final ServerDownloadState serverDownloadState : values()) {
            if (StringUtils.equalsIgnoreCase(serverDownloadState.getMcmsValue(), mcmsValue)) {
                return serverDownloadState;
            }
        }

        return NONE;
    }


    public String getMcmsValue() {
        return mcmsValue;
    }

}
