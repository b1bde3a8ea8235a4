/*
 * Pages ranking lists by period, with one tab for each MorePeriodType. The page count and titles
 * come from morePeriodTypeList, while the fragments come from the base class's itemList. itemList
 * must therefore hold at least that many fragments, in the same order.
 */
package com.nhn.android.navertv.base.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.nhn.android.navertv.base.NGlobalApplication
import com.nhn.android.navertv.base.constants.MorePeriodType
import com.nhn.android.navertv.base.ui.fragment.TvodRankingListPagerItemFragment

class TvodRankingListPagerAdapter(
        fm: FragmentManager, private val morePeriodTypeList: List<MorePeriodType>
) : BaseViewPagerAdapter<TvodRankingListPagerItemFragment>(fm) {

    override fun getCount(): Int {
        return morePeriodTypeList.size
    }

    override fun getItem(position: Int): Fragment {
        return itemList[position]
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // Titles are resolved with the application context, so they do not depend on a live
        // activity.
        return MorePeriodType.toText(NGlobalApplication.getContext(), morePeriodTypeList[position])
    }
}
