/*
 * Allowed network types, each paired with its server code. No lookup from a code is defined here.
 */
package com.nhn.android.navertv.base.ui.model.my.constants;

public enum Network {
    MOBILE_AND_WIFI("NW1"),
    WIFI("NW2"),
    NONE("");

    private final String mcmsValue;

    Network(String mcmsValue) {
        this.mcmsValue = mcmsValue;
    }

    public String getMcmsValue() {
        return mcmsValue;
    }
}
