/*
 * Playback progress states keyed by integer server codes, with NONE as the fallback for anything
 * unrecognized.
 */
package com.nhn.android.navertv.base.ui.model.my.constants;

import androidx.annotation.NonNull;

public enum PlayState {
    NEW(0),
    PLAYED(1),
    DONE(2),
    NONE(-9999); // 미확인

    public static final String TAG = PlayState.class.getSimpleName();

    private final int mcmsValue;

    PlayState(int mcmsValue) {
        this.mcmsValue = mcmsValue;
    }

    public int getMcmsValue() {
        return mcmsValue;
    }

    @NonNull
    public static PlayState ofMcms(int value) {
        // Returns the first constant with an equal code, so 1 gives PLAYED and 7 gives NONE.
        for (PlayState playState : values()) {
            if (playState.getMcmsValue() == value) {
                return playState;
            }
        }

        return NONE;
    }
}
