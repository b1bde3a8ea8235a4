/*
 * Converts every category in a group to its ui model and offers both the full list and a shortened
 * list of at most five.
 */
package com.nhn.android.navertv.base.network.client.model.category.group

import com.nhn.android.navertv.base.ui.model.UiModel

class CategoryGroupDataUiModel(categoryGroupData: CategoryGroupData) : UiModel {
    // ui models of the group's categories
    private val categoryDataUiModels =
        categoryGroupData.categoryDataList?.map { it.toUiModel() }.orEmpty()

    // for all category
    val categoryDataUiModelsByExpanded = categoryDataUiModels

    // for TOP 5 categories
    val categoryDataUiModelsByCollapsed =
        categoryDataUiModelsByExpanded.take(COLLAPSED_CATEGORY_SIZE)


    companion object {
        const val COLLAPSED_CATEGORY_SIZE = 5
    }
}
