/*
 * Wraps an OnErrorListener so that a suspended caller learns when error handling ends. Each
 * callback goes to the wrapped listener first, and then the two finishing callbacks fail the
 * continuation with a RuntimeException.
 */
package com.nhn.android.navertv.base.network

import com.nhn.android.navertv.base.ui.dialog.BaseDialogFragment
import com.nhn.android.navertv.base.utils.ResponseErrorManager
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException

internal class ResumeErrorListener<T>(
        continuation: Continuation<T>,
        private val errorListener: ResponseErrorManager.OnErrorListener
) : ResponseErrorManager.OnErrorListener {

    private val continuation: Continuation<T> = continuation

    override fun onFinish() {
        errorListener.onFinish()
        continuation.resumeWithException(RuntimeException("errorListener onFinish"))
    }

    override fun onFinishAfterRedirect(redirectUrl: String?) {
        errorListener.onFinishAfterRedirect(redirectUrl)
        continuation.resumeWithException(RuntimeException("errorListener onFinishAfterRedirect. redirectUrl: $redirectUrl"))
    }

    /**
     * Showing a dialog leaves the continuation suspended; only onFinish or onFinishAfterRedirect
     * resume it.
     */
    override fun onShowDialog(baseDialogFragment: BaseDialogFragment) {
        errorListener.onShowDialog(baseDialogFragment)
    }
}
