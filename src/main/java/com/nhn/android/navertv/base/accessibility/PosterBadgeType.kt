/*
 * Links each poster badge drawable to a spoken accessibility description. A lookup takes a
 * drawable resource id back to its badge type, and the type then supplies the description text.
 */
package com.nhn.android.navertv.base.accessibility

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.utils.ResourceUtils

/**
 * 포스터 배지 종류와 접근성 설명 문구
 */
enum class PosterBadgeType (@DrawableRes val drawableResId: Int, @StringRes private val descriptionResId: Int)
{
    ADDITIONAL_MOVIE(R.drawable.additional_product, R.string.poster_badge_additional_movie),
    UNSPECIFIED(0, 0);

    val description: String
        get() = if (this == UNSPECIFIED) "" else ResourceUtils.getString(descriptionResId)!!

    companion object {
        /**
         * Checks the entries in declaration order and falls back to UNSPECIFIED. An unknown id
         * gives UNSPECIFIED, and so does 0, since 0 is also UNSPECIFIED's own drawable id.
         */
        fun findTypeFromDrawableResId(@DrawableRes drawableResId: Int): PosterBadgeType {
            for (type in PosterBadgeType.values()) {
                if (type.drawableResId == drawableResId) {
                    return type
                }
            }
            return UNSPECIFIED
        }
    }
}
