/*
 * Names the player's two display modes with a numeric index, an icon and a label; of turns a
 * stored index back into a mode.
 */
package com.nhn.android.navertv.base.constants

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.utils.ResourceUtils
import kotlin.jvm.JvmStatic

enum class PlayerDisplayMode constructor(val index: Int, @DrawableRes val drawableResId: Int, @StringRes val strResId: Int) {
    DEFAULT(0, R.drawable.player_display_mode_to_shrink, R.string.default_display_mode),
    FULL_SCREEN(1, R.drawable.player_display_mode_to_expand, R.string.full_screen_display_mode);

    companion object {
        @JvmStatic
        fun of(index: Int) : PlayerDisplayMode {
            return values().find {
                it.index == index
            }?: DEFAULT
        }
    }

    override fun toString(): String {
        return ResourceUtils.getString(strResId)
    }
}
