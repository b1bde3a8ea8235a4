/*
 * Holds one banner as Gson deserializes it from the JSON keys named in the annotations, and
 * converts to the UI model by wrapping itself, so the UI model reads from this instance.
 */
package com.nhn.android.navertv.network.client.model.bigbanner

import com.google.gson.annotations.SerializedName
import com.nhn.android.navertv.ui.model.Visual

data class BigBannerItem(@SerializedName("bannerSeq") val bannerSeq: Int,
                         @SerializedName("bannerName") val bannerName: String?,
                         @SerializedName("bannerType") val bannerType: String?,
                         @SerializedName("bannerImages") val bannerImages: List<BigBannerImage>?,
                         @SerializedName("bannerPlatforms") val bannerPlatforms: List<BigBannerPlatform>?): Visual<BigBannerUiModel> {
    /**
     * Passes this same instance; the UI model derives its fields from it.
     */
    override fun toUiModel(): BigBannerUiModel {
        return BigBannerUiModel(this)
    }
}
