/*
 * Turns a SummaryProduct's nullable meta and labels into display-ready strings, flags and label
 * models, substituting empty values when data is missing. Most values are computed once at
 * construction, mediaType on first use, and firstProductLabelUiModel on every read. List diffing
 * matches rows by viewSeq and compares contents through data-class equality, which covers only the
 * wrapped product.
 */
package com.nhn.android.navertv.base.ui.model

import com.nhn.android.navertv.base.constants.Badge
import com.nhn.android.navertv.base.constants.ContentType
import com.nhn.android.navertv.base.constants.ContentType.Companion.toMediaType
import com.nhn.android.navertv.base.constants.MediaType
import com.nhn.android.navertv.base.constants.PhotoInfra
import com.nhn.android.navertv.base.constants.SeeingGradeCodeType
import com.nhn.android.navertv.base.network.client.model.product.v2.ProductLabel
import com.nhn.android.navertv.base.network.client.model.product.v2.SummaryMeta
import com.nhn.android.navertv.base.network.client.model.product.v2.SummaryProduct
import com.nhn.android.navertv.base.ui.model.end.ProductKey
import com.nhn.android.navertv.base.utils.StringUtils

data class SummaryProductUiModel(private val product: SummaryProduct) : UiModel,
    DiffItem<SummaryProductUiModel> {
    private val meta: SummaryMeta? = product.meta
    /**
     * Derived from the possibly null content rating and used only to set adult.
     */
    private val seeingGradeCodeType = SeeingGradeCodeType.of(meta?.contentRating)
    private val labels: List<ProductLabel>? = product.labels
    val viewSeq = product.viewSeq

    val mediaType: MediaType by lazy {
        // Falls back to MOVIE when ContentType.of yields null, including when meta is absent.
        val contentType = ContentType.of(meta?.type) ?: ContentType.MOVIE
        contentType.toMediaType()
    }
    val contentRatingUiModel: ContentRatingUiModel? = meta?.contentRating?.toUiModel()
    /**
     * Null when meta is absent.
     */
    val productKey: ProductKey? = meta?.let { ProductKey.newInstanceFromViewSeq(it.viewSeq) }
    val posterImageUrl: String =
        meta?.posterUrl?.let { PhotoInfra.getResizeUrl(it, PhotoInfra.Size.F200_286) } ?: ""
    val title: String = meta?.name ?: ""
    val rating: String = meta?.let { StringUtils.applyScore(it.starScore) } ?: ""
    /**
     * Names are joined without spaces, so ["A", "B"] becomes "A,B".
     */
    val directorsName: String = meta?.directors?.joinToString(",") ?: ""
    val actorsName: String = meta?.actors?.joinToString(",") ?: ""
    val productLabelUiModelList: List<ProductLabelUiModel> =
        labels?.map { bundle -> bundle.toUiModel() } ?: emptyList()
    val adult: Boolean = seeingGradeCodeType.isAdultGrade
    /**
     * NEW, HOT, COST_PRICE_DOWN and EPISODE_UP are filtered out, and every other badge counts as
     * exposable.
     */
    private val Badge.isExposureBadge: Boolean
        get() = when (this) {
            Badge.NEW,
            Badge.HOT,
            Badge.COST_PRICE_DOWN,
            Badge.EPISODE_UP -> false

            else -> true
        }
    /**
     * Null when there are no labels or none has an exposable badge.
     */
    val firstProductLabelUiModel: ProductLabelUiModel?
        get() = productLabelUiModelList.firstOrNull { it.badge.isExposureBadge }

    /**
     * Rows count as the same item when viewSeq matches, even if their other fields differ.
     */
    override fun areItemsTheSame(target: SummaryProductUiModel): Boolean =
        viewSeq == target.viewSeq

    override fun areContentsTheSame(target: SummaryProductUiModel): Boolean = this == target
}
