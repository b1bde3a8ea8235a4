/*
 * Turns a CategoryData into display values, replacing nulls with empty strings and mapping the
 * type string to a CategoryProductType. Only the wrapped CategoryData is written to a Parcel.
 * Every other property is rebuilt from it on unparceling, so values set by newInstance after
 * construction do not survive. The companion builds local entries, such as the all-categories
 * entry, without a server response. It fills a CategoryData and then overwrites the derived
 * fields.
 */
package com.nhn.android.navertv.base.network.client.model.category.group

import android.os.Parcelable

import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.constants.CategoryProductType
import com.nhn.android.navertv.base.ui.model.DiffItem
import com.nhn.android.navertv.base.ui.model.UiModel
import com.nhn.android.navertv.base.utils.ResourceUtils
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
class CategoryDataUiModel(
    private val categoryData: CategoryData
) : UiModel, Parcelable, DiffItem<CategoryDataUiModel> {
    /**
     * A null type becomes an empty string before it reaches CategoryProductType.of.
     */
    @IgnoredOnParcel
    private val categoryTypeParam = categoryData.categoryType.orEmpty()

    // for category thumbnail
    @IgnoredOnParcel
    val thumbnailUrl = categoryData.thumbnailUrl.orEmpty()

    // for category name
    @IgnoredOnParcel
    val categoryName = categoryData.categoryText.orEmpty()

    // for check whether sub category exists
    @IgnoredOnParcel
    val hasSubCategories = categoryData.hasSubCategories

    /**
     * Derived from the type string at construction and again after unparceling. newInstance
     * overwrites it with the product type it was given.
     */
    @IgnoredOnParcel
    var categoryProductType = CategoryProductType.of(categoryTypeParam)

    /**
     * Whether the category can be pinned; set only by newInstance, false after a parcel round trip.
     */
    @IgnoredOnParcel
    var showPinCategory = false

    /**
     * The class is not a data class and declares no equals, so this compares identity. Two models
     * built separately from equal data count as changed.
     */
    override fun areContentsTheSame(target: CategoryDataUiModel): Boolean = this == target

    /**
     * Items match on display name alone, so two categories with the same text are treated as the
     * same list item.
     */
    override fun areItemsTheSame(target: CategoryDataUiModel): Boolean =
        this.categoryName == target.categoryName

    companion object {
        /**
         * Builds the all-categories entry, with its name read from the string resource.
         */
        fun newInstance(): CategoryDataUiModel {
            return newInstance(
                categoryProductType = CategoryProductType.ALL,
                categoryName = ResourceUtils.getString(R.string.category),
            )
        }

        /**
         * Uses the enum constant's name as the display name.
         */
        fun newInstance(
            categoryProductType: CategoryProductType,
            hasSubCategories: Boolean = false,
        ): CategoryDataUiModel {
            return newInstance(
                categoryProductType = categoryProductType,
                categoryName = categoryProductType.name,
                hasSubCategories = hasSubCategories,
            )
        }

        /**
         * JvmOverloads lets Java callers omit the trailing defaulted arguments. The type string
         * comes from categoryProductType.param and the thumbnail is always empty.
         */
        @JvmStatic
        @JvmOverloads
        fun newInstance(
            categoryProductType: CategoryProductType,
            categoryName: String,
            hasSubCategories: Boolean = false,
            showPinCategory: Boolean = false,
        ): CategoryDataUiModel =
            CategoryDataUiModel(
                CategoryData(
                    categoryType = categoryProductType.param,
                    categoryText = categoryName,
                    hasSubCategories = hasSubCategories,
                    thumbnailUrl = "",
                )
            ).also { categoryDataUiModel ->
                categoryDataUiModel.categoryProductType = categoryProductType
                categoryDataUiModel.showPinCategory = showPinCategory
            }
    }
}
