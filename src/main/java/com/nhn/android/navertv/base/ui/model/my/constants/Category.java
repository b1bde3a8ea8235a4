/*
 * Maps content categories to integer server codes and derives them from MediaType.
 */
package com.nhn.android.navertv.base.ui.model.my.constants;

import com.nhn.android.navertv.base.constants.MediaType;

import androidx.annotation.NonNull;

public enum Category {
    MOVIE(1),
    TV(2),
    NONE(-9999);

    private final int mcmsValue;

    Category(int mcmsValue) {
        this.mcmsValue = mcmsValue;
    }

    public int getMcmsValue() {
        return mcmsValue;
    }

    @NonNull
    public static Category of(MediaType type) {
        // Any media type other than MOVIE and BROADCASTING gives NONE. A null type throws
        // NullPointerException, because switching on a null enum does.
        switch (type) {
            case MOVIE:
                return MOVIE;
            case BROADCASTING:
                return TV;
            default:
                return NONE;
        }
    }

    @NonNull
    public static Category ofMcms(int value) {
        // Requires an exact integer match, so 2 gives TV and 3 gives NONE.
        for (Category type : values()) {
            if (type.getMcmsValue() == value) {
                return type;
            }
        }

        return NONE;
    }
}
