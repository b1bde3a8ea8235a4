/*
 * Converts a media type or an integer mcms code into a content category, returning NONE whenever
 * no mapping applies.
 */
package com.nhn.android.navertv.ui.model.my.constants;

import androidx.annotation.NonNull;

import com.nhn.android.navertv.constants.MediaType;

public enum Category {

    MOVIE(1),
    TV(2),
    NONE(-9999);

    private final int mcmsValue;


    Category(final int mcmsValue) {
        this.mcmsValue = mcmsValue;
    }


    @NonNull
    public static Category of(final MediaType mediaType) {
        // Only MOVIE and BROADCASTING map to categories, and every other media type gives NONE. A
        // null argument throws, as any switch on a null enum does.
        switch (mediaType) {
            case MOVIE:
                return MOVIE;

            case BROADCASTING:
                return TV;

            default:
                return NONE;
        }
    }


    @NonNull
    public static Category ofMcms(final int mcmsValue) {
        for (final Category category : values()) {
            if (category.getMcmsValue() == mcmsValue) {
                return category;
            }
        }
        return NONE;
    }


    public int getMcmsValue() {
        return mcmsValue;
    }

}
