/*
 * Each constant carries a fixed code from 0 to 5 in declaration order, so for every constant here
 * getCode equals ordinal().
 */
package com.naver.gfpsdk.model.type;

/**
 * The kinds of tracking events, each with the code that keys its URL list.
 */
public enum EventTrackingType {
    ACK_IMPRESSION(0),
    CLICKED(1),
    RENDERED_IMPRESSION(2),
    VIEWABLE_IMPRESSION(3),
    LOAD_ERROR(4),
    START_ERROR(5);

    private final int code;

    EventTrackingType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
