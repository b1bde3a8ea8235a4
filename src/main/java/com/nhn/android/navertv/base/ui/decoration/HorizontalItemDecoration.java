/*
 * Spaces items of a horizontal list: the first item gets the edge inset on its left, the last gets
 * the item gap on its left and the edge inset on its right, and each middle item gets the gap on
 * its left. With a reversed LinearLayoutManager the start and end roles swap, so the edge insets
 * follow the visual ends of the list.
 */
package com.nhn.android.navertv.base.ui.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

public class HorizontalItemDecoration extends RecyclerView.ItemDecoration {

    private final int horizontalSpace;
    private final int horizontalEdgeSpace;

    /**
     * Uses no edge inset at either end.
     */
    public HorizontalItemDecoration(int space) {
        this.horizontalSpace = space;
        this.horizontalEdgeSpace = 0;
    }

    public HorizontalItemDecoration(int space, int edgeSpace) {
        this.horizontalSpace = space;
        this.horizontalEdgeSpace = edgeSpace;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (parent.getAdapter() == null) {
            return;
        }
        int itemCount = parent.getAdapter().getItemCount();
        int pos = parent.getChildAdapterPosition(view);
        boolean isReverse = false;

        if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            isReverse = ((LinearLayoutManager) parent.getLayoutManager()).getReverseLayout();
        }
        // Example with 5 items, not reversed: position 0 gets left edge inset, positions 1 to 3
        // get left gap, position 4 gets left gap and right edge inset.
        boolean isFirst = isReverse ? isAdapterItemEnd(pos, itemCount) : isAdapterItemStart(pos);
        boolean isLast = isReverse ? isAdapterItemStart(pos) : isAdapterItemEnd(pos, itemCount);

        // 왼쪽 여백을 넣는 기준은 다음과 같이 고려함
        // 1. 첫째 위치에 있을 때만 좌측 첫 여백(horizontalEdgeSpace) 을 넣음
        // 2. 마지막 위치에 있을 때만 우측 끝 여백(horizontalEdgeSpace) 을 넣음
        // 3. 첫째, 마지막 둘다 아닌 경우 중앙에 넣음(horizontalSpace)
        if (isFirst) {
            outRect.left = horizontalEdgeSpace;
        }
        if (isLast) {
            outRect.left = horizontalSpace;
            outRect.right = horizontalEdgeSpace;
        }
        if (!isFirst && !isLast) {
            outRect.left = horizontalSpace;
        }
    }

    private boolean isAdapterItemStart(int index) {
        return 0 == index;
    }

    private boolean isAdapterItemEnd(int index, int itemCount) {
        // A single item is never an end, so a one-item list treats it only as the start and gives
        // it just the left edge inset.
        return (itemCount > 1) && (index == itemCount - 1);
    }
}
