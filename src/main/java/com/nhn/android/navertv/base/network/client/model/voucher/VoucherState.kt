/*
 * Derives a voucher state from a right device context. No context gives INACTIVE. Otherwise the
 * state is ACTIVE only while now lies between the start and end dates, and DELAY in every other
 * case.
 */
package com.nhn.android.navertv.base.network.client.model.voucher

import com.nhn.android.navertv.base.network.client.model.right.RightDeviceContext
import com.nhn.android.navertv.base.utils.extensions.isNull

enum class VoucherState {
    ACTIVE,
    INACTIVE, // NO 이용권
    DELAY; // 이용권 유효기간 이전/이후

    companion object {
        fun of(rightDeviceContext: RightDeviceContext?): VoucherState {
            if (rightDeviceContext.isNull) {
                return INACTIVE
            }

            // A missing date makes its flag false and so yields DELAY. For example, start
            // yesterday and end tomorrow gives ACTIVE, while end yesterday gives DELAY.
            val isBeforeStart = rightDeviceContext?.rightStartDate?.isBeforeNow ?: false
            val isAfterEnd = rightDeviceContext?.rightEndDate?.isAfterNow ?: false
            return if (isBeforeStart && isAfterEnd) {
                ACTIVE
            } else {
                DELAY
            }
        }
    }
}
