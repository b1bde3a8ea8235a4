/*
 * Maps each payment card kind to its icon drawable and builds the two card lists that the payment
 * list sheet shows, wrapped as PaymentCardItem rows for its adapters.
 */
package com.nhn.android.navertv.base.billing.ui.bottomsheet

import androidx.annotation.DrawableRes
import com.nhn.android.navertv.base.R

enum class PaymentCard(
    @DrawableRes val resId: Int
) {
    NPAY(R.drawable.card_npay_icon),
    BC(R.drawable.card_bc_icon),
    GOOGLE_PLAY(R.drawable.card_google_play_icon),
    MASTER(R.drawable.card_master_icon),
    TOSS(R.drawable.card_toss_icon),
    PAYCO(R.drawable.card_payco_icon),
    KB(R.drawable.card_kb_icon),
    SK(R.drawable.card_sk_icon),
    KAKAO_PAY(R.drawable.card_kakaopay_icon),
    /**
     * ETC holds 0 rather than a drawable id, so its item's imageResourceId is 0 as well.
     */
    ETC(0);

    companion object {
        private fun List<PaymentCard>.toPaymentCardItemList(): List<PaymentCardItem> {
            return map {
                PaymentCardItem(it)
            }
        }

        /**
         * A getter, so each read builds a fresh list; items keep this order, with ETC last.
         */
        val googlePlaySupportList: List<PaymentCardItem>
            get() = listOf(
                BC,
                KB,
                KAKAO_PAY,
                SK,
                GOOGLE_PLAY,
                ETC
            ).toPaymentCardItemList()

        /**
         * Holds the single NPAY entry.
         */
        val seriesOnSupportList: List<PaymentCardItem>
            get() = listOf(NPAY).toPaymentCardItemList()
    }
}
