/*
 * Links ResponseErrorManager's error callbacks to a suspended cash-ticket validation. Each
 * callback ends the wait by resuming the continuation with a failure, except a non-blank redirect,
 * which hands the work to RedirectValidationCoroutine on the manager's scope. shownDialog records
 * whether a dialog was shown, so onFinish can report that the user already saw an error. Only one
 * of the finishing callbacks should fire, because the continuation can be resumed just once.
 */
package com.nhn.android.navertv.base.billing

import com.nhn.android.navertv.base.ui.dialog.BaseDialogFragment
import com.nhn.android.navertv.base.utils.ResponseErrorManager
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.launch

class ValidateCashTicketErrorListener(
    private val continuation: Continuation<CashChargeManager.Result>,
    private val manager: CashChargeManager
) : ResponseErrorManager.OnErrorListener {
    /**
     * Set only in onShowDialog, so the dialog callback has to come before onFinish for the
     * WITH_SHOWN_DIALOG code to be reported.
     */
    var shownDialog = false

    override fun onShowDialog(baseDialogFragment: BaseDialogFragment) {
        baseDialogFragment.show(manager.fragmentManager, CashChargeManager.TAG)
        shownDialog = true
    }

    override fun onFinishAfterRedirect(redirectUrl: String?) {
        if (redirectUrl.isNullOrBlank()) {
            continuation.resume(
                CashChargeManager.Result.fail(
                    code = CashChargeManager.ResultCode.CASH_TICKET_VALIDATE_UNKNOWN_ERROR,
                    message = "redirect url is blank"
                )
            )
        } else {
            // The continuation is not resumed here; RedirectValidationCoroutine resumes it after
            // the validate call, and the handler receives exceptions left uncaught in the launched
            // coroutine.
            manager.coroutineScope.launch(manager.coroutineExceptionHandler) {
                RedirectValidationCoroutine(manager, redirectUrl, continuation).execute()
            }
        }
    }

    override fun onFinish() {
        if (shownDialog) {
            continuation.resume(
                CashChargeManager.Result.fail(
                    CashChargeManager.ResultCode.CASH_TICKET_VALIDATE_ERROR_WITH_SHOWN_DIALOG
                )
            )
        } else {
            continuation.resume(
                CashChargeManager.Result.fail(
                    CashChargeManager.ResultCode.CASH_TICKET_VALIDATE_UNKNOWN_ERROR
                )
            )
        }
    }
}
