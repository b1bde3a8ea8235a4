/*
 * Lists the five tutorial pages in order, each pairing a position index with an image and its
 * description text.
 */
package com.nhn.android.navertv.base.constants

import com.nhn.android.navertv.base.R
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

enum class TutorialItem(
    val index: Int,
    @DrawableRes val drawableId: Int,
    @StringRes val descriptionId: Int
) {
    FIRST(0, R.drawable.img_mobile_01, R.string.tutorial_image1_description),
    SECOND(1, R.drawable.img_mobile_02, R.string.tutorial_image2_description),
    THIRD(2, R.drawable.img_mobile_03, R.string.tutorial_image3_description),
    FOURTH(3, R.drawable.img_mobile_04, R.string.tutorial_image4_description),
    FIFTH(4, R.drawable.img_mobile_05, R.string.tutorial_image5_description);

    companion object {
        /**
         * Returns the page whose index equals position; indices run 0 to 4, so a position of 7 or
         * -1 falls back to FIRST.
         */
        fun of(position: Int): TutorialItem {
            return values()
                .find { it.index == position }
                ?: FIRST
        }
    }
}
