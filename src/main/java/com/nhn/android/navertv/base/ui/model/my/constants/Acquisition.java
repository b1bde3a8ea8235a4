/*
 * Maps server acquisition codes to enum constants and back.
 */
package com.nhn.android.navertv.base.ui.model.my.constants;

import com.nhn.android.navertv.base.utils.StringUtils;

import androidx.annotation.NonNull;

public enum Acquisition {
    COIN("AQ1"),
    COUPON("AQ2"),
    FREE("AQ3"),
    PRESENT("AQ4"),
    CHECKING("AQ9"),
    NONE("");

    private final String mcmsValue;

    Acquisition(String mcmsValue) {
        this.mcmsValue = mcmsValue;
    }

    public String getMcmsValue() {
        return mcmsValue;
    }

    /**
     * Scans the constants in declaration order and returns the first whose code matches ignoring
     * case. When nothing matches it returns NONE, so callers never receive null.
     */
    @NonNull
    public static Acquisition ofMcms(String value) {
        for (Acquisition type : values()) {
            if (StringUtils.equalsIgnoreCase(type.getMcmsValue(), value)) {
                return type;
            }
        }

        return NONE;
    }
}
