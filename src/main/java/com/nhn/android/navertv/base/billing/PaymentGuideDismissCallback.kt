/*
 * Closes the payment guide bottom sheet and lets the charge continue by resuming the waiting
 * coroutine with a plain on-going result.
 */
package com.nhn.android.navertv.base.billing

import com.nhn.android.navertv.base.billing.ui.bottomsheet.PaymentGuideBottomSheetDialogFragment
import com.nhn.android.navertv.base.ui.dialog.BaseBottomSheetDialogFragment
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class PaymentGuideDismissCallback(
    private val fragment: PaymentGuideBottomSheetDialogFragment,
    private val continuation: CancellableContinuation<CashChargeManager.Result>
) : (BaseBottomSheetDialogFragment) -> Unit {
    override fun invoke(it: BaseBottomSheetDialogFragment) {
        // Clearing onDismiss first means dismissing here runs no other dismiss handler, so only
        // this line resumes the continuation; a second resume would throw.
        fragment.onDismiss = null
        fragment.dismissAllowingStateLoss()
        continuation.resume(CashChargeManager.Result.onGoing())
    }
}
