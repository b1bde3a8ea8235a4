/*
 * Wraps a deserialized banner for display, picking its link and images out of the nested lists,
 * and tells a diffing list whether two banners are one item or equal content.
 */
package com.nhn.android.navertv.network.client.model.bigbanner

import com.nhn.android.navertv.ui.model.DiffItem
import com.nhn.android.navertv.ui.model.UiModel

data class BigBannerUiModel(private val bigBannerItem: BigBannerItem): UiModel, DiffItem<BigBannerUiModel> {
    companion object {
        /**
         * Placeholder with bannerSeq -1 and null lists: image lookups give an empty string, the
         * link null.
         */
        @JvmField
        val INVALID = BigBannerUiModel(BigBannerItem(-1, null, null, null, null))
    }

    val bannerSeq : Int = bigBannerItem.bannerSeq
    // Link of the Android app platform entry, resolved once at construction
    val bannerLinkUrl: String? = bigBannerItem.bannerPlatforms?.firstOrNull { it.platformType == "APP_AND" }?.link

    /**
     * First image whose imageType equals paramType, else an empty string.
     */
    fun getBannerImageUrl(bigBannerImageType: BigBannerImage.Type): String {
        return bigBannerItem.bannerImages?.firstOrNull { it.imageType == bigBannerImageType.paramType }?.imageUrl ?: ""
    }

    /**
     * Data-class equality on the whole wrapped item.
     */
    override fun areContentsTheSame(target: BigBannerUiModel): Boolean {
        return target.bigBannerItem == bigBannerItem
    }

    /**
     * Identity is bannerSeq alone.
     */
    override fun areItemsTheSame(target: BigBannerUiModel): Boolean {
        return target.bannerSeq == bannerSeq
    }

}
