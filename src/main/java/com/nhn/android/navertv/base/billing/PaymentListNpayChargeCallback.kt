/*
 * Handles choosing Npay charging in the payment list bottom sheet. It closes the sheet and resumes
 * the waiting coroutine with an on-going result coded ON_GOING_NPAY_CHARGE, which the caller can
 * branch on.
 */
package com.nhn.android.navertv.base.billing

import com.nhn.android.navertv.base.billing.ui.bottomsheet.PaymentListBottomSheetDialogFragment
import com.nhn.android.navertv.base.ui.dialog.BaseBottomSheetDialogFragment
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class PaymentListNpayChargeCallback(
    private val fragment: PaymentListBottomSheetDialogFragment,
    private val continuation: CancellableContinuation<CashChargeManager.Result>
) : (BaseBottomSheetDialogFragment) -> Unit {
    override fun invoke(it: BaseBottomSheetDialogFragment) {
        // Cleared before dismissing so the sheet's dismiss handler cannot also resume the
        // continuation, which must be resumed once.
        fragment.onDismiss = null
        fragment.dismissAllowingStateLoss()
        CashChargeManager.Result.run {
            onGoing(CashChargeManager.ResultCode.ON_GOING_NPAY_CHARGE)
        }.run { continuation.resume(this) }
    }
}
