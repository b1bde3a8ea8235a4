/*
 * Callback for the close action of the payment guide bottom sheet; it resumes the waiting
 * coroutine with a CLOSED_GUIDE_BOTTOM_SHEET failure result.
 */
package com.nhn.android.navertv.base.billing

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class PaymentGuideClosedCallback(
    private val continuation: CancellableContinuation<CashChargeManager.Result>
) : () -> Unit {
    override fun invoke() {
        CashChargeManager.Result.fail(
            CashChargeManager.ResultCode.CLOSED_GUIDE_BOTTOM_SHEET
        ).run { continuation.resume(this) }
    }
}
