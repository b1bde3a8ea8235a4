/*
 * Sets the fragment's observableAdPushAlarmAgreement back to null when the positive button is
 * pressed; other dialog callbacks keep their default handling, and the observer receives a null
 * value next.
 */
package com.nhn.android.navertv.base.ui.fragment

import com.nhn.android.navertv.base.listener.OnDialogListener
import com.nhn.android.navertv.base.ui.dialog.ConfirmDialog

/**
 * Closes the "already agreed" notice and clears the delivered agreement state, so the notice is
 * not shown again until the next agreement click.
 */
internal class AlreadyAgreementCallback(
    private val fragment: EventDetailFragment
) : OnDialogListener<ConfirmDialog> {

    override fun onPositiveClick(dialogFragment: ConfirmDialog) {
        fragment.setPushAlarmViewModel.observableAdPushAlarmAgreement.value = null
    }
}
