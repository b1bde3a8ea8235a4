/*
 * Maps a rating string to a grade icon drawable. Any unknown rating falls back to GENERAL.
 */
package com.nhn.android.navertv.constants;

import androidx.annotation.DrawableRes;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.utils.StringUtils;

public enum RatedRType {
    /**
     * GENERAL's resource id is 0, which is not a drawable, so getResId returns 0 for it.
     */
    GENERAL("00", 0), TEENAGER_RESTRICT("18", R.drawable.icon_grade_3),
    ADULT("19", R.drawable.icon_19_2);

    private final String rating;
    @DrawableRes private final int resId;
    RatedRType(String rating, @DrawableRes int resId) {
        this.rating = rating;
        this.resId = resId;
    }

    /**
     * Any string equal to neither "18" nor "19", for example "15", yields GENERAL. "00" itself
     * also yields GENERAL.
     */
    public static RatedRType toRatingType(String ratedR) {
        for (RatedRType type : RatedRType.values()) {
            if (StringUtils.equals(type.rating, ratedR)) {
                return type;
            }
        }
        return GENERAL;
    }

    @DrawableRes
    public int getResId() {
        return resId;
    }
}
