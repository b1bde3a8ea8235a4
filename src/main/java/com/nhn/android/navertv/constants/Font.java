/*
 * Maps font weights to bundled font resources and to integer attribute values, and loads them as
 * Typeface objects. of() resolves an attribute value to a weight. toTypeFace loads the font
 * resource through ResourcesCompat, using the application context when the caller supplies none.
 */
package com.nhn.android.navertv.constants;

import android.content.Context;
import android.graphics.Typeface;

import androidx.annotation.FontRes;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.nhn.android.navertv.NGlobalApplication;
import com.nhn.android.navertv.R;
import com.nhn.android.navertv.statistics.log.NLogger;

public enum Font {
    BOLD(R.font.noto_sans_kr_bold, 0),
    MEDIUM(R.font.noto_sans_kr_medium, 1),
    REGULAR(R.font.noto_sans_kr_regular, 2),
    BLACK(R.font.noto_sans_kr_black, 3);

    public static final String TAG = Font.class.getSimpleName();

    @FontRes
    private final int fontResId;

    /**
     * The number of() matches against; the four constants use 0 to 3 in declaration order.
     */
    private final int attrValue;

    Font(@FontRes int fontResId, int attrValue) {
        this.fontResId = fontResId;
        this.attrValue = attrValue;
    }

    public static Font of(int attrValue) {
        // Example: of(1) returns MEDIUM, while an unmatched value such as 7 falls back to REGULAR.
        for (Font font : values()) {
            if (font.getAttrValue() == attrValue) {
                return font;
            }
        }
        return REGULAR;
    }

    public int getAttrValue() {
        return attrValue;
    }

    @FontRes
    public int getFontResId() {
        return fontResId;
    }

    @Nullable
    public Typeface toTypeFace() {
        return toTypeFace(NGlobalApplication.getContext());
    }

    @Nullable
    public Typeface toTypeFace(Context context) {
        // Any exception from loading is logged and turned into null, so every caller has to handle
        // a missing Typeface.
        try {
            return ResourcesCompat.getFont(context, fontResId);
        } catch (Exception e) {
            NLogger.e(TAG, "toTypeFace", e.getMessage(), e);
            return null;
        }
    }
}
