/*
 * Models the three outcomes of a pay attempt: cancelled, failed, or succeeded with its
 * completed-payment data.
 */
package com.nhn.android.navertv.base.npay

import com.nhn.android.navertv.base.ui.model.NPaymentCompletedModel

sealed class NPayBillingResult {
    object Cancel: NPayBillingResult()
    object Fail: NPayBillingResult()

    data class Success(
        val nPaymentCompletedModel: NPaymentCompletedModel
    ): NPayBillingResult()
}
