/*
 * Maps head-icon drawables to their spoken description strings. UNSPECIFIED is the fallback for
 * drawables that are not listed.
 */
package com.nhn.android.navertv.base.accessibility;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.utils.ResourceUtils;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

public enum HeadDrawableType {
	NINETEEN(R.drawable.ico_19, R.string.rated_r_mark_19)
	, ADULTS(R.drawable.ico_adult_s, R.string.rated_r_mark_adults)
	, DUBBING(R.drawable.ico_dubbing_s, R.string.dubbing)
	, SUBTITLE(R.drawable.ico_subtitles_s, R.string.subtitle)
	, UNSPECIFIED(0, 0)
	;

	@DrawableRes
	private final int drawableResId;
	@StringRes
	private final int descriptionResId;

	HeadDrawableType(@DrawableRes int drawableResId, @StringRes int descriptionResId) {
		this.drawableResId = drawableResId;
		this.descriptionResId = descriptionResId;
	}

	public int getDrawableResId() {
		return drawableResId;
	}

	@Nullable
	public CharSequence getDescription() {
		// Returns null here instead of looking up resource id 0.
		if (this == UNSPECIFIED) {
			return null;
		}

		return ResourceUtils.getString(descriptionResId);
	}

	/**
	 * Scans the constants in declaration order and returns the first whose drawable id matches.
	 */
	public static HeadDrawableType findTypeFromDrawableResId(@DrawableRes int drawableResId) {
		for (HeadDrawableType type : HeadDrawableType.values()) {
			if (type.getDrawableResId() == drawableResId) {
				return type;
			}
		}

		// Reached for any unlisted id. An id of 0 already matches UNSPECIFIED inside the loop.
		return UNSPECIFIED;
	}
}
