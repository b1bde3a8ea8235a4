/*
 * Presents a fragment dialog as a Material bottom sheet. The style is set in onCreate so that
 * onCreateDialog can build the BottomSheetDialog with that theme. Width, height and dim amount are
 * supplied through overridden BaseDialogFragment hooks: phones get full width, tablets a fixed
 * dimension, and height is always MATCH_PARENT.
 */
package com.nhn.android.navertv.base.ui.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.WindowManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.utils.DisplayUtils
import com.nhn.android.navertv.base.utils.ResourceUtils

abstract class BaseBottomSheetDialogFragment : BaseDialogFragment() {
    /**
     * Optional callback invoked from onDismiss after the framework's own dismiss handling has run.
     */
    var onDismiss: (() -> Unit)? = null
    private var bottomSheetDialog: BottomSheetDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.Theme_App_BottomSheetDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // `theme` here is the bottom-sheet theme set in onCreate, so the sheet is styled by it.
        return BottomSheetDialog(requireContext(), theme).also { bottomSheetDialog = it }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        onDismiss?.invoke()
    }

    override fun getDialogWidth(): Int {
        return if (DisplayUtils.isTablet()) {
            ResourceUtils.getDimensionPixelSize(
                context,
                R.dimen.base_bottom_sheet_dialog_width_on_tablet
            )
        } else {
            WindowManager.LayoutParams.MATCH_PARENT
        }
    }

    /**
     * Final, so subclasses may change only the width, never the height.
     */
    final override fun getDialogHeight(): Int {
        return WindowManager.LayoutParams.MATCH_PARENT
    }

    override fun getDimAmount(): Float {
        // The dim amount is kept as a string resource and parsed here; a non-numeric value throws
        // NumberFormatException.
        return ResourceUtils.getString(context, R.string.bottom_sheet_dimmed_amount_float_string)
            .toFloat()
    }
}
