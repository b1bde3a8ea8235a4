/*
 * Adapts a BigBannerItem for list display, exposing its sequence, Android link and image lookup,
 * and comparing identity by sequence and contents by the whole item.
 */
package com.nhn.android.navertv.base.network.client.model.bigbanner

import com.nhn.android.navertv.base.ui.model.DiffItem
import com.nhn.android.navertv.base.ui.model.UiModel

data class BigBannerUiModel(
    private val bigBannerItem: BigBannerItem,
) : UiModel, DiffItem<BigBannerUiModel> {

    companion object {
        /**
         * Placeholder with sequence -1 and no data, so its link is null and every image lookup
         * returns an empty string.
         */
        @JvmField
        val INVALID = BigBannerUiModel(BigBannerItem(-1, null, null, null, null))
    }

    val bannerSeq = bigBannerItem.bannerSeq

    // Link of the Android platform entry, if any
    val bannerLinkUrl =
        bigBannerItem.bannerPlatforms?.find { it.platformType == BigBannerPlatform.ANDROID }?.link

    fun getBannerImageUrl(bigBannerImageType: BigBannerImage.Type): String =
        bigBannerItem.bannerImages
            ?.find { it.imageType == bigBannerImageType.paramType }
            ?.imageUrl
            ?: ""

    override fun areContentsTheSame(target: BigBannerUiModel): Boolean =
        target.bigBannerItem == bigBannerItem

    /**
     * The same sequence counts as the same banner even when its contents changed.
     */
    override fun areItemsTheSame(target: BigBannerUiModel): Boolean =
        target.bannerSeq == bannerSeq
}
