/*
 * Builds resized image URLs by tagging an image URL with a size code taken from the Size enum.
 */
package com.nhn.android.navertv.base.constants

import android.net.Uri
import kotlin.jvm.JvmStatic

object PhotoInfra {
    enum class Size(val parameter: String) {
        F130_185("f130_185"),
        F260_370("f260_370"),
        F390_555("f390_555"),
        F100_143("f100_143"),
        F200_286("f200_286"),
        F300_429("f300_429"),
        F90_129("f90_129"),
        F180_258("f180_258"),
        F270_387("f270_387"),
        F135_185("f135_185"),
        FF272_145("ff272_145"),
        W320("w320"),
        W320_2("w320_2"),
        W480("w480_2"),
        W640("w640_1"),
        S44("s44")
    }

    @JvmStatic
    fun getResizeUrl(originalUrl: String?, size: Size): String {
        if (originalUrl.isNullOrBlank()) {
            return ""
        }

        return Uri.parse(originalUrl).buildUpon()
            .appendQueryParameter("type", size.parameter)
            .build()
            .toString()
    }
}
