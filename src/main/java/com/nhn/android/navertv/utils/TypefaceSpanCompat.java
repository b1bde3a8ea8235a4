/*
 * A span that sets a given Typeface on the paint both when text is measured and when it is drawn,
 * faking any bold or italic the previous typeface had but the new one lacks.
 */
package com.nhn.android.navertv.utils;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import androidx.annotation.NonNull;

public class TypefaceSpanCompat extends MetricAffectingSpan {
    private final Typeface typeface;

    public TypefaceSpanCompat(@NonNull Typeface typeface) {
        this.typeface = typeface;
    }

    private void apply(Paint paint) {
        int oldStyle;
        Typeface old = paint.getTypeface();

        if (old == null) {
            oldStyle = 0;
        } else {
            oldStyle = old.getStyle();
        }

        // Old style bits missing from the new typeface are faked; for example, old BOLD_ITALIC (3)
        // and new BOLD (1) give 3 & ~1 = 2, ITALIC, so only skew is added.
        int fakeStyle = oldStyle & ~typeface.getStyle();
        if ((fakeStyle & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }

        if ((fakeStyle & Typeface.ITALIC) != 0) {
            paint.setTextSkewX(-0.25f);
        }

        paint.setTypeface(typeface);
    }

    @Override public void updateDrawState(TextPaint ds) {
        apply(ds);
    }

    @Override public void updateMeasureState(@NonNull TextPaint paint) {
        apply(paint);
    }
}
