/*
 * Wraps text in a SpannableString whose LeadingMarginSpan indents the first line by iconWidth plus
 * spacing and later lines by none; for example, 24 and 8 give 32 pixels.
 */
package com.nhn.android.navertv.utils;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.LeadingMarginSpan;

public class SpannableUtils {
    public static CharSequence getLeadingMarginSpan(CharSequence text, int iconWidth, int spacing) {
        LeadingMarginSpan.Standard spanner = new LeadingMarginSpan.Standard(iconWidth + spacing, 0);
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(spanner, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
}
