/*
 * Splits the side spacing among the columns of a grid so each item's left and right insets take an
 * equal share, then adds top edge spacing to the first row, bottom edge spacing to the last row
 * and vertical spacing under every other row. Row and column are derived from the adapter position
 * and the span count held in numberOfRow, so each item is taken to fill one span.
 */
package com.nhn.android.navertv.base.ui.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 세로 방향 스크롤을 갖는 리스트에서 세로 방향 간격을 갖는 Grid 아이템을 처리하는 ItemDecoration
 * 가로 간격, 상단 간격, 하단 간격, 세로 방향 아이템간 간격
 */
public class MultiColumnProductItemDecoration extends RecyclerView.ItemDecoration {
    private final int sideSpacing;
    private final int topEdgeSpacing;
    private final int bottomEdgeSpacing;
    private final int verticalSpacing;

    public MultiColumnProductItemDecoration(int topEdgeSpacing, int bottomEdgeSpacing, int verticalSpacing, int sideSpacing) {
        this.topEdgeSpacing = topEdgeSpacing;
        this.bottomEdgeSpacing = bottomEdgeSpacing;
        this.verticalSpacing = verticalSpacing;
        this.sideSpacing = sideSpacing;
    }

    @Nullable
    private GridLayoutManager getGridLayoutManager(RecyclerView parent) {
        if(parent.getLayoutManager() instanceof GridLayoutManager) {
            return (GridLayoutManager) parent.getLayoutManager();
        }
        return null;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        final GridLayoutManager glm = getGridLayoutManager(parent);
        // Non-grid managers and views with no adapter position get zero insets, clearing any
        // values set earlier.
        if(glm == null) {
            outRect.set(0, 0, 0, 0);
            return;
        }

        final int position = parent.getChildAdapterPosition(view);
        if(position < 0) {
            outRect.set(0, 0, 0, 0);
            return;
        }

        final int count = glm.getItemCount();
        final int numberOfRow = glm.getSpanCount();
        // numberOfColumn is the rounded-up count of rows: 7 items with span count 3 give 3.
        final int numberOfColumn = (int) Math.ceil((double) count / numberOfRow);
        final int columnNumber = position % numberOfRow;
        final int rowNumber = position / numberOfRow;

        // Example with sideSpacing 30 and span count 3: column 0 gets 0 and 20, column 1 gets 10
        // and 10, column 2 gets 20 and 0; every column totals 20, adjacent items sum to 30 and the
        // outer edges get 0.
        outRect.left = sideSpacing * columnNumber/ numberOfRow;
        outRect.right = sideSpacing - (columnNumber + 1) * sideSpacing / numberOfRow;

        // 첫째 행은 top_padding 을 갖는다
        if(position < numberOfRow) {
            outRect.top = topEdgeSpacing;
        }

        // 마지막 행은 bottom_padding 을 갖는다
        if(rowNumber == numberOfColumn - 1) {
            outRect.bottom = bottomEdgeSpacing;
        } else { // 마지막 행이 아닌 경우 세로 방향 간격을 갖는다
            outRect.bottom = verticalSpacing;
        }
    }
}
