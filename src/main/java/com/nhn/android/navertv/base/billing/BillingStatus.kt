/*
 * Billing progress states, each with a numeric sequence.
 */
package com.nhn.android.navertv.base.billing

enum class BillingStatus(val sequence: Int) {
    /**
     * 결제진행중
     */
    PENDING(1),

    /**
     * 결제완료
     */
    PURCHASED(2),

    /**
     * 캐시충전완료 (결제 해제처리까지 완료된 상태)
     */
    CASH_CHARGED(3),

    /**
     * 알 수 없음
     */
    UNKNOWN(-1)
    ;

    companion object {

        /**
         * Maps a stored number back to its state. For example, find(2) gives PURCHASED, while
         * find(7) matches nothing and gives UNKNOWN.
         */
        fun find(sequence: Int): BillingStatus {
            BillingStatus.values().forEach {
                if (it.sequence == sequence) {
                    return it
                }
            }
            return UNKNOWN
        }

    }
}
