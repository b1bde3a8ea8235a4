/*
 * Spaces the grid of a coupon box list, with separate edge and in-between spacing on each axis.
 * Offsets apply only when the adapter is a MyCouponRecyclerAdapter and the layout manager is a
 * grid, and items of view type 2 get none. Row and column are derived from the adapter position
 * and span count; in-between gaps are split in half so two neighbours sum to the full space.
 */
package com.nhn.android.navertv.base.ui.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.base.ui.adapter.my.MyCouponRecyclerAdapter;
import com.nhn.android.navertv.base.ui.adapter.paging.OffsetPagedAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MyCouponBoxItemDecoration extends RecyclerView.ItemDecoration  {

    private final int horizontalSpace; // 그리드 사이 가로 간격
    private final int verticalSpace; // 그리드 사이 세로 간격
    private final int horizontalEdgeSpace; // 양 끝 그리드 옆 여백
    private final int topEdgeSpace; // 첫째 그리드의 윗 여백
    private final int bottomEdgeSpace; // 마지막 그리드의 하단 여백

    public MyCouponBoxItemDecoration(int horizontalEdgeSpace, int horizontalSpace, int verticalSpace, int topEdgeSpace, int bottomEdgeSpace) {
        this.horizontalEdgeSpace = horizontalEdgeSpace;
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
        this.topEdgeSpace = topEdgeSpace;
        this.bottomEdgeSpace = bottomEdgeSpace;
    }

    @Nullable
    private GridLayoutManager getGridLayoutManager(@NonNull RecyclerView parent) {
        final RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        return (layoutManager instanceof GridLayoutManager) ? (GridLayoutManager) layoutManager: null;
    }

    @Nullable
    private MyCouponRecyclerAdapter getMyCouponRecyclerViewAdapter(@Nullable RecyclerView.Adapter<?> adapter) {
        if(adapter instanceof MyCouponRecyclerAdapter) {
            return (MyCouponRecyclerAdapter) adapter;
        }
        return null;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        final OffsetPagedAdapter adapter = getMyCouponRecyclerViewAdapter(parent.getAdapter());
        if(adapter == null) {
            return;
        }

        final int pos = parent.getChildAdapterPosition(view);
        // 뷰 타입 2 인 아이템은 여백을 적용하지 않음
        if(adapter.getItemViewType(pos) == 2) {
            return;
        }

        // 한 줄에 들어갈 아이템 개수
        final GridLayoutManager layoutManager = getGridLayoutManager(parent);
        if(null == layoutManager) {
            return;
        }

        final int spanCount = layoutManager.getSpanCount();
        if(spanCount == 0) {
            return;
        }

        // Example: 10 items with spanCount 4 give lineCount 3, so positions 8 and 9 form the last
        // line.
        final int lineCount = (int) Math.ceil((double) adapter.getItemCount() / spanCount);
        final boolean isFirstLine = (pos < spanCount);
        final boolean isLastLine = ((pos / spanCount) == (lineCount - 1));
        final boolean isFirstColumn = (pos % spanCount) == 0;
        final boolean isLastColumn = (pos % spanCount) == (spanCount - 1);

        // 상하 여백 처리
        if(isFirstLine && isLastLine) {
            outRect.top = topEdgeSpace;
            outRect.bottom = bottomEdgeSpace;
        } else if(isFirstLine) {
            outRect.top = topEdgeSpace;
            outRect.bottom = verticalSpace / 2;
        } else if(isLastLine) {
            outRect.top = verticalSpace / 2;
            outRect.bottom = bottomEdgeSpace;
        } else {
            outRect.top = verticalSpace / 2;
            outRect.bottom = verticalSpace / 2;
        }

        // 좌우 여백 처리
        if(isFirstColumn && isLastColumn) {
            outRect.left = outRect.right = horizontalEdgeSpace;
        } else if(isFirstColumn) {
            outRect.left = horizontalEdgeSpace;
            outRect.right = horizontalSpace / 2;
        } else if(isLastColumn) {
            outRect.left = horizontalSpace / 2;
            outRect.right = horizontalEdgeSpace;
        } else {
            // Halving uses integer division: horizontalSpace 9 gives 4 per side, so middle gaps
            // come to 8.
            outRect.left = horizontalSpace / 2;
            outRect.right = horizontalSpace / 2;
        }
    }
}
