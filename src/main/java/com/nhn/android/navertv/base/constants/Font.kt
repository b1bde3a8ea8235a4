/*
 * Typefaces for the bundled Noto Sans KR weights, chosen by an integer attribute value and loaded
 * from font resources.
 */
package com.nhn.android.navertv.base.constants

import android.content.Context
import android.graphics.Typeface
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat
import com.nhn.android.navertv.base.NGlobalApplication
import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.statistics.log.NLogger

enum class Font(@FontRes val fontResId: Int, val attrValue: Int) {

    BOLD(R.font.noto_sans_kr_bold, 0),
    MEDIUM(R.font.noto_sans_kr_medium, 1),
    REGULAR(R.font.noto_sans_kr_regular, 2),
    BLACK(R.font.noto_sans_kr_black, 3);

    @JvmOverloads
    fun toTypeFace(context: Context? = NGlobalApplication.getContext()): Typeface? {
        return try {
            ResourcesCompat.getFont(requireNotNull(context), fontResId)
        } catch (e: Exception) {
            NLogger.e(TAG, "toTypeFace", e.message, e)
            null
        }
    }

    companion object {

        val TAG: String = Font::class.java.simpleName

        @JvmStatic
        fun of(attrValue: Int): Font {
            return values().firstOrNull {
                it.attrValue == attrValue
            } ?: REGULAR
        }
    }
}
