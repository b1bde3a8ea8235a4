/*
 * Classifies content as all, movie or broadcasting, with a numeric code, a request parameter and a
 * title read from string resources on each access, which toString also returns.
 */
package com.nhn.android.navertv.base.constants

import androidx.annotation.StringRes
import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.utils.ResourceUtils

enum class ProductType(val code: Int, @StringRes val strRes: Int, val param: String) {
    ALL(0, R.string.full_history, "ALL"),
    MOVIE(1, R.string.movie, "MOVIE"),
    BROADCASTING(2, R.string.broadcast, "BROADCASTING");

    val title: String
        get() = ResourceUtils.getString(strRes)

    override fun toString(): String {
        return title;
    }
}
