/*
 * Insets every row of a vertical list by horizontalEdgeSpace on both sides and spaces rows with
 * top offsets: topEdgeSpace on the first and verticalSpace on each later one, plus bottomEdgeSpace
 * under the last. With one item, that row is both first and last and gets both edge spaces.
 */
package com.nhn.android.navertv.base.ui.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class VerticalItemDecoration extends RecyclerView.ItemDecoration {

    private final int horizontalEdgeSpace;
    private final int topEdgeSpace;
    private final int verticalSpace;
    private final int bottomEdgeSpace;

    /**
     * Parameter order is horizontal, vertical, top, bottom, which differs from the field order.
     */
    public VerticalItemDecoration(int horizontalEdgeSpace, int verticalSpace, int topEdgeSpace, int bottomEdgeSpace) {
        this.horizontalEdgeSpace = horizontalEdgeSpace;
        this.verticalSpace = verticalSpace;
        this.topEdgeSpace = topEdgeSpace;
        this.bottomEdgeSpace = bottomEdgeSpace;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (parent.getAdapter() == null) {
            return;
        }

        // In a list of 5 items, position 4 is last and gets bottomEdgeSpace, while positions 1 to
        // 3 get only verticalSpace above.
        final int position = parent.getChildAdapterPosition(view);
        final boolean isFirst = position == 0;
        final boolean isLast = position == parent.getAdapter().getItemCount() - 1;

        outRect.right = outRect.left = horizontalEdgeSpace;

        if (isFirst) {
            outRect.top = topEdgeSpace;
        } else {
            outRect.top = verticalSpace;
        }

        if(isLast) {
            outRect.bottom = bottomEdgeSpace;
        }
    }

}
