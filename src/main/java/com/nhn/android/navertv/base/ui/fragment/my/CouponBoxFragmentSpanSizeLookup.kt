/*
 * Sets how many grid columns each coupon box row takes, based on the view type of the adapter
 * attached to the given RecyclerView.
 */
package com.nhn.android.navertv.base.ui.fragment.my

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Coupon items (view type 0) take a single column; every other row spans the whole width.
 */
internal class CouponBoxFragmentSpanSizeLookup(
    private val couponRecyclerView: RecyclerView,
    private val spanCount: Int
) : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        // With no adapter attached, every position spans all spanCount columns.
        val adapter = couponRecyclerView.adapter ?: return spanCount
        // With spanCount 2, coupon items sit two per row.
        return if (adapter.getItemViewType(position) == 0) 1 else spanCount
    }
}
