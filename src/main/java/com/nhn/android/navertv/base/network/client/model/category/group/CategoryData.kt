/*
 * Gson fills one category from JSON, where every text field may be null, and the object can be
 * written to a Parcel. toUiModel turns it into the display model.
 */
package com.nhn.android.navertv.base.network.client.model.category.group

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.nhn.android.navertv.base.ui.model.Visual
import kotlinx.parcelize.Parcelize

@Parcelize
data class CategoryData(
    @Expose
    @SerializedName("categoryType")
    val categoryType: String?,
    @Expose
    @SerializedName("categoryText")
    val categoryText: String?,
    @Expose
    @SerializedName("hasSubCategories")
    val hasSubCategories: Boolean,
    @Expose
    @SerializedName("thumbnailUrl")
    val thumbnailUrl: String?,
) : Parcelable, Visual<CategoryDataUiModel> {
    /**
     * Passes this instance itself. The ui model reads its display fields from it once, when it is
     * constructed.
     */
    override fun toUiModel(): CategoryDataUiModel {
        return CategoryDataUiModel(this)
    }
}
