/*
 * Translation kinds, each pairing an MCMS string with a string resource for its label. ofMcms
 * turns an incoming MCMS string into a constant, and getLabelText resolves the display text from
 * the resource each time it is called.
 */
package com.nhn.android.navertv.base.ui.model.my.constants;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.utils.ResourceUtils;
import com.nhn.android.navertv.base.utils.StringUtils;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

public enum Translation {
    DUBBED("DUBBED", R.string.dubbing),
    CAPTIONED("CAPTIONED", R.string.subtitle),
    NONE("", R.string.empty_string);

    private final String mcmsValue;
    private final @StringRes int label;

    Translation(String mcmsValue, @StringRes int label) {
        this.mcmsValue = mcmsValue;
        this.label = label;
    }

    /**
     * Constants are checked in declaration order and the first case-insensitive match wins, so
     * "dubbed" gives DUBBED; any value with no match gives NONE.
     */
    public static @NonNull Translation ofMcms(String mcmsValue) {
        for (Translation translation : Translation.values()) {
            if (StringUtils.equalsIgnoreCase(translation.getMcmsValue(), mcmsValue)) {
                return translation;
            }
        }

        return NONE;
    }

    public String getLabelText() {
        return ResourceUtils.getString(label);
    }

    public String getMcmsValue() {
        return mcmsValue;
    }

}
