/*
 * Item decoration for the daily free gift list. It reads positions from a DailyFreeGiftAdapter and
 * gives each item that is not view type 1 left and right edge spacing and a top gap, plus bottom
 * edge spacing at the last position. With any other adapter it adds nothing.
 */
package com.nhn.android.navertv.ui.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.ui.adapter.DailyFreeGiftAdapter;

public class FreeGiftItemDecoration extends RecyclerView.ItemDecoration {
    private final int leftEdgeSpace;
    private final int topEdgeSpace;
    private final int rightEdgeSpace;
    private final int bottomEdgeSpace;
    private final int itemSpace;

    public FreeGiftItemDecoration(int leftEdgeSpace, int topEdgeSpace, int rightEdgeSpace, int bottomEdgeSpace, int itemSpace) {
        this.leftEdgeSpace = leftEdgeSpace;
        this.topEdgeSpace = topEdgeSpace;
        this.rightEdgeSpace = rightEdgeSpace;
        this.bottomEdgeSpace = bottomEdgeSpace;
        this.itemSpace = itemSpace;
    }

    /**
     * Returns null for any adapter that is not a DailyFreeGiftAdapter, which makes getItemOffsets
     * skip the view.
     */
    @Nullable
    private DailyFreeGiftAdapter getDailyFreeGiftAdapter(@NonNull RecyclerView parent) {
        final RecyclerView.Adapter adapter = parent.getAdapter();
        if(adapter instanceof DailyFreeGiftAdapter) {
            return (DailyFreeGiftAdapter) adapter;
        }
        return null;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect,
                               @NonNull View view,
                               @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        final DailyFreeGiftAdapter adapter = getDailyFreeGiftAdapter(parent);
        if(adapter == null) {
            return;
        }

        final int itemPosition = parent.getChildAdapterPosition(view);
        final int itemViewType = adapter.getItemViewType(itemPosition);
        if(itemViewType == 1) {
            return;
        }

        // The first spaced item is the one right after the header position reported by the
        // adapter. Example: with the header at 0 and 5 items, position 1 gets topEdgeSpace,
        // positions 2 to 4 get itemSpace, and position 4 also gets bottomEdgeSpace.
        final boolean isItemFirst = itemPosition == adapter.getHeaderPosition() + 1;
        final boolean isItemLast = itemPosition == adapter.getItemCount() - 1;

        outRect.left = leftEdgeSpace;
        outRect.right = rightEdgeSpace;

        if (isItemFirst) {
            outRect.top = topEdgeSpace;
        } else {
            outRect.top = itemSpace;
        }

        if(isItemLast) {
            outRect.bottom = bottomEdgeSpace;
        }
    }
}
