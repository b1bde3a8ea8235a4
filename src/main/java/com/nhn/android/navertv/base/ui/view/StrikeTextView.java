/*
 * A text view whose text is always drawn with a strike-through line.
 */
package com.nhn.android.navertv.base.ui.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class StrikeTextView extends AppCompatTextView {
    public StrikeTextView(Context context) {
        this(context, null);
    }

    public StrikeTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StrikeTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // ORs in the flag so that any paint flags already set stay in place.
        setPaintFlags(getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
