/*
 * Defines a suspendable cash charge: an implementation moves through the Status stages, reports
 * each change to an optional StatusListener, and returns a TaskResult holding the charged amount
 * and a ResultCode. The codes are grouped by range: 100s for Npay, 200s for in-app billing and
 * 300s for Series on. Each group uses x99 as its unknown fallback, and 0 is the only success.
 */
package com.nhn.android.navertv.base.billing

interface CashChargeTask {

    /**
     * Nullable, so an implementation has to cope with no listener being set.
     */
    var statusListener: StatusListener?

    enum class Status {
        IDLE,
        PREPARE,
        CONSUME_OLD_PURCHASES,
        PURCHASE,
        CONSUME,
        FINISH,
        ERROR,
    }

    data class TaskResult(
        val charged: Int,
        val resultCode: ResultCode,
        val message: String = "",
        val throwable: Throwable? = null
    ) {
        /**
         * Success depends only on resultCode, so a result with OK and charged 0 still counts as
         * ok.
         */
        fun isOk() = resultCode == ResultCode.OK
        fun isFail() = resultCode != ResultCode.OK
    }

    enum class ResultCode(val code: Int) {
        OK(0),
        UNKNOWN(1),

        // Npay result
        NPAY_REDIRECT_URL_IS_NULL(code = 100),
        NPAY_REDIRECT_URL_FETCHING_ERROR(code = 101),
        NPAY_RESULT_BUNDLE_IS_NULL(code = 102),
        NPAY_CANCELED(code = 103),
        NPAY_UNKNOWN(code = 199),

        // iab result
        IAB_PURCHASE_PENDING(code = 200),
        IAB_SKU_DETAILS_EMPTY(code = 201),
        IAB_ITEM_NOT_OWNED(code = 202),
        IAB_BILLING_UNAVAILABLE(code = 203),
        IAB_DEVELOPER_ERROR(code = 204),
        IAB_ERROR(code = 205),
        IAB_ITEM_ALREADY_OWNED(code = 206),
        IAB_ITEM_UNAVAILABLE(code = 207),
        IAB_SERVICE_DISCONNECTED(code = 208),
        IAB_SERVICE_TIMEOUT(code = 209),
        IAB_SERVICE_UNAVAILABLE(code = 210),
        IAB_USER_CANCELED(code = 211),
        IAB_FEATURE_NOT_SUPPORTED(code = 212),
        IAB_COROUTINE_CANCELED(code = 213),
        IAB_PURCHASES_EMPTY(code = 214),
        IAB_UNKNOWN(code = 299),

        // Series on result
        SERIES_ON_CHARGE_FAIL(code = 300),
        SERIES_ON_INVALID_RECEIPT(code = 301),
        SERIES_ON_BILLING_BOOK_ERROR(code = 302),
        SERIES_ON_NOT_FOUND_PACKAGE(code = 303),
        SERIES_ON_NOT_FOUND_TICKET(code = 304),
        SERIES_ON_ALREADY_RECEIPT(code = 305),
        SERIES_ON_CHARGING_NETWORK_DISCONNECTED(code = 306),
        SERIES_ON_DIFFERENT_OBFUSCATED_ACCOUNT_ID(code = 307),
        SERIES_ON_UNKNOWN(code = 399),
        ;

        fun isOk() = this == OK
        fun isFail() = this != OK
    }

    /**
     * Because this is a fun interface, a lambda taking the old and new status can be assigned to
     * statusListener.
     */
    fun interface StatusListener {
        fun onStatusChange(oldStatus: Status, newStatus: Status)
    }

    /**
     * The outcome comes back as a TaskResult, and its isOk or isFail is decided by the result
     * code.
     */
    suspend fun charge(): TaskResult
}
