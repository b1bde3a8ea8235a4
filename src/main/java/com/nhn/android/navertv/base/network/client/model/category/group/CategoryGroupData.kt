/*
 * Holds one category group from JSON, with a type string and a list of categories that may be
 * null.
 */
package com.nhn.android.navertv.base.network.client.model.category.group

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.nhn.android.navertv.base.ui.model.Visual

data class CategoryGroupData(
    @Expose
    @SerializedName("categoryGroupType")
    val groupType: String?,
    @Expose
    @SerializedName("categoryList")
    val categoryDataList: List<CategoryData>?,
) : Visual<CategoryGroupDataUiModel> {
    /**
     * Builds the group's display model, which converts each category in turn.
     */
    override fun toUiModel(): CategoryGroupDataUiModel =
        CategoryGroupDataUiModel(this)
}
