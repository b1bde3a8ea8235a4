/*
 * Holds one banner parsed by Gson: sequence number, name, type, images and per-platform links,
 * each of which except the sequence may be null.
 */
package com.nhn.android.navertv.base.network.client.model.bigbanner

import com.google.gson.annotations.SerializedName
import com.nhn.android.navertv.base.ui.model.Visual

data class BigBannerItem(
    @SerializedName("bannerSeq")
    val bannerSeq: Int,
    @SerializedName("bannerName")
    val bannerName: String?,
    @SerializedName("bannerType")
    val bannerType: String?,
    @SerializedName("bannerImages")
    val bannerImages: List<BigBannerImage>?,
    @SerializedName("bannerPlatforms")
    val bannerPlatforms: List<BigBannerPlatform>?,
) : Visual<BigBannerUiModel> {

    /**
     * Wraps this item unchanged; the UI model does the image and link lookups.
     */
    override fun toUiModel(): BigBannerUiModel =
        BigBannerUiModel(this)
}
