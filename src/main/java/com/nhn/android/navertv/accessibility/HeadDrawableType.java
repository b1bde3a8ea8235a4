/*
 * Maps icon drawable resource ids to string resources that describe them for accessibility.
 * findTypeFromDrawableResId searches values() linearly by drawable id and falls back to
 * UNSPECIFIED. UNSPECIFIED's getDescription returns null, so ContentDescriptionUtils adds nothing
 * for it.
 */
package com.nhn.android.navertv.accessibility;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.utils.ResourceUtils;

public enum HeadDrawableType {

    NINETEEN(R.drawable.ico_19, R.string.rated_r_mark_19),
    ADULTS(R.drawable.ico_adult_s, R.string.rated_r_mark_adults),
    DUBBING(R.drawable.ico_dubbing_s, R.string.dubbing),
    SUBTITLE(R.drawable.ico_subtitles_s, R.string.subtitle),
    /**
     * Fallback with both ids 0. A lookup of 0 also lands here.
     */
    UNSPECIFIED(0, 0),

    ;

    // R.drawable
    @DrawableRes
    private final int drawableResId;

    // R.string
    @StringRes
    private final int descriptionResId;

    HeadDrawableType(@DrawableRes int drawableResId, @StringRes int descriptionResId) {
        this.drawableResId = drawableResId;
        this.descriptionResId = descriptionResId;
    }

    public static HeadDrawableType findTypeFromDrawableResId(@DrawableRes int drawableResId) {
        for (HeadDrawableType headDrawableType : HeadDrawableType.values()) {
            // The first match in declaration order wins, so if two constants shared a drawable id,
            // the earlier one would be returned.
            if (headDrawableType.getDrawableResId() == drawableResId) {
                return headDrawableType;
            }
        }

        return UNSPECIFIED;
    }

    @Nullable
    public CharSequence getDescription() {
        // Checked before resolving, because descriptionResId 0 is not a valid string resource.
        if (this == UNSPECIFIED) {
            return null;
        }

        return ResourceUtils.getString(descriptionResId);
    }

    public int getDrawableResId() {
        return drawableResId;
    }
}
