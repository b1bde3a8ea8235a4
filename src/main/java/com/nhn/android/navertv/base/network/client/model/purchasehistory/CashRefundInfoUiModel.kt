/*
 * Builds display values for a cash refund from the wrapped API model. The null check on the
 * payment name list and the two flags are worked out once, at construction. The price strings are
 * built again on each read. responseCode starts as SUCCESS and is mutable.
 */
package com.nhn.android.navertv.base.network.client.model.purchasehistory

import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.network.exception.ResponseCode
import com.nhn.android.navertv.base.ui.model.UiModel
import com.nhn.android.navertv.base.utils.CurrencyUtils
import com.nhn.android.navertv.base.utils.ResourceUtils

class CashRefundInfoUiModel(private val cashRefundInfoApiModel: CashRefundInfoApiModel) : UiModel {
    /**
     * A null list becomes empty, so hasPgPaid and pgPaidToText need no null checks.
     */
    private val pgNameList: List<String> = cashRefundInfoApiModel.pgNameList ?: emptyList()

    var responseCode: ResponseCode = ResponseCode.SUCCESS

    val hasPgPaid: Boolean = pgNameList.isNotEmpty()
    /**
     * A zero or negative point amount counts as not paid.
     */
    val hasNPayPointPaid: Boolean = cashRefundInfoApiModel.npayPointAmount > 0

    val nPAyPaidPriceToText: String
        get() {
            return ResourceUtils.getString(
                R.string.price_with_currency_krw_with_space,
                CurrencyUtils.applyCurrency(cashRefundInfoApiModel.npayPointAmount)
            )
        }

    val pgPaidPriceToText: String
        get() {
            return ResourceUtils.getString(
                R.string.price_with_currency_krw_with_space,
                CurrencyUtils.applyCurrency(cashRefundInfoApiModel.directAmount)
            )
        }

    val pgPaidToText: String
        get() {
            // Only the first name is shown. An empty list falls back to the unknown string.
            return pgNameList.firstOrNull() ?: ResourceUtils.getString(R.string.unknown)
        }
}
