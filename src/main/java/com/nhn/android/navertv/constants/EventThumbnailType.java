/*
 * Pairs each event thumbnail kind with the parameter string returned by getParameterName, e.g.
 * VOD_END gives "VODEND".
 */
package com.nhn.android.navertv.constants;

public enum EventThumbnailType {
    VOD_END("VODEND"),
    MOBILE_LIST("MOBILELIST");

    private final String parameterName;

    EventThumbnailType(String parameterName) {
        this.parameterName = parameterName;
    }

    public String getParameterName() {
        return parameterName;
    }
}
