/*
 * Three status constants, AVAIL, UNAVAIL and FINISH, parsed from strings by of.
 */
package com.nhn.android.navertv.constants;

import androidx.annotation.Nullable;

import com.nhn.android.navertv.utils.StringUtils;

public enum CoupackStatusType {

    AVAIL,

    UNAVAIL,

    FINISH;

    /**
     * Matches constant names ignoring case, and returns null rather than a default when nothing
     * matches, so results need a null check.
     */
    @Nullable
    public static CoupackStatusType of(@Nullable String name) {
        for (CoupackStatusType statusType : values()) {
            if (StringUtils.equalsIgnoreCase(statusType.name(), name)) {
                return statusType;
            }
        }

        return null;
    }
}
