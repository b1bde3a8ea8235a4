/*
 * Computes per-item spacing for a grid of coupon items. Outer sides of the grid get the edge
 * spaces, and each side that faces a neighbour gets half of the inner space, so two neighbours
 * together make the full gap. Row and column come from the adapter position and the span count,
 * which treats every item as one span wide. Offsets are applied only when the adapter is a
 * MyCouponRecyclerAdapter and the layout manager is a GridLayoutManager.
 */
package com.nhn.android.navertv.ui.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.ui.adapter.my.MyCouponRecyclerAdapter;

public class MyCouponBoxItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Space at the left of the first column and at the right of the last column; with a single
     * column it is used on both sides.
     */
    private final int horizontalEdgeSpace;
    private final int horizontalSpace;
    private final int verticalSpace;
    private final int topEdgeSpace;
    private final int bottomEdgeSpace;

    public MyCouponBoxItemDecoration(
            int horizontalEdgeSpace,
            int horizontalSpace,
            int verticalSpace,
            int topEdgeSpace,
            int bottomEdgeSpace
    ) {
        this.horizontalEdgeSpace = horizontalEdgeSpace;
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
        this.topEdgeSpace = topEdgeSpace;
        this.bottomEdgeSpace = bottomEdgeSpace;
    }

    @Nullable
    private GridLayoutManager getGridLayoutManager(@NonNull RecyclerView parent) {
        final RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            return (GridLayoutManager) layoutManager;
        }
        return null;
    }

    @Nullable
    private MyCouponRecyclerAdapter getMyCouponRecyclerViewAdapter(@Nullable RecyclerView.Adapter<?> adapter) {
        if (adapter instanceof MyCouponRecyclerAdapter) {
            return (MyCouponRecyclerAdapter) adapter;
        }
        return null;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        final MyCouponRecyclerAdapter adapter = getMyCouponRecyclerViewAdapter(parent.getAdapter());
        if (adapter == null) {
            return;
        }

        final int position = parent.getChildAdapterPosition(view);
        // view type 2 는 여백을 주지 않는다.
        if (adapter.getItemViewType(position) == 2) {
            return;
        }

        final GridLayoutManager gridLayoutManager = getGridLayoutManager(parent);
        if (gridLayoutManager == null) {
            return;
        }

        final int spanCount = gridLayoutManager.getSpanCount();
        // Guards the division and modulo below against a zero span count.
        if (spanCount == 0) {
            return;
        }

        // The item count includes every view type, so rows are counted over all items; for
        // example, 5 items with 2 spans gives ceil(2.5) = 3 rows, so position 4 (row 2) is in the
        // last row while position 3 (row 1) is not.
        final int rowCount = (int) Math.ceil(adapter.getItemCount() / (double) spanCount);
        final boolean isFirstRow = position < spanCount;
        final boolean isFirstColumn = position % spanCount == 0;
        final boolean isLastColumn = position % spanCount == spanCount - 1;
        final boolean isLastRow = position / spanCount == rowCount - 1;

        // A single row needs both edge spaces, so this case is tested before the separate
        // first-row and last-row branches.
        if (isFirstRow && isLastRow) {
            outRect.top = topEdgeSpace;
            outRect.bottom = bottomEdgeSpace;
        } else if (isFirstRow) {
            outRect.top = topEdgeSpace;
            // Integer halving drops the remainder: a verticalSpace of 9 gives 4 here and 4 on the
            // next row's top, an 8 pixel gap.
            outRect.bottom = verticalSpace / 2;
        } else if (isLastRow) {
            outRect.top = verticalSpace / 2;
            outRect.bottom = bottomEdgeSpace;
        } else {
            outRect.top = verticalSpace / 2;
            outRect.bottom = verticalSpace / 2;
        }

        // With spanCount 1 every position is both the first and the last column, so both sides get
        // the edge space.
        if (isFirstColumn && isLastColumn) {
            outRect.left = horizontalEdgeSpace;
            outRect.right = horizontalEdgeSpace;
        } else if (isFirstColumn) {
            outRect.left = horizontalEdgeSpace;
            outRect.right = horizontalSpace / 2;
        } else if (isLastColumn) {
            outRect.left = horizontalSpace / 2;
            outRect.right = horizontalEdgeSpace;
        } else {
            outRect.left = horizontalSpace / 2;
            outRect.right = horizontalSpace / 2;
        }
    }
}
