/*
 * Pages product fragments for one parent CategoryProductType. The page count and the pages
 * themselves come from itemList in BaseViewPagerAdapter. Titles come from CategoryProductManager,
 * which gets the parent type, the page position and the categoryDataUiModels list.
 */
package com.nhn.android.navertv.base.ui.adapter

import androidx.fragment.app.FragmentManager
import com.nhn.android.navertv.base.constants.CategoryProductType
import com.nhn.android.navertv.base.network.client.model.category.CategoryProductManager
import com.nhn.android.navertv.base.network.client.model.category.group.CategoryDataUiModel
import com.nhn.android.navertv.base.ui.fragment.CategoryProductPagerItemFragment

/**
 * 카테고리 Product Pager Adapter
 */
class CategoryProductPagerAdapter(
    fm: FragmentManager,
    private val parentCategoryProductType: CategoryProductType,
    private val categoryDataUiModels: List<CategoryDataUiModel>
) : BaseViewPagerAdapter<CategoryProductPagerItemFragment>(fm) {
    override fun getCount(): Int {
        return itemList.size
    }

    override fun getItem(position: Int): CategoryProductPagerItemFragment {
        // Plain list access, so a position outside 0 until itemList.size throws
        // IndexOutOfBoundsException.
        return itemList[position]
    }

    /**
     * The title is looked up with the same position against categoryDataUiModels, so that list is
     * expected to follow the page order in itemList.
     */
    override fun getPageTitle(position: Int): CharSequence {
        return CategoryProductManager.getCategoryTitle(
            parentCategoryProductType,
            position,
            categoryDataUiModels
        )
    }
}
