/*
 * Wraps one PaymentCard as a diffable list row; identity and contents both compare only the card,
 * so two items for the same card always count as equal.
 */
package com.nhn.android.navertv.base.billing.ui.bottomsheet

import com.nhn.android.navertv.base.ui.model.DiffItem

class PaymentCardItem(
    val paymentCard: PaymentCard
) : DiffItem<PaymentCardItem> {
    val imageResourceId: Int = paymentCard.resId

    override fun areContentsTheSame(target: PaymentCardItem): Boolean {
        return paymentCard == target.paymentCard
    }

    override fun areItemsTheSame(target: PaymentCardItem): Boolean {
        return paymentCard == target.paymentCard
    }
}
