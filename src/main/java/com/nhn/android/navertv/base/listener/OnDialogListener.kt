/*
 * Receives negative, neutral and positive clicks for a dialog type; each defaults to doing
 * nothing.
 */
package com.nhn.android.navertv.base.listener

import com.nhn.android.navertv.base.ui.dialog.BaseDialogFragment

interface OnDialogListener<T : BaseDialogFragment> {
    fun onNegativeClick(dialogFragment: T) {}
    fun onNeutralClick(dialogFragment: T) {}
    fun onPositiveClick(dialogFragment: T) {}
}
