/*
 * Item decoration that adds bottom spacing under items of view type 0 and paints a solid color
 * behind every visible child. getItemOffsets reserves the space, and onDraw fills each child's
 * decorated bounds, offsets included, so the color shows in the gaps as a border. Because onDraw
 * runs before the children draw, the items cover the rest of the fill.
 */
package com.nhn.android.navertv.ui.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class EventProductItemDecoration extends RecyclerView.ItemDecoration {
    private final int itemVerticalSpacing;
    private final Drawable divider;
    /**
     * Reused on every draw pass so no Rect is allocated per child.
     */
    private final Rect bound = new Rect();

    public EventProductItemDecoration(int itemVerticalSpacing, @ColorInt int borderColor) {
        this.itemVerticalSpacing = itemVerticalSpacing;
        this.divider = new ColorDrawable(borderColor);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect,
                               @NonNull View view,
                               @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        final RecyclerView.Adapter adapter = parent.getAdapter();
        if ( null == adapter  ) {
            return;
        }
        final int adapterPosition = parent.getChildAdapterPosition(view);
        final int itemViewType = adapter.getItemViewType(adapterPosition);
        // Items of any other view type get no extra space from this decoration.
        if(itemViewType == 0) {
            outRect.bottom = itemVerticalSpacing;
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c,
                       @NonNull RecyclerView parent,
                       @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // The save/restore pair undoes the padding clip below so it does not affect later drawing
        // on the same canvas.
        c.save();

        final int left;
        final int right;
        if (parent.getClipToPadding()) {
            left = parent.getPaddingLeft();
            right = parent.getWidth() - parent.getPaddingRight();
            c.clipRect(left, parent.getPaddingTop(), right,
                    parent.getHeight() - parent.getPaddingBottom());
        } else {
            left = 0;
            right = parent.getWidth();
        }

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);

            parent.getDecoratedBoundsWithMargins(child, bound);

            // Adding translationY makes the fill follow a child while it moves, and the full
            // decorated height, spacing included, moves with it. Example: bounds 100 to 300 with
            // translationY 10.4 give bottom 310 and top 110.
            final int bottom = bound.bottom + Math.round(child.getTranslationY());
            final int top = bottom - bound.height();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
        c.restore();
    }
}
