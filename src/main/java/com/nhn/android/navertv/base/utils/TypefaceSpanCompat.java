/*
 * A text span that swaps the paint's typeface for a fixed one during both measuring and drawing.
 * When the paint already asks for bold or italic and the new typeface lacks that style, it
 * imitates the style with fake bold or a skew.
 */
package com.nhn.android.navertv.base.utils;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import androidx.annotation.NonNull;

public class TypefaceSpanCompat extends MetricAffectingSpan {
    private final Typeface typeface;

    public TypefaceSpanCompat(@NonNull final Typeface typeface) {
        this.typeface = typeface;
    }

    private void apply(final Paint paint) {
        Typeface typeface = paint.getTypeface();
        int oldStyle;
        // A paint with no typeface counts as NORMAL (0), so nothing gets faked.
        if (typeface == null) {
            oldStyle = 0;
        } else {
            oldStyle = typeface.getStyle();
        }
        // Fake the styles the paint asked for but the new typeface lacks
        int fakeStyle = oldStyle & ~this.typeface.getStyle();
        if ((fakeStyle & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }
        if ((fakeStyle & Typeface.ITALIC) != 0) {
            paint.setTextSkewX(-0.25f);
        }
        paint.setTypeface(this.typeface);
    }

    @Override
    public void updateDrawState(final TextPaint paint) {
        apply(paint);
    }

    @Override
    public void updateMeasureState(@NonNull final TextPaint paint) {
        // Applied during measuring too, so that width calculations match the drawn glyphs.
        apply(paint);
    }
}
