/*
 * Maps category names from data to localized titles, matching names case-insensitively; anything
 * unmatched becomes NONE, whose title comes from an empty-string resource.
 */
package com.nhn.android.navertv.base.constants

import androidx.annotation.StringRes
import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.utils.ResourceUtils

enum class CouponCategory(@StringRes private val strRes: Int) {

    ALL(R.string.coupon_category_all),
    MOVIE(R.string.coupon_category_movie),
    BROAD(R.string.coupon_category_broadcast),
    NONE(R.string.empty_string);

    val title: String
        get() = ResourceUtils.getString(strRes)

    companion object {
        fun of(category: String?): CouponCategory {
            return values().firstOrNull { it.name.equals(category, true) } ?: NONE
        }

        // Joins the titles with ", ", so ["movie", "x"] gives the movie title then NONE's title; a
        // null list yields "".
        fun toCouponCategoriesTitle(displayCategoryList: List<String>?): String {
            return displayCategoryList?.joinToString(", ") {
                of(it).title
            } ?: ""
        }
    }
}
