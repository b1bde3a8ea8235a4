/*
 * Transfer modes, each holding the integer given as its MCMS value; isStreaming is true only for
 * STREAMING.
 */
package com.nhn.android.navertv.base.ui.model.my.constants;

public enum Transfer {
    DOWNLOAD(1),
    STREAMING(2),
    NONE(-9999);

    private final int mcmsValue;

    Transfer(int mcmsValue) {
        this.mcmsValue = mcmsValue;
    }

    public int getMcmsValue() {
        return mcmsValue;
    }

    public boolean isStreaming() {
        return this == STREAMING;
    }

}
