/*
 * Converts all groups to ui models and exposes only the first one.
 */
package com.nhn.android.navertv.base.network.client.model.category.group

import com.nhn.android.navertv.base.ui.model.UiModel

class CategoryGroupResultUiModel(
    categoryGroupResult: CategoryGroupResult
) : UiModel {

    private val categoryGroupDataUiModels =
        categoryGroupResult.categoryGroupList?.map { it.toUiModel() }.orEmpty()

    /**
     * Null when the list was missing or empty.
     */
    val firstCategoryGroupDataUiModel = categoryGroupDataUiModels.firstOrNull()
}
