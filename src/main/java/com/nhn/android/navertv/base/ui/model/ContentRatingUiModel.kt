/*
 * Wraps a content rating for a diffing list: rows match when their rating types are equal, and a
 * row is unchanged only when the whole rating is equal.
 */
package com.nhn.android.navertv.base.ui.model

import com.nhn.android.navertv.base.constants.SeeingGradeCodeType
import com.nhn.android.navertv.base.network.client.model.product.v2.ContentRating

data class ContentRatingUiModel(
    val contentRating: ContentRating
) : UiModel, DiffItem<ContentRatingUiModel> {
    /**
     * Derived once, when the object is built, rather than on each read.
     */
    val seeingGradeCodeType: SeeingGradeCodeType = SeeingGradeCodeType.of(contentRating)

    override fun areContentsTheSame(target: ContentRatingUiModel): Boolean =
        contentRating == target.contentRating

    override fun areItemsTheSame(target: ContentRatingUiModel): Boolean =
        contentRating.ratingType == target.contentRating.ratingType
}
