/*
 * Wraps the top-level JSON response, a list of category groups that may be null, and converts it
 * to a display model that keeps the groups.
 */
package com.nhn.android.navertv.base.network.client.model.category.group

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.nhn.android.navertv.base.ui.model.Visual

data class CategoryGroupResult(
    @Expose
    @SerializedName("categoryGroupList")
    val categoryGroupList: List<CategoryGroupData>?,
) : Visual<CategoryGroupResultUiModel> {
    override fun toUiModel(): CategoryGroupResultUiModel = CategoryGroupResultUiModel(this)
}
