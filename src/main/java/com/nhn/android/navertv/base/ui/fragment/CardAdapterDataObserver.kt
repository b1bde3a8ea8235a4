/*
 * Reacts only to insertions: when an inserted range starts at position 0, it calls
 * scrollToTop(false) on the fragment with no animation. Other inserts, removals and changes are
 * ignored.
 */
package com.nhn.android.navertv.base.ui.fragment

import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps the membership card list at its top when cards arrive at the head of the list, so a
 * refresh shows the first card instead of leaving the list where the old cards were.
 */
internal class CardAdapterDataObserver(
    private val fragment: MembershipFragment
) : RecyclerView.AdapterDataObserver() {

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        if (positionStart == 0) {
            fragment.scrollToTop(false)
        }
    }
}
