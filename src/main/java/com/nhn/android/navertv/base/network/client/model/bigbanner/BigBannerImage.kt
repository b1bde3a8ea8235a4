/*
 * Holds one banner image parsed by Gson, plus an enum giving each display variant its aspect-ratio
 * string resource and the imageType value it matches.
 */
package com.nhn.android.navertv.base.network.client.model.bigbanner

import android.content.Context
import androidx.annotation.StringRes
import com.google.gson.annotations.SerializedName
import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.utils.ResourceUtils

data class BigBannerImage(
    @SerializedName("imageType")
    val imageType: String?,
    @SerializedName("imageUrl")
    val imageUrl: String?,
) {
    enum class Type(@StringRes private val aspectRatioRes: Int, val paramType: String) {
        SQUARE(R.string.home_big_banner_aspect_ratio_for_square, "SQUARE"),
        /**
         * Shares "SQUARE" with SQUARE, so both pick the same image and differ only in aspect
         * ratio.
         */
        SQUARE_SVOD(R.string.home_big_banner_aspect_ratio_for_square_svod, "SQUARE"),
        HORIZONTAL(R.string.home_big_banner_aspect_ratio_for_horizontal, "HORIZONTAL"),
        HORIZONTAL_BIG(R.string.home_big_banner_aspect_ratio_for_horizontal_big, "HORIZONTAL_BIG");

        /**
         * Resource text that is not a number yields 0f.
         */
        fun getAspectRatio(context: Context): Float =
            ResourceUtils.getString(context, aspectRatioRes).toFloatOrNull() ?: 0f
    }
}
