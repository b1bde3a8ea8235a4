/*
 * Turns a summary product result into display values for one item and falls back to defaults when
 * the product is missing. The constructor derives the product UI model, the meta and the label
 * list once. posterUrl, productName and firstProductLabelUiModel are computed again on each
 * access. The badge drawables come from BadgeVender.
 */
package com.nhn.android.navertv.base.ui.model

import androidx.annotation.DrawableRes
import com.nhn.android.navertv.base.constants.Badge
import com.nhn.android.navertv.base.constants.MediaType
import com.nhn.android.navertv.base.network.client.model.product.v2.SummaryMeta
import com.nhn.android.navertv.base.network.client.model.product.v2.SummaryProduct
import com.nhn.android.navertv.base.network.client.model.product.v2.SummaryProductResult
import com.nhn.android.navertv.base.utils.BadgeVender

class SummaryProductResultUiModel(summaryProductResult: SummaryProductResult) : UiModel {
    private val product: SummaryProduct? = summaryProductResult.product
    private val productUiModel = product?.toUiModel()
    private val meta: SummaryMeta? = product?.meta
    private val productLabelUiModelList: List<ProductLabelUiModel> = product?.labels?.map {
        it.toUiModel()
    } ?: emptyList()

    /**
     * Without a product, the media type defaults to MOVIE and viewSeq to 0, and the poster and
     * name become empty strings.
     */
    val mediaType = productUiModel?.mediaType ?: MediaType.MOVIE
    val viewSeq = product?.viewSeq ?: 0
    val posterUrl get() = meta?.posterUrl ?: ""
    val productName get() = meta?.name ?: ""

    @DrawableRes
    val adultBulletDrawableRes = BadgeVender.getAdultBadgeResourceId(meta?.contentRating?.toUiModel(), true)

    @DrawableRes
    val captionOrDubbingResForTitleHeadDrawable = BadgeVender.getCaptionOrDubbingBadgeResourceIdByPriority(
        productLabelUiModelList, true
    )

    /**
     * NEW, HOT and EPISODE_UP give false, so firstProductLabelUiModel skips them. For example,
     * labels HOT and then any other badge yield the second label.
     */
    private fun isExposureBadge(badge: Badge): Boolean {
        return when (badge) {
            Badge.NEW,
            Badge.HOT,
            Badge.EPISODE_UP -> {
                false
            }

            else -> true
        }
    }

    val firstProductLabelUiModel
        get() =
            productLabelUiModelList.firstOrNull { isExposureBadge(it.badge) }
}
