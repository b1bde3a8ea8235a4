/*
 * A View used only as a carrier for XML attributes. It reads text, icon and customLayout once in
 * its constructor into final fields, where a customLayout of 0 means none was given.
 */
package com.nhn.android.navertv.base.ui.view.tablayout;

import com.nhn.android.navertv.base.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

public final class ChainTabItem extends View {

    final CharSequence text;
    final Drawable icon;
    final int customLayout;

    public ChainTabItem(Context context) {
        this(context, null);
    }

    public ChainTabItem(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ChainTabItem);

        text = a.getText(R.styleable.ChainTabItem_text);
        icon = a.getDrawable(R.styleable.ChainTabItem_icon);
        customLayout = a.getResourceId(R.styleable.ChainTabItem_customLayout, 0);

        // Recycled after all three reads, since the values are already copied into fields.
        a.recycle();
    }

}
