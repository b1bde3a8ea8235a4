/*
 * Wraps an AdditionalContent for list display, reading its nested product metadata with fallbacks
 * and comparing items by liquidation sequence for diffing.
 */
package com.nhn.android.navertv.base.ui.model

import com.nhn.android.navertv.base.constants.PhotoInfra
import com.nhn.android.navertv.base.network.client.model.product.v2.AdditionalContent

data class AdditionalContentUiModel(
    val additionalContent: AdditionalContent
) : UiModel, DiffItem<AdditionalContentUiModel> {

    /**
     * Identity rests only on liquidationSeq, so two items that both have a null seq also count as
     * the same item.
     */
    override fun areItemsTheSame(target: AdditionalContentUiModel): Boolean =
        additionalContent.liquidationSeq == target.additionalContent.liquidationSeq

    override fun areContentsTheSame(target: AdditionalContentUiModel): Boolean =
        this == target

    /**
     * A missing product or meta yields 0 rather than null.
     */
    fun getContentSeq(): Int = additionalContent.product?.meta?.contentSeq ?: 0

    fun getLiquidSeq(): Int = additionalContent.liquidationSeq ?: 0

    fun getPosterUrl(): String =
        PhotoInfra.getResizeUrl(additionalContent.product?.meta?.posterUrl, PhotoInfra.Size.F260_370)

    fun getTitle(): String = additionalContent.product?.meta?.name ?: ""

    fun getViewSeq(): Int = additionalContent.product?.viewSeq ?: 0
}
