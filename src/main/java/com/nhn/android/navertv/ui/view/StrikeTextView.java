/*
 * Text view that adds the strike-through paint flag once at construction, ORing it into the
 * existing flags so that other paint flags stay set.
 */
package com.nhn.android.navertv.ui.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * The {@code StrikeTextView} class displays text with single-strike-through.
 */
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
        // A later setPaintFlags call that leaves out STRIKE_THRU_TEXT_FLAG removes the line.
        setPaintFlags(getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
