package com.nhn.android.navertv.base.player.constants

import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import com.nhn.android.navertv.base.constants.VideoType
import com.nhn.android.navertv.base.utils.DisplayUtils

/**
 * 플레이어가 화면에 전부가 되었을때의 모드
 * - EXPAND : 화면 가득 채운 가로
 * - SHRINK : 화면 가득 채운 세로
 */
enum class FullScreenMode(
    private val code: Int,

    val screenOrientation: Int,

    val configurationOrientation: Int,

    /**
     * 팝업 플레이어시 최소 popup window ratio.
     * 너무 작은 사이즈가 되지 않도록 하기 위한 screen width 기준 ratio
     */
    val popupPlayerWindowMinWidthRatio: Float,

    /**
     * 팝업 플레이어시 최초 popup window가 띄어졌을 때의 width
     * screen width 기준 ratio
     */
    val popupPlayerWindowInitWidthRatio: Float
) {
    /**
     * The ratios are fractions of screen width. The initial width is above the minimum in both
     * modes, for example 0.4 against 0.35 here.
     */
    SHRINK(
        code = 0,
        screenOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT,
        configurationOrientation = Configuration.ORIENTATION_PORTRAIT,
        popupPlayerWindowMinWidthRatio = 0.35f,
        popupPlayerWindowInitWidthRatio = 0.4f
    ), // 세로로 화면
    EXPAND(
        code = 1,
        screenOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE,
        configurationOrientation = Configuration.ORIENTATION_LANDSCAPE,
        popupPlayerWindowMinWidthRatio = 0.5f,
        popupPlayerWindowInitWidthRatio = 0.66f
    );  // 가로로 화면

    val isExpand get() = this == EXPAND

    val isShrink get() = this == SHRINK

    /**
     * Codes are 0 and 1, so 1 - code swaps SHRINK and EXPAND. A third entry or a renumbered code
     * would make valueOf throw here.
     */
    fun rotate(): FullScreenMode = valueOf(1 - code)

    companion object {
        @JvmStatic
        fun from(videoType: VideoType): FullScreenMode {
            return when (videoType) {
                VideoType.HORIZONTAL -> EXPAND
                VideoType.VERTICAL -> SHRINK
            }
        }

        fun isCurrentExpandMode(context: Context): Boolean =
            getCurrentFullScreenMode(context).isExpand

        fun isCurrentShrinkMode(context: Context): Boolean =
            getCurrentFullScreenMode(context).isShrink

        @JvmStatic
        fun getCurrentFullScreenMode(context: Context): FullScreenMode =
            when (DisplayUtils.getScreenOrientation(context)) {
                Configuration.ORIENTATION_PORTRAIT -> SHRINK
                else -> EXPAND
            }

        // Looks up by code, not by enum name. An unknown code throws IllegalArgumentException.
        fun valueOf(code: Int): FullScreenMode = values().find { it.code == code }
            ?: throw IllegalArgumentException("invalid code : $code")
    }
}
