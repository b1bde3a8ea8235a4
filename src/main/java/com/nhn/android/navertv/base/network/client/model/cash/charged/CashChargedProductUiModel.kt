/*
 * Turns one charged-cash purchase record into display strings and a color resource for a list row,
 * and carries that record across Parcels. Every display getter is recomputed from the constructor
 * values on each access. purchaseType decides whether the purchase is paid or free. For free
 * purchases, the first non-paid inventory entry supplies the expiry and cancel status. Refund
 * state and payment status decide the sign and color of the coin amount. writeToParcel and CREATOR
 * must keep the same field order, and diffing matches rows by splPurchaseNo.
 */
package com.nhn.android.navertv.base.network.client.model.cash.charged

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.ColorRes

import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.constants.PaymentPlatformType
import com.nhn.android.navertv.base.constants.PurchaseCurrency
import com.nhn.android.navertv.base.network.client.model.cash.CashInventories
import com.nhn.android.navertv.base.network.client.model.cash.CashInventoryStatus
import com.nhn.android.navertv.base.ui.model.DiffItem
import com.nhn.android.navertv.base.ui.model.UiModel
import com.nhn.android.navertv.base.ui.view.ChargedCashRefundButton
import com.nhn.android.navertv.base.utils.CollectionUtils
import com.nhn.android.navertv.base.utils.CurrencyUtils
import com.nhn.android.navertv.base.utils.DateTimeUtils
import com.nhn.android.navertv.base.utils.ResourceUtils
import com.nhn.android.navertv.base.utils.StringUtils
import com.nhn.android.navertv.base.utils.extensions.ObjectExtensions

import java.util.ArrayList

import org.joda.time.DateTime
import org.joda.time.Duration

class CashChargedProductUiModel(
        val splPurchaseNo: Long,
        private val purchaseType: String, //  CashChargedType 참조
        private val ticketTitle: String,
        private val totalCoinAmount: Int,
        private val currency: String,
        private val purchasePrice: Float,
        private val paymentPlatformType: PaymentPlatformType,
        private val purchasedDateTime: DateTime?,
        private val cashInventories: List<CashInventories?>,
        private val refundable: Boolean,
        private val paymentStatus: String,
        private val paymentPlatformTypeText: String,
        private val showPaymentPlatformTypeText: Boolean
) : Parcelable, UiModel, DiffItem<CashChargedProductUiModel> {

    /**
     * Holds the same value as purchasedDateTime, fixed when the object is built.
     */
    val chargedDate: DateTime? = purchasedDateTime

    companion object {
        private const val PAYMENT_STATUS_REFUNDMENT = "REFUNDMENT"

        @JvmField
        val CREATOR: Parcelable.Creator<CashChargedProductUiModel> = object : Parcelable.Creator<CashChargedProductUiModel> {
            override fun createFromParcel(parcel: Parcel): CashChargedProductUiModel = CashChargedProductUiModel(
                    splPurchaseNo = parcel.readLong(),
                    purchaseType = parcel.readString()!!,
                    ticketTitle = parcel.readString()!!,
                    totalCoinAmount = parcel.readInt(),
                    currency = parcel.readString()!!,
                    purchasePrice = parcel.readFloat(),
                    paymentPlatformType = PaymentPlatformType.valueOf(parcel.readString()!!),
                    purchasedDateTime = parcel.readSerializable() as DateTime?,
                    cashInventories = parcel.readInt().let { size ->
                        ArrayList<CashInventories?>(size).apply {
                            for (i in 0 until size) {
                                // writeToParcel puts an int flag before each entry, and 0 marks an
                                // entry that was null, so no entry data follows it.
                                add(if (parcel.readInt() == 0) null else CashInventories.CREATOR.createFromParcel(parcel))
                            }
                        }
                    },
                    refundable = parcel.readInt() != 0,
                    paymentStatus = parcel.readString()!!,
                    paymentPlatformTypeText = parcel.readString()!!,
                    showPaymentPlatformTypeText = parcel.readInt() != 0
            )

            override fun newArray(size: Int): Array<CashChargedProductUiModel?> = arrayOfNulls(size)
        }
    }

    val refundableState: ChargedCashRefundButton.State
        get() {
            return ChargedCashRefundButton.State.of(refundable, paymentStatus, paymentPlatformType)
        }

    private fun applyNegativeNumbersIfNeed(totalCoinAmount: Int, refundableState: ChargedCashRefundButton.State, cashStatus: CashInventoryStatus): Int {
        // The amount is negated when the platform supports refunds and the purchase is refunded or
        // its free cash cancelled. On any platform, it is also negated when paymentStatus equals
        // REFUNDMENT ignoring case; for example, 500 with status "refundment" gives -500.
        return if (paymentPlatformType.refundSupport && (refundableState == ChargedCashRefundButton.State.REFUNDED || cashStatus == CashInventoryStatus.CANCEL)) {
            totalCoinAmount * (-1)
        } else if (StringUtils.equalsIgnoreCase(paymentStatus, PAYMENT_STATUS_REFUNDMENT)) {
            totalCoinAmount * (-1)
        } else {
            totalCoinAmount
        }
    }

    val cashStatus: CashInventoryStatus
        get() = if (isPaid) {
            CashInventoryStatus.NONE
        } else freeCashAtFirst?.coinInventoryStatus ?: CashInventoryStatus.NONE

    val chargedCash: String
        get() {
            val refundableState = refundableState
            val cashStatus = cashStatus

            // For example, 1000 coins refunded on a refund-supporting platform formats -1000, then
            // appends a space and PurchaseCurrency.SONCASH.
            return CurrencyUtils.applyCurrency(applyNegativeNumbersIfNeed(totalCoinAmount, refundableState, cashStatus)) +
                    " " + PurchaseCurrency.SONCASH
        }

    @get:ColorRes
    val chargedCashTextColor: Int get() {
        val refundableState = refundableState
        val cashStatus = cashStatus

        // Platforms without refund support always get grey. Otherwise the same refunded, cancelled
        // or REFUNDMENT cases that make the amount negative are grey, and everything else is
        // white.
        return if (paymentPlatformType.refundSupport) {
            if (refundableState == ChargedCashRefundButton.State.REFUNDED || cashStatus == CashInventoryStatus.CANCEL) {
                R.color.color_raw_A4A4A4
            } else if (StringUtils.equalsIgnoreCase(paymentStatus, PAYMENT_STATUS_REFUNDMENT)) {
                R.color.color_raw_A4A4A4
            } else {
                R.color.color_raw_FFFFFF
            }
        } else {
            R.color.color_raw_A4A4A4
        }
    }

    val chargedDateToText: String
        get() = purchasedDateTime?.let { DateTimeUtils.formattedDotFullWithHourMinutes(it)!! } ?: ""

    val expirationDateToText: String
        get() {
            // Empty when there is no free entry, or that entry has no expire time.
            val expirationDate = freeCashExpirationDate ?: return ""
            return ResourceUtils.getString(R.string.expiration_date_format, DateTimeUtils.formattedDotFullWithHourMinutes(expirationDate))
        }

    // 유료(isPaid)가 아닌 첫 번째 항목, null 항목도 그대로 반환
    val freeCashAtFirst: CashInventories?
        get() {
            if (CollectionUtils.isEmpty(cashInventories)) {
                return null
            }

            // Because only non-null paid entries are skipped, a list of paid, null, free returns
            // null and never reaches the free entry.
            for (cashInventories in cashInventories) {
                if (ObjectExtensions.isNotNull(cashInventories) && cashInventories!!.isPaid) {
                    continue
                }
                return cashInventories
            }
            return null
        }

    val freeCashExpirationDate: DateTime?
        get() = freeCashAtFirst?.expireDateTime

    val paidPrice: String
        get() {
            val currency = PurchaseCurrency.of(this.currency)

            return CurrencyUtils.applyCurrency(purchasePrice) +
                    " " + currency
        }

    val paymentPlatformTypeTextWithBracket: String
        get() = if (showPaymentPlatformTypeText && StringUtils.isNotBlank(paymentPlatformTypeText)) {
            " ($paymentPlatformTypeText)"
        } else {
            ""
        }

    val remainingDayOrTime: String
        get() {
            val expirationDate = freeCashExpirationDate ?: return ""
            val targetDateTime = DateTime.now()
            // The duration runs from now to the expiry, so it is negative once the cash has
            // expired.
            val duration = Duration(
                    targetDateTime,
                    expirationDate
            )

            val remainingDay = duration.standardDays.toInt()
            // hours is the total whole hours, while hour is only the minutes left over within the
            // current hour.
            val hours = duration.standardHours.toInt()
            val hour = (duration.standardMinutes % 60).toInt()

            return when {
                // For example, 3 days 5 hours shows the day format with 3, and 0 days 5 hours 20
                // minutes shows the time format with 5 and 20. More than 7 days, or an expired
                // duration where every field is zero or negative, shows nothing.
                remainingDay > 7 -> ""
                remainingDay in 1..7 -> ResourceUtils.getString(R.string.remaining_day_format, remainingDay)
                remainingDay == 0 && (hours > 0 || hour > 0) -> ResourceUtils.getString(R.string.remaining_time_format, hours, hour)
                else -> ""
            }

        }

    val title: String
        get() = if (StringUtils.isBlank(ticketTitle)) {
            // A blank ticket title falls back to the formatted total coin amount, always unsigned
            // even for refunds.
            ResourceUtils.getString(R.string.price_with_cash_unit, CurrencyUtils.applyCurrency(totalCoinAmount))
        } else {
            ticketTitle
        }

    val isPaid: Boolean
        get() = CashChargedType.of(purchaseType) == CashChargedType.NORMAL

    override fun areItemsTheSame(target: CashChargedProductUiModel): Boolean {
        return splPurchaseNo == target.splPurchaseNo
    }

    override fun areContentsTheSame(target: CashChargedProductUiModel): Boolean {
        // Only paymentStatus is compared, ignoring case, so changes to other fields do not mark
        // the row as changed.
        return StringUtils.equalsIgnoreCase(paymentStatus, target.paymentStatus)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, i: Int) = with(out) {
        writeLong(splPurchaseNo)
        writeString(purchaseType)
        writeString(ticketTitle)
        writeInt(totalCoinAmount)
        writeString(currency)
        writeFloat(purchasePrice)
        // Written by enum name and restored with valueOf, which throws if the name no longer
        // matches a constant.
        writeString(paymentPlatformType.name)
        // Read back with readSerializable and a cast to DateTime, so the type written here must
        // stay serializable.
        writeSerializable(purchasedDateTime)
        // The count comes first so createFromParcel knows how many flag-and-entry pairs to read.
        writeInt(cashInventories.size)
        for (cashInventories in cashInventories) {
            if (cashInventories == null) {
                writeInt(0)
            } else {
                writeInt(1)
                cashInventories.writeToParcel(out, i)
            }
        }
        writeInt(if (refundable) 1 else 0)
        writeString(paymentStatus)
        writeString(paymentPlatformTypeText)
        writeInt(if (showPaymentPlatformTypeText) 1 else 0)
        // Unit makes the value of the with block match the Unit return type of writeToParcel.
        Unit
    }
}
