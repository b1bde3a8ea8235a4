/*
 * Maps acquisition codes from mcms data to enum constants, with NONE as the fallback for anything
 * unrecognized.
 */
package com.nhn.android.navertv.ui.model.my.constants;

import androidx.annotation.NonNull;

import com.nhn.android.navertv.utils.StringUtils;

public enum Acquisition {

    COIN("AQ1"),
    COUPON("AQ2"),
    FREE("AQ3"),
    PRESENT("AQ4"),
    CHECKING("AQ9"),
    NONE("");

    private final String mcmsValue;


    Acquisition(final String mcmsValue) {
        this.mcmsValue = mcmsValue;
    }


    @NonNull
    public static Acquisition ofMcms(final String mcmsValue) {
        // Scans the constants in declaration order and compares case-insensitively, so "aq2"
        // resolves to COUPON. A code that matches no constant yields NONE, never null.
        for (final Acquisition acquisition : values()) {
            if (StringUtils.equalsIgnoreCase(acquisition.getMcmsValue(), mcmsValue)) {
                return acquisition;
            }
        }
        return NONE;
    }


    public String getMcmsValue() {
        return mcmsValue;
    }

}
