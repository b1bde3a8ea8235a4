/*
 * Maps mcms translation codes to dubbed or captioned constants, each with a string resource that
 * getLabelText resolves for display.
 */
package com.nhn.android.navertv.ui.model.my.constants;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.utils.ResourceUtils;
import com.nhn.android.navertv.utils.StringUtils;

public enum Translation {

    DUBBED("DUBBED", R.string.dubbing),
    CAPTIONED("CAPTIONED", R.string.subtitle),
    /**
     * NONE still has a label resource, so getLabelText returns a string for it as for any other
     * constant.
     */
    NONE("", R.string.empty_string);

    private final String mcmsValue;
    @StringRes
    private final int label;


    Translation(final String mcmsValue, @StringRes final int label) {
        this.mcmsValue = mcmsValue;
        this.label = label;
    }


    @NonNull
    public static Translation ofMcms(final String mcmsValue) {
        // A case-insensitive scan, so "dubbed" gives DUBBED; unmatched codes give NONE.
        for (final Translation translation : values()) {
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
