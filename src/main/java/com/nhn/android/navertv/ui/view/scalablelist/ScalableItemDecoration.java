/*
 * Sets horizontal insets for each item from the config's gap and right edge space. The first and
 * middle items get negative insets, which pull neighbours closer, while the last item gets
 * positive space on both sides.
 */
package com.nhn.android.navertv.ui.view.scalablelist;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import lib.annotations.NotNull;

public class ScalableItemDecoration extends RecyclerView.ItemDecoration {
    private final int rightEdgeSpace;
    private final int spaceBetweenScalableItems;

    public ScalableItemDecoration(@NotNull ScalableItemConfig config) {
        this.rightEdgeSpace = config.getRightEdgeSpace();
        this.spaceBetweenScalableItems = config.getSpaceBetweenScalableItems();
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int adapterPosition = parent.getChildAdapterPosition(view);
        boolean isFirst = adapterPosition == 0;
        RecyclerView.Adapter adapter = parent.getAdapter();
        int itemCount = adapter == null ? 0 : adapter.getItemCount();
        // A single-item list counts only as first, never as last, so it gets no right edge space.
        boolean isLast = itemCount > 1 && adapterPosition == itemCount - 1;
        if (isFirst) {
            // Uses integer division: a gap of 30 gives left -10 and right -15, and a gap of 10
            // gives -3 and -5.
            outRect.left = -(spaceBetweenScalableItems / 3);
            outRect.right = -(spaceBetweenScalableItems / 2);
        }

        if (isLast) {
            outRect.left = spaceBetweenScalableItems / 2;
            outRect.right = rightEdgeSpace;
        }

        // Also reached when the view has no adapter position (-1), which then gets the middle
        // insets.
        if (!isFirst && !isLast) {
            outRect.right = -(spaceBetweenScalableItems / 2);
            outRect.left = -(spaceBetweenScalableItems / 2);
        }
    }
}
