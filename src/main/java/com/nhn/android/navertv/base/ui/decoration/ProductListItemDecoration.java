/*
 * Sets vertical gaps around each list row: the first row gets topEdgeSpacing above and
 * verticalSpacing below, the last row gets bottomEdgeSpacing below, and every other row gets
 * verticalSpacing below, so neighbouring rows are one gap apart.
 */
package com.nhn.android.navertv.base.ui.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ProductListItemDecoration extends RecyclerView.ItemDecoration {

    private final int topEdgeSpacing;
    private final int verticalSpacing;
    private final int bottomEdgeSpacing;

    /**
     * Arguments come as top, bottom, vertical, an order different from the field declarations.
     */
    public ProductListItemDecoration(int topEdgeSpacing, int bottomEdgeSpacing, int verticalSpacing) {
        this.topEdgeSpacing = topEdgeSpacing;
        this.bottomEdgeSpacing = bottomEdgeSpacing;
        this.verticalSpacing = verticalSpacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A position of -1 means the view has no adapter position, and it keeps zero offsets.
        if (position < 0) {
            return;
        }

        if (parent.getAdapter() == null) {
            return;
        }

        final boolean isFirst = position == 0;
        final boolean isLast = position == parent.getAdapter().getItemCount() - 1;

        // A single-item list takes this branch, so its one row gets verticalSpacing below rather
        // than bottomEdgeSpacing.
        if (isFirst) {
            outRect.top = topEdgeSpacing;
            outRect.bottom = verticalSpacing;
        } else if (isLast) {
            outRect.bottom = bottomEdgeSpacing;
        } else {
            outRect.bottom = verticalSpacing;
        }
    }

}
