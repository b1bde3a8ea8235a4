/*
 * Reads a tab's text, icon and custom layout id from XML attributes into final fields.
 */
package com.nhn.android.navertv.ui.view.tablayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import e.b.a.b.a;

public final class ChainTabItem extends View {
    final Drawable icon;
    final int customLayout;
    final CharSequence text;

    public ChainTabItem(Context context) {
        this(context, null);
    }

    public ChainTabItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes come from a.n.Ma at indices 2, 0 and 1; a missing layout id yields 0, and the
        // array is recycled after the reads.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, a.n.Ma);
        this.text = typedArray.getText(2);
        this.icon = typedArray.getDrawable(0);
        this.customLayout = typedArray.getResourceId(1, 0);
        typedArray.recycle();
    }
}
