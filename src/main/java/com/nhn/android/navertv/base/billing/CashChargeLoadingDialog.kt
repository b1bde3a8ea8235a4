/*
 * Ties the manager's loading dialog to the charge task status: it is shown while preparing or
 * consuming purchases and hidden at purchase, finish or error, and other statuses leave it
 * unchanged.
 */
package com.nhn.android.navertv.base.billing

internal fun CashChargeManager.updateLoadingDialog(newStatus: CashChargeTask.Status) {
    when (newStatus) {
        CashChargeTask.Status.PREPARE,
        CashChargeTask.Status.CONSUME_OLD_PURCHASES,
        CashChargeTask.Status.CONSUME -> showLoadingDialog()
        CashChargeTask.Status.PURCHASE,
        CashChargeTask.Status.FINISH,
        CashChargeTask.Status.ERROR -> hideLoadingDialog()
        else -> Unit
    }
}
