/*
 * Splits packed RGB ints into channel arrays, rebuilds color ints from such arrays, and converts
 * between color ints and "#AARRGGBB" strings.
 */
package com.nhn.android.navertv.base.utils.apache

import android.graphics.Color
import androidx.annotation.ColorInt

object ColorUtils {
    /**
     * Alpha bits are masked out; 0x112233 gives [17, 34, 51].
     */
    fun getRGB(hex: Int): IntArray {
        return intArrayOf(
            hex and 0xFF0000 shr 16, // r
            hex and 0x00FF00 shr 8, // g
            hex and 0x0000FF // b
        )
    }

    /**
     * Each channel is lowered by calibrateValue and floored at 0, so 0x102030 with 32 gives [0, 0,
     * 16].
     */
    fun getCalibratedRGB(hex: Int, calibrateValue: Int): IntArray {
        val r = (hex and 0xFF0000 shr 16) - calibrateValue
        val g = (hex and 0x00FF00 shr 8) - calibrateValue
        val b = (hex and 0x0000FF) - calibrateValue
        return intArrayOf(
            if (r > 0) r else 0,
            if (g > 0) g else 0,
            if (b > 0) b else 0
        )
    }

    fun colorIntOf(rgbColor: IntArray): Int {
        // An array without exactly three entries yields 0.
        if (rgbColor.size != 3) return 0
        return Color.rgb(rgbColor[0], rgbColor[1], rgbColor[2])
    }

    fun hexStringOf(intColor: Int): String {
        val color = intColor and 0xFFFFFFFF.toInt()
        // All eight hex digits are written, so 0xFF112233 becomes "#FF112233".
        return String.format("#%08X", color)
    }

    @ColorInt
    fun parseColorOrDefault(hexColorString: String, @ColorInt defaultColor: Int): Int {
        // Any parse failure, such as a bad format or an unknown name, falls back to defaultColor.
        return try {
            Color.parseColor(hexColorString)
        } catch (e: Exception) {
            defaultColor
        }
    }

    @ColorInt
    fun colorIntOf(hexStringColor: String) = Color.parseColor(hexStringColor)

    /**
     * Goes through the hex string, so the alpha channel is kept.
     */
    @ColorInt
    fun colorIntOf(intColor: Int) = colorIntOf(hexStringOf(intColor))
}
