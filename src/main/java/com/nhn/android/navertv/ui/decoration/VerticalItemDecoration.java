/*
 * Spaces the items of a vertical list. Each item gets the same left and right edge space, and its
 * top offset is the edge space for the first item and the item gap for the rest. The last item
 * alone also gets a bottom edge space.
 */
package com.nhn.android.navertv.ui.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class VerticalItemDecoration extends RecyclerView.ItemDecoration {
    private final int horizontalEdgeSpace;
    private final int verticalSpace;
    private final int topEdgeSpace;
    private final int bottomEdgeSpace;


    public VerticalItemDecoration (
            int horizontalEdgeSpace,
            int verticalSpace,
            int topEdgeSpace,
            int bottomEdgeSpace
    ) {
        this.horizontalEdgeSpace = horizontalEdgeSpace;
        this.verticalSpace = verticalSpace;
        this.topEdgeSpace = topEdgeSpace;
        this.bottomEdgeSpace = bottomEdgeSpace;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.State state) {
        if (recyclerView.getAdapter() == null) {
            return;
        }

        final int position = recyclerView.getChildAdapterPosition(view);
        // A single-item list is both first and last, so its one item gets topEdgeSpace above and
        // bottomEdgeSpace below.
        final boolean isFirst = position == 0;
        final boolean isLast = position == recyclerView.getAdapter().getItemCount() - 1;

        outRect.left = horizontalEdgeSpace;
        outRect.right = horizontalEdgeSpace;
        if (isFirst) {
            outRect.top = topEdgeSpace;
        } else {
            // Only top offsets separate items, so the gap between two neighbours equals
            // verticalSpace.
            outRect.top = verticalSpace;
        }
        if (isLast) {
            outRect.bottom = bottomEdgeSpace;
        }
    }
}
