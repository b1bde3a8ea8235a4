/*
 * Callback for the close action of the payment option list sheet; it resumes the waiting coroutine
 * with a CLOSED_PAY_OPTION_BOTTOM_SHEET failure result.
 */
package com.nhn.android.navertv.base.billing

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class PaymentListClosedCallback(
    private val continuation: CancellableContinuation<CashChargeManager.Result>
) : () -> Unit {
    override fun invoke() {
        CashChargeManager.Result.fail(
            CashChargeManager.ResultCode.CLOSED_PAY_OPTION_BOTTOM_SHEET
        ).run { continuation.resume(this) }
    }
}
