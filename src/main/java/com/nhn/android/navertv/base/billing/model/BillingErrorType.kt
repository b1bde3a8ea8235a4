/*
 * Maps numeric billing response codes to named outcomes; isConsumable treats SUCCESS, PASS and
 * FAIL_DOUBLE_PAYMENT as consumable.
 */
package com.nhn.android.navertv.base.billing.model

enum class BillingErrorType(val code: Int) {
    SUCCESS(200),
    PASS(222),
    FAIL_RETRY(6032),
    FAIL_NOT_RETRY(6033),
    FAIL_DOUBLE_PAYMENT(6110),
    UNDEFINED(9999),
    RESPONSE_EMPTY(-1),
    ;

    fun isConsumable(): Boolean = this in arrayOf(SUCCESS, FAIL_DOUBLE_PAYMENT,PASS)

    companion object {
        fun get(responseCode: Int): BillingErrorType {
            // A code that matches no entry, such as 404, becomes UNDEFINED.
            return BillingErrorType.values().firstOrNull { it.code == responseCode } ?: UNDEFINED
        }
    }
}
