/*
 * Wraps an AdditionalContent for list display, giving empty or zero defaults when nested product
 * data is missing. It also supplies the identity and content checks used for list diffing.
 */
package com.nhn.android.navertv.ui.model

import com.nhn.android.navertv.constants.PhotoInfra
import com.nhn.android.navertv.network.client.model.product.v2.AdditionalContent

data class AdditionalContentUiModel(val additionalContent: AdditionalContent) : UiModel,
    DiffItem<AdditionalContentUiModel> {

    val title: String
        get() = additionalContent.product?.meta?.name ?: ""

    /**
     * A missing poster URL is still passed to getResizeUrl, which produces the F260_370 variant.
     */
    val posterUrl: String
        get() = PhotoInfra.getResizeUrl(additionalContent.product?.meta?.posterUrl, PhotoInfra.Size.F260_370)

    val viewSeq: Int
        get() = additionalContent.product?.viewSeq ?: 0

    val contentSeq: Int
        get() {
            return additionalContent.product?.meta?.contentSeq ?: 0
        }

    val liquidSeq: Int
        get() = additionalContent.liquidationSeq ?: 0
    /**
     * Items are matched by liquidationSeq, so two items that both lack it are treated as the same
     * item.
     */
    override fun areItemsTheSame(target: AdditionalContentUiModel): Boolean {
        return additionalContent.liquidationSeq == target.additionalContent.liquidationSeq
    }

    override fun areContentsTheSame(target: AdditionalContentUiModel): Boolean {
        // Data class equality compares only additionalContent.
        return this == target
    }
}
