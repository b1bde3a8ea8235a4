/*
 * Adds vertical spacing to a list using only each item's adapter position: the first item gets the
 * top edge space, the last item gets the bottom edge space, and every other item gets the item gap
 * below it. Left and right offsets are never set.
 */
package com.nhn.android.navertv.ui.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 상품 리스트 Item 사이 거리
 * - 화면 내 일정 Item 간격을 줄 수 있습니다.
 */
public class ProductListItemDecoration extends RecyclerView.ItemDecoration {
    private final int topEdgeSpacing;
    private final int bottomEdgeSpacing;
    private final int verticalSpacing;

    public ProductListItemDecoration(int topEdgeSpacing, int bottomEdgeSpacing, int verticalSpacing) {
        this.topEdgeSpacing = topEdgeSpacing;
        this.bottomEdgeSpacing = bottomEdgeSpacing;
        this.verticalSpacing = verticalSpacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.State state) {
        final int position = recyclerView.getChildAdapterPosition(view);
        // A negative position means the view has no adapter position, so it keeps zero offsets.
        if (position < 0) {
            return;
        }

        if (recyclerView.getAdapter() == null) {
            return;
        }

        final boolean isFirst = position == 0;
        final boolean isLast = position == recyclerView.getAdapter().getItemCount() - 1;

        // With one item, position 0 is also the last, but this branch wins, so that item gets
        // verticalSpacing below instead of bottomEdgeSpacing.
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
