/*
 * Gives items in a FreeMovieItemAdapter fixed side insets, larger insets at the top and bottom
 * ends of the list, and a uniform gap between items, while adapter position 0 gets no offset at
 * all.
 */
package com.nhn.android.navertv.base.ui.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.nhn.android.navertv.base.ui.adapter.FreeMovieItemAdapter

class FreeMovieItemDecoration(
    private val leftEdgeSpace: Int,
    private val topEdgeSpace: Int,
    private val rightEdgeSpace: Int,
    private val bottomEdgeSpace: Int,
    private val itemSpace: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // With any other adapter type, no offsets are set.
        val adapter = parent.adapter as? FreeMovieItemAdapter ?: return

        val childPosition = parent.getChildAdapterPosition(view)
        if (childPosition == 0) return

        // Position 1 counts as the first spaced item because position 0 is skipped above. Example:
        // with 5 items, position 1 gets topEdgeSpace, positions 2 to 4 get itemSpace, and position
        // 4 also gets bottomEdgeSpace.
        val isFirstItem = childPosition == 1
        val isLastItem = childPosition == adapter.itemCount - 1

        outRect.apply {
            left = leftEdgeSpace
            right = rightEdgeSpace
            top = if (isFirstItem) topEdgeSpace else itemSpace
            if (isLastItem) {
                bottom = bottomEdgeSpace
            }
        }
    }
}
