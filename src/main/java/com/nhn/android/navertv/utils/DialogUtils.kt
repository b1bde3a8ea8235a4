/*
 * Computes dialog widths and applies dim amount or layout size to a dialog's window. getWidth
 * takes the smaller of a screen fraction and a dimension resource, while both setters do nothing
 * when the dialog or its window is null.
 */
package com.nhn.android.navertv.utils

import android.app.Dialog
import android.content.Context
import com.nhn.android.navertv.R
import kotlin.jvm.JvmStatic

object DialogUtils {
    const val DEFAULT_DIALOG_SIZE_RATIO = 0.85f

    // 화면 너비의 일정 비율과 기본 Dialog 너비 중 작은 값을 반환
    @JvmStatic
    fun getWidth(context: Context): Int {
        val resources = context.resources
        val maxWidth = resources.getDimensionPixelSize(R.dimen.default_dialog_width)
        val width = (resources.displayMetrics.widthPixels * DEFAULT_DIALOG_SIZE_RATIO).toInt()
        // For a 1080 px wide screen, 1080 × 0.85 = 918; if default_dialog_width resolves to fewer
        // pixels, that resource value is returned instead.
        return if (width <= maxWidth) width else maxWidth
    }

    @JvmStatic
    fun setBackgroundDimmed(dialog: Dialog?, dimAmount: Float) {
        if (dialog != null) {
            val win = dialog.window
            win?.setDimAmount(dimAmount)
        }
    }

    @JvmStatic
    fun setSize(dialog: Dialog?, width: Int, height: Int) {
        if (dialog != null) {
            val win = dialog.window
            win?.setLayout(width, height)
        }
    }
}
