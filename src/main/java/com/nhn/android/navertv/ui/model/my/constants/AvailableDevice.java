/*
 * Pairs each device-availability constant with its mcms string code, which is exposed only through
 * the getter.
 */
package com.nhn.android.navertv.ui.model.my.constants;

public enum AvailableDevice {

    PC_AND_MOBILE("SD1"),
    PC("SD2"),
    MOBILE("SD3"),
    NONE("");

    private final String mcmsValue;


    AvailableDevice(final String mcmsValue) {
        this.mcmsValue = mcmsValue;
    }


    public String getMcmsValue() {
        return mcmsValue;
    }

}
