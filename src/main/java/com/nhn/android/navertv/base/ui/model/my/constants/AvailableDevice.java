/*
 * Device availability values, each paired with its server code. Unlike several other code enums
 * here, it defines no ofMcms lookup.
 */
package com.nhn.android.navertv.base.ui.model.my.constants;

public enum AvailableDevice {
    PC_AND_MOBILE("SD1"),
    PC("SD2"),
    MOBILE("SD3"),
    NONE("");

    private final String mcmsValue;

    AvailableDevice(String mcmsValue) {
        this.mcmsValue = mcmsValue;
    }

    public String getMcmsValue() {
        return mcmsValue;
    }
}
