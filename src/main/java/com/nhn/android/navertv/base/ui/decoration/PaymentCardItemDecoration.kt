/*
 * Adds a fixed right gap to every item. Once the Flexbox layout manager reports its lines, it also
 * adds a top gap whenever the adapter holds more items than fit on the first flex line.
 */
package com.nhn.android.navertv.base.ui.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexLine
import com.google.android.flexbox.FlexboxLayoutManager

class PaymentCardItemDecoration(private val horizontalSpace: Int,
                                private val verticalSpace: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Holds the adapter's item count, or 0 when there is no adapter.
        val lastItemIndex = parent.adapter?.itemCount ?: 0
        outRect.right = horizontalSpace

        if (parent.layoutManager is FlexboxLayoutManager) {
            val layoutManager = parent.layoutManager as FlexboxLayoutManager
            val flexLines: List<FlexLine> = layoutManager.flexLines
            if (!flexLines.isNullOrEmpty()) {
                // The test does not depend on the view, so when it passes every item gets the top
                // gap, first-line items included. Example: 5 items with 3 on the first line gives
                // 5 > 3.
                if (lastItemIndex > flexLines[0].itemCount) {
                    outRect.top = verticalSpace
                }
            }
        }
    }
}
