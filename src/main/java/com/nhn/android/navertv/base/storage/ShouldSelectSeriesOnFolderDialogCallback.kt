/*
 * Resumes the waiting coroutine with Unit when the series folder prompt is clicked, then dismisses
 * the dialog, allowing state loss.
 */
package com.nhn.android.navertv.base.storage

import com.nhn.android.navertv.base.ui.dialog.SimpleDialog

import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuation

internal class ShouldSelectSeriesOnFolderDialogCallback(
    private val continuation: CancellableContinuation<Unit>,
) : (SimpleDialog) -> Unit {
    override fun invoke(dialog: SimpleDialog) {
        continuation.resume(Unit)
        dialog.dismissAllowingStateLoss()
    }
}
