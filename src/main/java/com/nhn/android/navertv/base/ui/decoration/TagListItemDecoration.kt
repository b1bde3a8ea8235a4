/*
 * Computes per-item insets for a GridLayoutManager from each item's adapter position. Items at the
 * boundaries get edge space, and everywhere else each side gets half of the inner spacing, so two
 * neighbours together make up the spacing. Horizontal insets depend on which group of spanCount
 * positions the item falls in, and vertical insets on its index within that group.
 */
package com.nhn.android.navertv.base.ui.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class TagListItemDecoration(
    private val horizontalEdgeSpace: Int,
    private val horizontalSpacing: Int,
    private val verticalEdgeSpace: Int,
    private val verticalSpacing: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val adapter = parent.adapter ?: return
        val layoutManager = parent.layoutManager as? GridLayoutManager ?: return
        val spanCount = layoutManager.spanCount
        // Guards the modulo and division below against a span count of zero.
        if (spanCount == 0) return

        val position = parent.getChildAdapterPosition(view)
        val itemCount = adapter.itemCount

        val isColumnStart = position % spanCount == 0
        val isColumnEnd = position % spanCount == spanCount - 1
        val isRowStart = position < spanCount
        // Marks items at or past the last full multiple of spanCount. Example: spanCount 3 and 7
        // items give 6, so only position 6 matches, while positions 0 to 2 are isRowStart.
        val isRowEnd = position >= (itemCount / spanCount) * spanCount

        // isRowStart is checked first, so when there are fewer items than spanCount and both flags
        // hold, the left edge space wins.
        if (isRowStart) {
            outRect.left = horizontalEdgeSpace
            // Integer halving drops the remainder: a spacing of 9 gives 4 on each side.
            outRect.right = horizontalSpacing / 2
        } else if (isRowEnd) {
            outRect.left = horizontalSpacing / 2
            outRect.right = horizontalEdgeSpace
        } else {
            outRect.left = horizontalSpacing / 2
            outRect.right = horizontalSpacing / 2
        }

        // Example: with spanCount 3, positions 0, 3 and 6 get verticalEdgeSpace on top, and
        // positions 2 and 5 get it on the bottom.
        if (isColumnStart) {
            outRect.top = verticalEdgeSpace
            outRect.bottom = verticalSpacing / 2
        } else if (isColumnEnd) {
            outRect.top = verticalSpacing / 2
            outRect.bottom = verticalEdgeSpace
        } else {
            outRect.top = verticalSpacing / 2
            outRect.bottom = verticalSpacing / 2
        }
    }
}
