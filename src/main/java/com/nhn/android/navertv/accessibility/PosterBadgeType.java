/*
 * Uses the same lookup scheme as HeadDrawableType, but for poster badges. A drawable id is matched
 * against each constant, and unmatched ids give UNSPECIFIED. getDescription returns null for
 * UNSPECIFIED and the resolved string for any other constant.
 */
package com.nhn.android.navertv.accessibility;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.utils.ResourceUtils;

public enum PosterBadgeType {

    ADDITIONAL_MOVIE(R.drawable.additional_product, R.string.poster_badge_additional_movie),
    /**
     * Fallback with zero ids, returned for any drawable id other than additional_product's.
     */
    UNSPECIFIED(0, 0),

    ;

    // R.drawable
    @DrawableRes
    private final int drawableResId;

    // R.string
    @StringRes
    private final int descriptionResId;

    PosterBadgeType(@DrawableRes int drawableResId, @StringRes int descriptionResId) {
        this.drawableResId = drawableResId;
        this.descriptionResId = descriptionResId;
    }

    public static PosterBadgeType findTypeFromDrawableResId(@DrawableRes int drawableResId) {
        for (PosterBadgeType posterBadgeType : PosterBadgeType.values()) {
            if (posterBadgeType.getDrawableResId() == drawableResId) {
                return posterBadgeType;
            }
        }

        return UNSPECIFIED;
    }

    @Nullable
    public CharSequence getDescription() {
        // Returns null to mean there is nothing to announce, rather than resolving resource id 0.
        if (this == UNSPECIFIED) {
            return null;
        }

        return ResourceUtils.getString(descriptionResId);
    }

    public int getDrawableResId() {
        return drawableResId;
    }
}
