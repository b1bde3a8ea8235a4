/*
 * Pairs the download and streaming transfer kinds with integer mcms codes; isStreaming is true
 * only for STREAMING.
 */
package com.nhn.android.navertv.ui.model.my.constants;

public enum Transfer {

    DOWNLOAD(1),
    STREAMING(2),
    NONE(-9999);

    private final int mcmsValue;


    Transfer(final int mcmsValue) {
        this.mcmsValue = mcmsValue;
    }


    public int getMcmsValue() {
        return mcmsValue;
    }


    public boolean isStreaming() {
        return this == STREAMING;
    }

}
