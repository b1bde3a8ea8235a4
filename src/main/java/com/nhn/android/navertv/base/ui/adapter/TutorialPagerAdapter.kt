/*
 * Builds one tutorial page for each TutorialItem value, and TutorialItem.of maps a page position
 * to its item.
 */
package com.nhn.android.navertv.base.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.nhn.android.navertv.base.constants.TutorialItem
import com.nhn.android.navertv.base.ui.fragment.TutorialRowFragment

class TutorialPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
    override fun getCount(): Int {
        return TutorialItem.values().size
    }

    override fun getItem(position: Int): Fragment {
        return TutorialRowFragment.newInstance(TutorialItem.of(position))
    }
}
