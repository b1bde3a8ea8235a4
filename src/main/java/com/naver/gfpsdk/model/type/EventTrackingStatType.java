/*
 * A plain enum with no extra data; only the names carry meaning.
 */
package com.naver.gfpsdk.model.type;

/**
 * The outcome reported with a tracking event.
 */
public enum EventTrackingStatType {
    NORMAL,
    NO_FILL,
    TIMEOUT,
    ERROR
}
