/*
 * Contract for holding a player aspect ratio, fed by video dimensions with a ratio and a nullable
 * display mode.
 */
package com.nhn.android.navertv.base.player.controller

import com.nhn.android.navertv.base.constants.PlayerDisplayMode

interface AspectRatioManager {
    val aspectRatio: Float

    fun setAspectRatio(videoWidth: Int, videoHeight: Int, ratio: Float)

    fun setPlayerDisplayMode(displayMode: PlayerDisplayMode?)
}
