/*
 * Maps integer mcms play-state codes to constants: 0, 1 and 2 give NEW, PLAYED and DONE.
 */
package com.nhn.android.navertv.ui.model.my.constants;

import androidx.annotation.NonNull;

public enum PlayState {

    NEW(0),
    PLAYED(1),
    DONE(2),
    NONE(-9999);

    public static final String TAG = PlayState.class.getSimpleName();
    private final int mcmsValue;


    PlayState(final int mcmsValue) {
        this.mcmsValue = mcmsValue;
    }


    @NonNull
    public static PlayState ofMcms(final int playState) {
        // Any other integer, such as 3 or -1, matches no constant and returns NONE, so callers
        // never receive null.
        for (final PlayState item : values()) {
            if (item.getMcmsValue() == playState) {
                return item;
            }
        }
        return NONE;
    }


    public int getMcmsValue() {
        return mcmsValue;
    }

}
