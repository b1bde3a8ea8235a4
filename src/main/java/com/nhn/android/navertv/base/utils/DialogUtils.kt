/*
 * Computes dialog sizes and adjusts a dialog's window dim amount and layout, returning quietly
 * when the dialog or its window is null.
 */
package com.nhn.android.navertv.base.utils

import android.app.Dialog
import android.content.Context
import com.nhn.android.navertv.base.R
import kotlin.jvm.JvmStatic

object DialogUtils {

    const val DEFAULT_DIALOG_SIZE_RATIO = 0.85f

    @JvmStatic
    fun getWidth(context: Context): Int {
        val resources = context.resources
        val defaultDialogWidth = resources.getDimensionPixelSize(R.dimen.default_dialog_width)
        val widthCalculatedRatio = (resources.displayMetrics.widthPixels * DEFAULT_DIALOG_SIZE_RATIO).toInt()

        // Returns the smaller of the width dimension and 85% of the screen width; for example, a
        // 1080 px screen gives 918, which is used unless the dimension is smaller.
        return if (widthCalculatedRatio > defaultDialogWidth) defaultDialogWidth else widthCalculatedRatio
    }

    @JvmStatic
    fun setBackgroundDimmed(dialog: Dialog?, dimAmount: Float) {
        dialog ?: return
        dialog.window?.setDimAmount(dimAmount)
    }

    @JvmStatic
    fun setSize(dialog: Dialog?, width: Int, height: Int) {
        dialog ?: return
        dialog.window?.setLayout(width, height)
    }
}
