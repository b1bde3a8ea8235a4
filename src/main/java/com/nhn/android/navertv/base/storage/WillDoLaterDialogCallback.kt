/*
 * Resumes the suspended caller with Unit when "later" is chosen, then dismisses the dialog even
 * after its state was saved.
 */
package com.nhn.android.navertv.base.storage

import com.nhn.android.navertv.base.ui.dialog.SimpleDialog

import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuation

internal class WillDoLaterDialogCallback(
    private val continuation: CancellableContinuation<Unit>,
) : (SimpleDialog) -> Unit {
    override fun invoke(dialog: SimpleDialog) {
        continuation.resume(Unit)
        dialog.dismissAllowingStateLoss()
    }
}
