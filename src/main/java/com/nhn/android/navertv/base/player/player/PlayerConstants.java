/*
 * Time factors (milliseconds per second, seconds per minute and per hour) and a label for unknown
 * values.
 */
package com.nhn.android.navertv.base.player.player;

public final class PlayerConstants {

    public static final int MILL = 1000;
    public static final int MIN_MILL_TO_SEC = 60;
    public static final int HOUR_MILL_TO_SEC = 60 * 60;

    public static final String UNKNOWN = "UNKNOWN";

}
