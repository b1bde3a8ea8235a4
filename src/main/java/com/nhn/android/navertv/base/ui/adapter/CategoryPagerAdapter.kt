/*
 * Pages CategoryPagerItemFragment instances through CachedPagerAdapter and titles each tab from
 * CategoryGroupType, using the page index and the media type fixed at construction.
 */
package com.nhn.android.navertv.base.ui.adapter

import androidx.fragment.app.FragmentManager
import com.nhn.android.navertv.base.constants.CategoryGroupType
import com.nhn.android.navertv.base.constants.MediaType
import com.nhn.android.navertv.base.ui.fragment.CategoryPagerItemFragment

class CategoryPagerAdapter(fm: FragmentManager, private val mediaType: MediaType) :
    CachedPagerAdapter<CategoryPagerItemFragment>(fm) {
    override fun getPageTitle(position: Int): CharSequence {
        return CategoryGroupType.getCategoryPagerTitle(position, mediaType)
    }
}
