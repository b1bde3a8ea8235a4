/*
 * Sets the horizontal offsets of each item in the scalable list, using the right edge space and
 * item spacing read once from a ScalableItemConfig. Negative offsets pull neighbours toward each
 * other, while the last item gets room on both sides.
 */
package com.nhn.android.navertv.base.ui.view.scalablelist;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import org.jetbrains.annotations.NotNull;

public class ScalableItemDecoration extends RecyclerView.ItemDecoration {
    private final int rightEdgeSpace;
    private final int spaceBetweenScalableItems;

    public ScalableItemDecoration(@NotNull ScalableItemConfig config) {
        this.rightEdgeSpace = config.getRightEdgeSpace();
        this.spaceBetweenScalableItems = config.getSpaceBetweenScalableItems();
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        final int childPosition = parent.getChildAdapterPosition(view);
        final boolean isFirst = childPosition == 0;
        final RecyclerView.Adapter adapter = parent.getAdapter();
        final int itemCount = (adapter == null ? 0 : adapter.getItemCount());
        // A single item counts as first but never as last, so it gets only the first-item offsets.
        // With spacing 30, the first item gets left -10 and right -15, middle items get -15 on
        // both sides, and the last gets left 15 and right equal to the edge space.
        final boolean isLast = (itemCount > 1) && (childPosition == (itemCount - 1));

        if (isFirst) {
            outRect.left = -(spaceBetweenScalableItems / 3);
            outRect.right = -spaceBetweenScalableItems / 2;
        }

        if (isLast) {
            outRect.left = spaceBetweenScalableItems / 2;
            outRect.right = rightEdgeSpace;
        }

        if (!isFirst && !isLast) {
            outRect.right = -spaceBetweenScalableItems / 2;
            outRect.left = -spaceBetweenScalableItems / 2;
        }
    }
}
