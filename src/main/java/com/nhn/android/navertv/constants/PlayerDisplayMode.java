/*
 * Lists the VOD player aspect modes, each with a stored index, an icon selector and a label. of()
 * maps a stored index back to a mode and defaults to DEFAULT. toString gives the localized label.
 */
package com.nhn.android.navertv.constants;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.utils.ResourceUtils;

public enum PlayerDisplayMode {
    // vod player에 있는 aspect 변경을 설정할 수 있다.
    DEFAULT(0,
            R.drawable.selector_player_display_original_mode,
            R.string.default_display_mode),
    FULL_SCREEN(1,
            R.drawable.selector_player_display_full_screen_mode,
            R.string.full_screen_display_mode),
    /**
     * Reuses FULL_SCREEN's drawable, so the two modes show the same icon and differ only in index
     * and label.
     */
    HORIZONTAL_SCALE_SCREEN(2,
            R.drawable.selector_player_display_full_screen_mode,
            R.string.horizontal_scale_screen_display_mode
    );

    private final int index;
    @DrawableRes
    private final int drawableResId;
    @StringRes
    private final int strResId;

    PlayerDisplayMode(int index, @DrawableRes int drawableResId, @StringRes int strResId) {
        this.index = index;
        this.drawableResId = drawableResId;
        this.strResId = strResId;
    }

    public static PlayerDisplayMode of(int index) {
        // Example: of(2) returns HORIZONTAL_SCALE_SCREEN, while an unknown index such as 5 or -1
        // falls back to DEFAULT.
        for (PlayerDisplayMode status : values()) {
            if (status.getIndex() == index) {
                return status;
            }
        }
        return DEFAULT;
    }

    public int getIndex() {
        return index;
    }

    @DrawableRes
    public int getDrawableResId() {
        return drawableResId;
    }

    @StringRes
    public int getStrResId() {
        return strResId;
    }

    @Override
    public String toString() {
        // Returns the localized label through ResourceUtils, so concatenating or logging a mode
        // shows the label rather than the constant name.
        return ResourceUtils.getString(strResId);
    }
}
