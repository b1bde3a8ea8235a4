/*
 * Item decoration for GridLayoutManager lists that puts edge spacing around the outside of the
 * grid and half the item spacing on each inner side, so neighbouring cells end up one item space
 * apart. Rows and columns come from the adapter position and span count, and the math treats every
 * item as taking one span.
 */
package com.nhn.android.navertv.ui.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridItemDecoration extends RecyclerView.ItemDecoration {
    private final int verticalEdgeSpace;
    private final int verticalItemSpace;
    private final int horizontalEdgeSpace;
    private final int horizontalItemSpace;

    public GridItemDecoration(int verticalEdgeSpace,
                              int verticalItemSpace,
                              int horizontalEdgeSpace,
                              int horizontalItemSpace) {
        this.verticalEdgeSpace = verticalEdgeSpace;
        this.verticalItemSpace = verticalItemSpace;
        this.horizontalEdgeSpace = horizontalEdgeSpace;
        this.horizontalItemSpace = horizontalItemSpace;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, 
                               @NonNull View view,
                               @NonNull RecyclerView parent, 
                               @NonNull RecyclerView.State state) {
        final RecyclerView.Adapter adapter = parent.getAdapter();
        if (null == adapter) {
            return;
        }

        final RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (!(layoutManager instanceof GridLayoutManager)) {
            return;
        }

        final int spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        if (0 == spanCount) {
            return;
        }

        final int adapterPosition = parent.getChildAdapterPosition(view);
        // Example: 7 items with span count 3 give 3 rows. Position 4 is row 1, column 1, so it is
        // on no edge and gets half spacing on all four sides.
        final int rows = (int) Math.ceil((double) adapter.getItemCount() / spanCount);

        final boolean isFirstRow = adapterPosition < spanCount;
        final boolean isFirstCol = 0 == (adapterPosition % spanCount);
        final boolean isLastCol = 0 == ((adapterPosition + 1) % spanCount);
        final boolean isLastRow = (adapterPosition / spanCount) == (rows - 1);

        if (isFirstRow) {
            outRect.top = verticalEdgeSpace;
            outRect.bottom = verticalItemSpace / 2;
        }

        // This is checked after the first-row block, so in a single-row grid the last-row values
        // win and the top becomes half the item space rather than the edge space.
        if (isLastRow) {
            outRect.top = verticalItemSpace / 2;
            outRect.bottom = verticalEdgeSpace;
        }

        if ((isFirstRow == true) || (isLastRow == true)) {

        } else {
            // Odd values lose their remainder: verticalItemSpace 5 gives 2 on each side, so rows
            // end up 4 apart.
            outRect.top = (verticalItemSpace / 2);
            outRect.bottom = (verticalItemSpace / 2);
        }

        if (isFirstCol) {
            outRect.left = horizontalEdgeSpace;
            outRect.right = horizontalItemSpace / 2;
        }

        // Likewise, with span count 1 each item is both first and last column, and this later
        // block leaves left at half the item space and right at the edge space.
        if (isLastCol) {
            outRect.left = horizontalItemSpace / 2;
            outRect.right = horizontalEdgeSpace;
        }

        if ((isLastCol == true) || (isFirstCol == true)) {

        } else {
            outRect.left = (horizontalItemSpace / 2);
            outRect.right = (horizontalItemSpace / 2);
        }
    }
}
