/*
 * Gives each row of a vertical list equal left and right insets and a top gap: topEdgeSpace on the
 * first row and verticalSpace on the rest, so rows sit one gap apart. Only the last row also gets
 * bottomEdgeSpace below. Its offsets match VerticalItemDecoration's, and only the order of the
 * adapter check differs.
 */
package com.nhn.android.navertv.base.ui.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SearchResultVerticalItemDecoration extends RecyclerView.ItemDecoration {

    private final int horizontalEdgeSpace;
    private final int topEdgeSpace;
    private final int verticalSpace;
    private final int bottomEdgeSpace;

    /**
     * Parameter order is horizontal, vertical, top, bottom, which differs from the field order.
     */
    public SearchResultVerticalItemDecoration(int horizontalEdgeSpace, int verticalSpace, int topEdgeSpace, int bottomEdgeSpace) {
        this.horizontalEdgeSpace = horizontalEdgeSpace;
        this.verticalSpace = verticalSpace;
        this.topEdgeSpace = topEdgeSpace;
        this.bottomEdgeSpace = bottomEdgeSpace;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        final int position = parent.getChildAdapterPosition(view);

        if (parent.getAdapter() == null) {
            return;
        }

        final boolean isFirst = position == 0;
        final boolean isLast = position == parent.getAdapter().getItemCount() - 1;

        outRect.right = outRect.left = horizontalEdgeSpace;

        if(isFirst) {
            outRect.top = topEdgeSpace;
        } else {
            outRect.top = verticalSpace;
        }

        // Rows other than the last keep bottom at zero, because the next row's top supplies the
        // gap.
        if(isLast) {
            outRect.bottom = bottomEdgeSpace;
        }
    }

}
