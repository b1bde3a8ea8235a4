/*
 * Lists the player's selectable playback speeds, each paired with a string resource whose text
 * toString returns as its label.
 */
package com.nhn.android.navertv.base.constants

import androidx.annotation.StringRes
import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.utils.ResourceUtils

enum class PlaySpeed constructor(val speed: Float, @StringRes val strResId: Int) {
    X_0_5(0.5f, R.string.play_speed_x_0_5),
    X_1_0(1.0f, R.string.play_speed_x_1_0),
    X_1_25(1.25f, R.string.play_speed_x_1_25),
    X_1_5(1.5f, R.string.play_speed_x_1_5),
    X_2_0(2.0f, R.string.play_speed_x_2_0);

    companion object {
        /**
         * Needs an exact float match, so 1.75f or any rounding drift falls back to X_1_0.
         */
        fun of(speed: Float) : PlaySpeed {
            return values().find {
                it.speed == speed
            }?: X_1_0
        }
    }

    override fun toString(): String {
        return ResourceUtils.getString(strResId)
    }
}
