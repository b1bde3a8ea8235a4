/*
 * Two full-screen modes, each carrying a code used for lookup and rotation and a requested screen
 * orientation value. The static helpers sort the device's current orientation into one of the
 * modes.
 */
package com.nhn.android.navertv.player.constants;

import android.content.Context;
import android.content.pm.ActivityInfo;

import androidx.annotation.NonNull;

import com.nhn.android.navertv.utils.DisplayUtils;

public enum FullScreenMode {
    SHRINK(0, 7),
    EXPAND(1, 6);

    private final int code;
    private final int screenOrientation;

    FullScreenMode(int code, int screenOrientation) {
        this.code = code;
        this.screenOrientation = screenOrientation;
    }

    public static FullScreenMode getCurrentFullScreenMode(@NonNull Context context) {
        int screenOrientation = DisplayUtils.getScreenOrientation(context);

        // Only portrait maps to SHRINK; every other orientation counts as EXPAND.
        return screenOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT ? SHRINK : EXPAND;
    }

    public static boolean isCurrentExpandMode(@NonNull Context context) {
        return getCurrentFullScreenMode(context).isExpand();
    }

    public static boolean isCurrentShrinkMode(@NonNull Context context) {
        return getCurrentFullScreenMode(context).isShrink();
    }

    public int getScreenOrientation() {
        return screenOrientation;
    }

    public boolean isExpand() {
        return this == EXPAND;
    }

    public boolean isShrink() {
        return this == SHRINK;
    }

    public FullScreenMode rotate() {
        // The codes are 0 and 1, so 1 - code toggles between them: SHRINK (0) gives 1, which is
        // EXPAND, and EXPAND (1) gives 0, which is SHRINK.
        return valueOf(1-code);
    }

    /**
     * Overloads the built-in valueOf(String) and looks up by code; any code other than 0 or 1
     * throws.
     */
    public static FullScreenMode valueOf(int code) {
        for (FullScreenMode mode : values()) {
            if (mode.code == code) {
                return mode;
            }
        }
        throw new IllegalArgumentException("invalid code : " + code);
    }

}
