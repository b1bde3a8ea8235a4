/*
 * Item decoration that, in a GridLayoutManager list, gives half the spacing on each side only to
 * items at positions up to and including the span count. Later items, and lists with other layout
 * managers, get no offsets.
 */
package com.nhn.android.navertv.ui.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class FreeGiftListItemDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;

    public FreeGiftListItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Nullable
    private GridLayoutManager getGridLayoutManager(@NonNull RecyclerView parent) {
        final RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if(layoutManager instanceof GridLayoutManager)
            return (GridLayoutManager)layoutManager;
        else
            return null;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect,
                               @NonNull View view,
                               @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        final GridLayoutManager layoutManager = getGridLayoutManager(parent);
        if(layoutManager == null) {
            return;
        }

        final int itemPosition = parent.getChildAdapterPosition(view);
        final int spanCount = layoutManager.getSpanCount();
        if(itemPosition > spanCount) {
            return;
        }

        // The halves use integer division: spacing 15 gives 7 on each side, so two such neighbours
        // sit 14 apart. Example with span count 2: positions 0, 1 and 2 are offset, and position 3
        // onward is not.
        outRect.left = outRect.right = spacing / 2;
    }
}
