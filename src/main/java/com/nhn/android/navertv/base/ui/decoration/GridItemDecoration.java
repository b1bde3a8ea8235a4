/*
 * Spaces a grid list: outer edges get the edge values, and the gap between neighbouring items is
 * split in half on each side so two adjacent items sum to the full item space. Row and column are
 * derived from the adapter position and span count, which assumes each item takes exactly one
 * span.
 */
package com.nhn.android.navertv.base.ui.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

public class GridItemDecoration extends RecyclerView.ItemDecoration {
    private final int verticalEdgeSpace;
    private final int verticalItemSpace;
    private final int horizontalEdgeSpace;
    private final int horizontalItemSpace;

    public GridItemDecoration(int verticalEdgeSpace, int verticalItemSpace, int horizontalEdgeSpace, int horizontalItemSpace) {
        this.verticalEdgeSpace = verticalEdgeSpace;
        this.verticalItemSpace = verticalItemSpace;
        this.horizontalEdgeSpace = horizontalEdgeSpace;
        this.horizontalItemSpace = horizontalItemSpace;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        if(adapter == null) {
            return;
        }

        final RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if(!(layoutManager instanceof GridLayoutManager)) {
            return;
        }
        final int spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        // Guards the divisions and modulos below against a zero span count.
        if(spanCount == 0) {
            return;
        }

        final int pos = parent.getChildAdapterPosition(view);
        // Row count rounds up: 7 items with spanCount 3 give 3 lines, so position 6 alone is on
        // the last line.
        final int lineCount = (int) Math.ceil((double) adapter.getItemCount() / spanCount);
        final boolean isFirstLine = (pos < spanCount);
        final boolean isLastLine = ((pos / spanCount) == (lineCount - 1));
        final boolean isFirstColumn = (pos % spanCount) == 0;
        // Columns are found by modulo only, so in a short final row (position 6 of 7, spanCount 3)
        // the item is first column but not last and gets half spacing on its right.
        final boolean isLastColumn = ((pos + 1) % spanCount) == 0;

        // 상하 여백 처리
        if(isFirstLine) {
            outRect.top = verticalEdgeSpace;
            outRect.bottom = verticalItemSpace / 2;
        }
        // Runs after the first-line block and overrides it, so a grid with a single row gets edge
        // space on both top and bottom.
        if(isLastLine) {
            outRect.top = isFirstLine ? verticalEdgeSpace : verticalItemSpace / 2;
            outRect.bottom = verticalEdgeSpace;
        }
        if(!isFirstLine && !isLastLine) {
            outRect.top = verticalItemSpace / 2;
            outRect.bottom = verticalItemSpace / 2;
        }

        // 좌우 여백 처리
        if(isFirstColumn) {
            outRect.left = horizontalEdgeSpace;
            outRect.right = horizontalItemSpace / 2;
        }
        // Same override for columns: with spanCount 1 each item is both first and last column and
        // gets edge space on both sides.
        if(isLastColumn) {
            outRect.left = isFirstColumn ? horizontalEdgeSpace : horizontalItemSpace / 2;
            outRect.right = horizontalEdgeSpace;
        }
        if(!isFirstColumn && !isLastColumn) {
            outRect.left = horizontalItemSpace / 2;
            outRect.right = horizontalItemSpace / 2;
        }
    }
}
