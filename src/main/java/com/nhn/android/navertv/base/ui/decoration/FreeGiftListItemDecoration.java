/*
 * Gives items near the start of a grid list equal left and right insets of half the spacing, and
 * leaves every other item without offsets.
 */
package com.nhn.android.navertv.base.ui.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FreeGiftListItemDecoration extends RecyclerView.ItemDecoration {

    private final int spacing; // 아이템간의 좌우 간격

    public FreeGiftListItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Nullable
    private GridLayoutManager getGridLayoutManager(@NonNull RecyclerView parent) {
        final RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        return (layoutManager instanceof GridLayoutManager) ? (GridLayoutManager) layoutManager : null;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // 한 줄에 들어갈 아이템 개수
        GridLayoutManager layoutManager = getGridLayoutManager(parent);
        // Without a grid layout manager no offsets are set.
        if (null == layoutManager) {
            return;
        }

        // 위치가 한 줄 아이템 개수보다 큰 경우 여백을 주지 않음
        if (layoutManager.getSpanCount() < parent.getChildAdapterPosition(view)) {
            return;
        }

        // 좌우 여백 같은 사이즈로.
        outRect.left = outRect.right = spacing / 2;
    }
}
