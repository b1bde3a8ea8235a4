/*
 * Turns one SummaryProduct into the values a poster list item shows: media type, key, resized
 * poster URL, title, rating text and caption, dubbing or adult badge drawables. Each value falls
 * back to an empty string or 0 when the product has no meta. The diff methods match items by the
 * product's viewSeq and compare contents with data-class equality, which covers only the wrapped
 * product.
 */
package com.nhn.android.navertv.ui.model

import androidx.annotation.DrawableRes
import com.nhn.android.navertv.R
import com.nhn.android.navertv.constants.MediaType
import com.nhn.android.navertv.constants.PhotoInfra
import com.nhn.android.navertv.constants.SeeingGradeCodeType
import com.nhn.android.navertv.network.client.model.product.v2.SummaryProduct
import com.nhn.android.navertv.ui.model.end.ProductKey
import com.nhn.android.navertv.utils.StringUtils

data class SummaryProductUiModel(
    private val product: SummaryProduct
) : UiModel, DiffItem<SummaryProductUiModel> {
    val mediaType: MediaType = MediaType.of(product.meta?.type)

    val productKey: ProductKey? =
        product.meta?.let { ProductKey.newInstanceFromViewSeq(it.viewSeq) }

    val posterImageUrl: String = product.meta?.posterUrl?.let {
        PhotoInfra.getResizeUrl(it, PhotoInfra.Size.F200_286)
    } ?: ""

    val title: String = product.meta?.name ?: ""

    val rating: String = product.meta?.let { StringUtils.applyScore(it.starScore) } ?: ""

    /**
     * Blank grade code is used when meta or gradeCode is null; being lazy, it is still first read
     * during construction by adult below.
     */
    private val seeingGradeCodeType: SeeingGradeCodeType by lazy {
        (product.meta?.gradeCode ?: "")
            .let { SeeingGradeCodeType.of(it) }
    }

    @DrawableRes
    val captionOrDubbingRes: Int = product.meta?.let { meta ->
        when {
            // Caption wins when both flags are set; 0 means no badge.
            meta.caption -> R.drawable.aos_bullet_poster_caption
            meta.dubbing -> R.drawable.aos_bullet_poster_dubbing
            else -> 0
        }
    } ?: 0

    val adult: Boolean = seeingGradeCodeType.isAdultGrade

    @DrawableRes
    val adultPosterBadgeRes: Int = when {
        // An adult grade that is neither 18 nor 19 gets no badge (0).
        adult && seeingGradeCodeType.isGrade18 -> R.drawable.aos_bullet_poster_adult
        adult && seeingGradeCodeType.isGrade19 -> R.drawable.aos_bullet_poster_19
        else -> 0
    }

    override fun areContentsTheSame(target: SummaryProductUiModel) = this == target
    override fun areItemsTheSame(target: SummaryProductUiModel) = product.viewSeq == target.product.viewSeq
}
