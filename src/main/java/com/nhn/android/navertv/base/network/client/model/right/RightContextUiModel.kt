/*
 * Wraps a RightContext for the UI and keeps only the device entries whose deviceType matches
 * DeviceType.MOBILE.param. Dates, extra hours and the 100-year check all read the first of those
 * mobile entries. Plain vals are copied when the object is built and lazy ones are computed on
 * first access. isExpired, isAvailable, isRightExpired and isRightPeriod100years are recomputed on
 * every read against the current time.
 */
package com.nhn.android.navertv.base.network.client.model.right

import com.nhn.android.navertv.base.constants.DeviceType
import com.nhn.android.navertv.base.constants.PurchaseType
import com.nhn.android.navertv.base.ui.model.UiModel
import com.nhn.android.navertv.base.utils.extensions.isNull
import org.joda.time.Hours

data class RightContextUiModel(
    private val rightContext: RightContext
) : UiModel {

    /**
     * Null when rightDeviceContext is null and empty when no entry is mobile; in both cases the
     * derived dates come out null.
     */
    private val mobileRightDeviceContexts: List<RightDeviceContext>? =
        rightContext.rightDeviceContext?.filter { it.deviceType == DeviceType.MOBILE.param }

    val contentSeq: Int = rightContext.contentSeq
    val liquidSeq: Int = rightContext.liquidationSeq
    val isVoucher: Boolean = rightContext.isVoucher
    /**
     * True if the sell type string is exactly "VOUCHER" or the voucher flag is set.
     */
    val showAsSvod: Boolean = rightContext.purchaseContext?.sellType == "VOUCHER" || isVoucher
    val rightStartDate by lazy { mobileRightDeviceContexts?.firstOrNull()?.rightStartDate}
    val rightEndDate by lazy { mobileRightDeviceContexts?.firstOrNull()?.rightEndDate }
    /**
     * Falls back to 0 when there is no mobile entry.
     */
    val extraRightPeriodHours by lazy { mobileRightDeviceContexts?.firstOrNull()?.extraRightPeriodHours ?: 0 }
    val isAdditional: Boolean = rightContext.purchaseContext?.isAdditional ?: false

    val isRightUsed: Boolean = rightContext.useRight

    val purchaseType by lazy { rightContext.purchaseContext?.sellType?.let { PurchaseType.of(it) } ?: PurchaseType.NONE }
    val isReservation: Boolean = rightContext.reservationRight
    /**
     * True only when exactly one mobile entry exists and its rightType is "STREAMING"; a null list
     * gives false.
     */
    val isStreamingOnly by lazy { mobileRightDeviceContexts?.let { it.size == 1 && it.first().rightType == "STREAMING" } ?: false }
    /**
     * Always expired when purchaseContext is null; otherwise the end date is pushed back by the
     * extra hours, so an end at 10:00 with 2 extra hours is still valid at 11:00. A missing end
     * date counts as not expired.
     */
    private val isExpired
        get() = if (rightContext.purchaseContext.isNull) true else mobileRightDeviceContexts?.firstOrNull()
            ?.rightEndDate?.plusHours(mobileRightDeviceContexts?.firstOrNull()?.extraRightPeriodHours ?: 0)?.isBeforeNow ?: false
    /**
     * Unlike isRightExpired, this check counts the extra hours after the end date.
     */
    val isAvailable
        get() = !isExpired

    /**
     * 이용기간이 지났습니다
     */
    val isRightExpired
        get() = mobileRightDeviceContexts?.firstOrNull()?.rightEndDate?.isBeforeNow ?: false

    companion object {
        /**
         * 100 × 365 × 24 = 876000 hours, with no leap days counted.
         */
        const val ONE_HUNDRED_YEARS_TO_HOUR_UNIT = 876000
    }

    /**
     * 이용 기간이 100 년 이상인지 확인함
     */
    val isRightPeriod100years: Boolean get() {
        val startDate = mobileRightDeviceContexts?.firstOrNull()?.rightStartDate ?: return false
        val endDate = mobileRightDeviceContexts?.firstOrNull()?.rightEndDate ?: return false
        // Whole hours from start to end; this is negative if the end comes first.
        var rightPeriodHour = Hours.hoursBetween(startDate, endDate).hours

        // Before the right is used, the extra hours are taken out. A span of exactly 876000 hours
        // with 24 unused extra hours gives 875976, which is below the threshold.
        if (!isRightUsed) {
            rightPeriodHour -= extraRightPeriodHours
        }
        return rightPeriodHour >= ONE_HUNDRED_YEARS_TO_HOUR_UNIT
    }
}
