/*
 * Serves EventListPagerItemFragment pages from the inherited itemList to a ViewPager and gives
 * each page a width as a fraction of the pager.
 */
package com.nhn.android.navertv.base.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.nhn.android.navertv.base.ui.fragment.EventListPagerItemFragment

class HomeEventBannerPagerAdapter(
    fm: FragmentManager,
    private val pageWidthRatio: Float,
    private val lastPageWidthRatio: Float
) :
    BaseViewPagerAdapter<EventListPagerItemFragment>(fm) {
    var shouldShowViewMore: Boolean = false

    override fun getItem(position: Int): Fragment {
        return itemList[position]
    }

    override fun getCount(): Int {
        return itemList.size
    }

    override fun getPageWidth(position: Int): Float {
        return if (shouldShowViewMore) {
            // With five items and shouldShowViewMore set, only position 4 gets lastPageWidthRatio;
            // positions 0 to 3 get pageWidthRatio.
            if (position == count - 1) lastPageWidthRatio else pageWidthRatio
        } else {
            pageWidthRatio
        }
    }
}
