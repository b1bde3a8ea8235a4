/*
 * Carries a content rating's type, description and accessible age from a Gson response. Parcelable
 * lets it travel in bundles, and toUiModel wraps this instance in ContentRatingUiModel. The age is
 * a non-null Int, unlike the two nullable strings.
 */
package com.nhn.android.navertv.base.network.client.model.product.v2

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.nhn.android.navertv.base.ui.model.ContentRatingUiModel
import com.nhn.android.navertv.base.ui.model.Visual

import kotlinx.parcelize.Parcelize

@Parcelize
data class ContentRating(
    @Expose
    @SerializedName("ratingType")
    val ratingType: String?,

    @Expose
    @SerializedName("description")
    val description: String?,

    @Expose
    @SerializedName("accessibleAge")
    val accessibleAge: Int,
): Parcelable, Visual<ContentRatingUiModel> {
    override fun toUiModel(): ContentRatingUiModel {
        return ContentRatingUiModel(this)
    }
}
