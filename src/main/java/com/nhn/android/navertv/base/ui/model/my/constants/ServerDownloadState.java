/*
 * Download states reported by the server, where each code is spelled the same as its constant's
 * name.
 */
package com.nhn.android.navertv.base.ui.model.my.constants;

import com.nhn.android.navertv.base.utils.StringUtils;

import androidx.annotation.NonNull;

public enum ServerDownloadState {
    EXTENDED("EXTENDED"),
    EXPIRED("EXPIRED"),
    TEMPORARY("TEMPORARY"),
    NONE("");

    private final String mcmsValue;

    ServerDownloadState(String mcmsValue) {
        this.mcmsValue = mcmsValue;
    }

    public String getMcmsValue() {
        return mcmsValue;
    }

    @NonNull
    public static ServerDownloadState ofMcms(String value) {
        // Matching ignores case, so "expired" also gives EXPIRED. Any unknown value gives NONE
        // rather than null.
        for (ServerDownloadState state : values()) {
            if (StringUtils.equalsIgnoreCase(state.getMcmsValue(), value)) {
                return state;
            }
        }

        return NONE;
    }
}
