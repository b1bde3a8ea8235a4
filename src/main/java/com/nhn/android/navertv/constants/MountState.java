/*
 * Maps the Android media mounted and unmounted broadcast actions to two states. of() matches an
 * intent action exactly and returns null for any other action.
 */
package com.nhn.android.navertv.constants;

import androidx.annotation.Nullable;

import com.nhn.android.navertv.utils.StringUtils;

public enum MountState {

    MOUNTED("android.intent.action.MEDIA_MOUNTED"),
    UNMOUNTED("android.intent.action.MEDIA_UNMOUNTED");

    private final String action;

    MountState(String action) {
        this.action = action;
    }

    @Nullable
    public static MountState of(String intentAction) {
        for (MountState mountState : values()) {
            if (StringUtils.equals(mountState.action, intentAction)) {
                return mountState;
            }
        }
        return null;
    }
}
