/*
 * Item decoration for GridLayoutManager lists that splits side spacing across columns so each cell
 * gives up about the same width. It adds top spacing on the first row, bottom edge spacing on the
 * last row and vertical spacing below the other rows. It clears the offsets when the layout
 * manager is not a grid or the view has no adapter position.
 */
package com.nhn.android.navertv.ui.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class MultiColumnProductItemDecoration extends RecyclerView.ItemDecoration {
    private final int topEdgeSpacing;
    private final int bottomEdgeSpacing;
    private final int verticalSpacing;
    private final int sideSpacing;

    public MultiColumnProductItemDecoration(int topEdgeSpacing,
                                            int bottomEdgeSpacing,
                                            int verticalSpacing,
                                            int sideSpacing) {
        this.topEdgeSpacing = topEdgeSpacing;
        this.bottomEdgeSpacing = bottomEdgeSpacing;
        this.verticalSpacing = verticalSpacing;
        this.sideSpacing = sideSpacing;
    }

    @Nullable
    private GridLayoutManager getGridLayoutManager(RecyclerView parent) {
        if(parent.getLayoutManager() instanceof GridLayoutManager) {
            return (GridLayoutManager) parent.getLayoutManager();
        } else {
            return null;
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect,
                               @NonNull View view,
                               @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        final GridLayoutManager layoutManager = getGridLayoutManager(parent);
        if(layoutManager == null) {
            outRect.set(0, 0, 0, 0);
            return;
        }

        final int itemPosition = parent.getChildAdapterPosition(view);
        if(itemPosition < 0) {
            outRect.set(0, 0, 0, 0);
            return;
        }

        final int totalItemCount = layoutManager.getItemCount();
        final int spanCount = layoutManager.getSpanCount();
        // The row count uses the layout manager's item count: with 7 items and 3 spans there are 3
        // rows, so positions 6 and up get bottomEdgeSpacing.
        final int rows = (int) Math.ceil((double) totalItemCount / spanCount);
        final int column = itemPosition % spanCount;
        final int row = itemPosition / spanCount;

        // A cell's right plus the next cell's left always equals sideSpacing. Example with
        // sideSpacing 30 and 3 spans: the left/right offsets are 0/20, 10/10 and 20/0, so each
        // cell gives up 20.
        outRect.left = sideSpacing * column / spanCount;
        outRect.right = sideSpacing - (sideSpacing * (column + 1) / spanCount);
        // first row
        if(itemPosition < spanCount) {
            outRect.top = topEdgeSpacing;
        }
        if(row == (rows - 1)) {
            outRect.bottom = bottomEdgeSpacing;
        } else {
            outRect.bottom = verticalSpacing;
        }
    }
}
