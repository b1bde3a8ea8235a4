/*
 * Turns the SAF onboarding choice into a Boolean for a suspended caller: positive resumes with
 * true and negative with false, and both dismiss the dialog.
 */
package com.nhn.android.navertv.base.storage

import com.nhn.android.navertv.base.listener.OnDialogListener
import com.nhn.android.navertv.base.ui.dialog.SimpleOnBoardingDialog

import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuation

class SafOnBoardingDialogListener(private val continuation: CancellableContinuation<Boolean>) :
    OnDialogListener<SimpleOnBoardingDialog> {
    override fun onPositiveClick(dialogFragment: SimpleOnBoardingDialog) {
        // The continuation can be resumed only once, so only the first click counts.
        continuation.resume(true)
        dialogFragment.dismissAllowingStateLoss()
    }

    override fun onNegativeClick(dialogFragment: SimpleOnBoardingDialog) {
        continuation.resume(false)
        dialogFragment.dismissAllowingStateLoss()
    }
}
