/*
 * Adapts a plain callback to the ColorfulDialog listener interface, overriding only
 * onPositiveClick so the positive button triggers it.
 */
package com.nhn.android.navertv.base.ui.fragment.my

import com.nhn.android.navertv.base.listener.OnDialogListener
import com.nhn.android.navertv.base.ui.dialog.ColorfulDialog

/**
 * The positive button of the voucher promotion dialog runs onUseClick.
 */
internal class OnDialogListenerForVoucher(
    private val onUseClick: () -> Unit
) : OnDialogListener<ColorfulDialog> {

    override fun onPositiveClick(dialogFragment: ColorfulDialog) {
        onUseClick()
    }
}
