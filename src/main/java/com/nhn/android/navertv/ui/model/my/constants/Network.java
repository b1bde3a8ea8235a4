/*
 * Pairs each network-permission constant with its mcms string code, exposed through a single
 * getter.
 */
package com.nhn.android.navertv.ui.model.my.constants;

public enum Network {

    MOBILE_AND_WIFI("NW1"),
    WIFI("NW2"),
    NONE("");

    private final String mcmsValue;


    Network(final String mcmsValue) {
        this.mcmsValue = mcmsValue;
    }


    public String getMcmsValue() {
        return mcmsValue;
    }

}
