/*
 * Spaces search results in a vertical list. Each item gets horizontal edge space on both sides and
 * a top gap, which is the edge space at position 0 and the item gap after that; the last item also
 * gets bottom edge space. Category and filter rows get no offsets. The item right after one of
 * those rows also gets none when the row's view holder can be found.
 */
package com.nhn.android.navertv.ui.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.ui.adapter.paging.SearchResultPagedAdapter;

public class SearchResultVerticalItemDecoration extends RecyclerView.ItemDecoration {
    private final int horizontalEdgeSpace;
    private final int verticalSpace;
    private final int topEdgeSpace;
    private final int bottomEdgeSpace;

    public SearchResultVerticalItemDecoration(
            int horizontalEdgeSpace,
            int verticalSpace,
            int topEdgeSpace,
            int bottomEdgeSpace
    ) {
        this.horizontalEdgeSpace = horizontalEdgeSpace;
        this.verticalSpace = verticalSpace;
        this.topEdgeSpace = topEdgeSpace;
        this.bottomEdgeSpace = bottomEdgeSpace;
    }

    // 카테고리, 필터 레이아웃은 스킵한다.
    private boolean isSkippedViewHolder(@Nullable View view, @NonNull RecyclerView recyclerView) {
        if (view == null) {
            return false;
        }
        // Any exception from the holder lookup counts as a row that is not skipped, so the item
        // still gets spacing.
        try {
            RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(view);
            if (viewHolder instanceof SearchResultPagedAdapter.CategoryViewHolder) {
                return true;
            }
            if (viewHolder instanceof SearchResultPagedAdapter.FilterViewHolder) {
                return true;
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.State state) {
        if (isSkippedViewHolder(view, recyclerView)) {
            return;
        }

        final int position = recyclerView.getChildAdapterPosition(view);

        // 이전 뷰가 스킵 대상이면 여백을 주지 않는다.
        if (position > 0) {
            // This lookup returns null when the previous item has no laid-out holder; the null
            // view then counts as not skipped and normal spacing applies.
            final RecyclerView.ViewHolder previewHolder = recyclerView.findViewHolderForAdapterPosition(position - 1);
            final View previewView = previewHolder != null ? previewHolder.itemView : null;
            if (isSkippedViewHolder(previewView, recyclerView)) {
                // Returning here leaves the Rect all zero, so the item below a category or filter
                // row also loses its left and right edge space.
                return;
            }
        }

        if (recyclerView.getAdapter() == null) {
            return;
        }

        final boolean isFirst = position == 0;
        final boolean isLast = position == recyclerView.getAdapter().getItemCount() - 1;

        outRect.left = horizontalEdgeSpace;
        outRect.right = horizontalEdgeSpace;
        if (isFirst) {
            outRect.top = topEdgeSpace;
        } else {
            outRect.top = verticalSpace;
        }
        // Only the last item gets a bottom offset; gaps between items come from each item's top
        // offset.
        if (isLast) {
            outRect.bottom = bottomEdgeSpace;
        }
    }
}
