/*
 * Wraps a RightContext and derives the right state the UI needs from it. Device contexts are
 * filtered to MOBILE once at construction, and the date, extra-hour, streaming-only, expiry and
 * 100-year checks all read the first mobile entry, while purchase fields read purchaseContext.
 * Lazy properties are computed once per instance, but getter properties are re-evaluated on each
 * access, so isAvailable and isRightExpired follow the device clock at call time.
 */
package com.nhn.android.navertv.network.client.model.right

import com.nhn.android.navertv.constants.PurchaseType
import com.nhn.android.navertv.ui.model.UiModel
import com.nhn.android.navertv.utils.extensions.ObjectExtensions.isNull
import org.joda.time.DateTime
import org.joda.time.Hours

data class RightContextUiModel(
    private val rightContext: RightContext
) : UiModel {
    companion object {
        /**
         * 100 years × 365 days × 24 hours; leap days are not counted.
         */
        const val ONE_HUNDRED_YEARS_TO_HOUR_UNIT = 876000
    }

    /**
     * Null when rightDeviceContext is null and empty when no entry is MOBILE; firstOrNull gives
     * null in both cases.
     */
    private val mobileRightDeviceContexts = rightContext.rightDeviceContext?.filter {
        it.deviceType == "MOBILE"
    }

    val rightStartDate: DateTime? by lazy {
        mobileRightDeviceContexts?.firstOrNull()?.rightStartDate
    }

    val rightEndDate: DateTime? by lazy {
        mobileRightDeviceContexts?.firstOrNull()?.rightEndDate
    }

    val extraRightPeriodHours by lazy {
        mobileRightDeviceContexts?.firstOrNull()?.extraRightPeriodHours ?: 0
    }

    val purchaseType by lazy {
        rightContext.purchaseContext?.sellType?.let {
            PurchaseType.of(it)
        } ?: PurchaseType.NONE
    }

    val isStreamingOnly by lazy {
        mobileRightDeviceContexts?.let {
            // True only for exactly one mobile context that is streaming; a STREAMING plus
            // DOWNLOAD pair gives false.
            it.size == 1 && (it.single().rightType == RightType.STREAMING.name)
        } ?: false
    }

    /**
     * 구매 정보가 null이거나, 모바일 권리의 종료 시각(rightEndDate + extraRightPeriodHours)이 현재 시간보다 이전이면 만료. (디바이스 시간에 따라 결과 값이 달라질 수 있다.)
     */
    private val isExpired
        get() = if (isNull(rightContext.purchaseContext)) {
            true
        } else {
            // With a purchase context present, a missing mobile context or end date counts as not
            // expired.
            mobileRightDeviceContexts?.firstOrNull()?.let {
                val rightEndDate = it.rightEndDate ?: return@let false
                // For example, an end of 10:00 with 3 extra hours stays available until 13:00.
                rightEndDate.plusHours(it.extraRightPeriodHours).isBeforeNow
            } ?: false
        }


    val contentSeq
        get() = rightContext.contentSeq

    val liquidSeq
        get() = rightContext.liquidationSeq

    val showAsSvod
        get() = rightContext.purchaseContext?.sellType == "VOUCHER"

    val isAdditional
        get() = rightContext.purchaseContext?.isAdditional ?: false

    val isAvailable
        get() = !isExpired

    val isReservation
        get() = rightContext.reservationRight

    val isRightExpired
        get() = mobileRightDeviceContexts?.firstOrNull()?.let {
            // Unlike isExpired, this ignores the extra hours and the purchase context.
            val rightEndDate = it.rightEndDate ?: return@let false
            rightEndDate.isBeforeNow
        } ?: false

    fun isRightPeriod100years() = mobileRightDeviceContexts?.firstOrNull()?.let {
        val startDate = it.rightStartDate ?: return@let false
        val endDate = it.rightEndDate ?: return@let false
        // For example, 876010 hours between start and end with 24 extra hours gives 875986 when
        // unused, so the check is false.
        val availablePeriodHour = if (isRightUsed) {
            Hours.hoursBetween(startDate, endDate).hours
        } else {
            // 사용 전이면 extraRightPeriodHours를 뺀 기간으로 비교한다.
            Hours.hoursBetween(startDate, endDate).hours - extraRightPeriodHours
        }
        availablePeriodHour >= ONE_HUNDRED_YEARS_TO_HOUR_UNIT
    } ?: false


    val isRightUsed
        get() = rightContext.useRight
}
