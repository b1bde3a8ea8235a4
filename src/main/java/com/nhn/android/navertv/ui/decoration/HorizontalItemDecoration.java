/*
 * Item decoration for horizontal lists that puts edge spacing at the start and end and a fixed gap
 * to the left of each later item. When a LinearLayoutManager uses a reversed layout, start and end
 * swap, so the edges follow on-screen order rather than adapter order.
 */
package com.nhn.android.navertv.ui.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class HorizontalItemDecoration extends RecyclerView.ItemDecoration {
    private final int horizontalSpace;
    private final int horizontalEdgeSpace;

    public HorizontalItemDecoration(int horizontalSpace, int horizontalEdgeSpace) {
        this.horizontalSpace = horizontalSpace;
        this.horizontalEdgeSpace = horizontalEdgeSpace;
    }

    /**
     * Without an edge value, both edges get no space and only the gaps between items remain.
     */
    public HorizontalItemDecoration(int horizontalSpace) {
        this.horizontalSpace = horizontalSpace;
        this.horizontalEdgeSpace = 0;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect,
                               @NonNull View view,
                               @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        if (null == parent.getAdapter()) {
            return;
        }
        final int itemCount = parent.getAdapter().getItemCount();
        final int itemPosition = parent.getChildAdapterPosition(view);

        final boolean reverse = parent.getLayoutManager() instanceof LinearLayoutManager  &&
                ((LinearLayoutManager) parent.getLayoutManager()).getReverseLayout();

        final boolean isItemStart = reverse ? isAdapterItemEnd(itemPosition, itemCount) :
                isAdapterItemStart(itemPosition);
        final boolean isItemEnd = reverse ? isAdapterItemStart(itemPosition) :
                isAdapterItemEnd(itemPosition, itemCount);

        // Example with 3 items, not reversed: position 0 gets the left edge space, position 1 the
        // left gap, and position 2 the left gap plus the right edge space.
        if(isItemStart) {
            outRect.left = horizontalEdgeSpace;
        }

        if(isItemEnd) {
            outRect.left = horizontalSpace;
            outRect.right = horizontalEdgeSpace;
        }

        // 시작이나 끝이 아닌 경우
        if (!isItemStart && !isItemEnd) {
            outRect.left = horizontalSpace;
        }
    }

    private boolean isAdapterItemEnd(int itemPosition, int itemCount) {
        // This needs more than one item, so a lone item is never the adapter end. When not
        // reversed, a lone item gets only the left edge space.
        return (1 < itemCount) && (itemPosition == (itemCount - 1));
    }

    private boolean isAdapterItemStart(int itemPosition) {
        return 0 == itemPosition;
    }
}
