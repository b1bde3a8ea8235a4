/*
 * Enum of charge outcomes in which only OK maps from a server code. find() scans linearly,
 * matching non-null codes and otherwise falling back to UNKNOWN, and isOK and isAlreadyReceipt are
 * identity tests.
 */
package com.nhn.android.navertv.base.billing;

import com.nhn.android.navertv.base.network.exception.ResponseCode;

/**
 * Outcome of one cash charge request to the server (the charge API's response code), mapped to
 * CashChargeTask.ResultCode by toResultCode().
 *
 * Only OK carries a known server code: the success code every response shares
 * (ResponseCode.SUCCESS). The server's codes for the other outcomes are not known here, so those
 * constants carry none and find() answers UNKNOWN for any code other than success; they stay as
 * named, distinct outcomes for the mapping. NETWORK_DISCONNECTED and UNKNOWN are set by the client
 * itself.
 */
public enum SeriesOnBillingCode {
    OK(ResponseCode.SUCCESS.getCode()),
    ALREADY_RECEIPT(null),
    FAIL(null),
    INVALID_RECEIPT(null),
    BOOK_ERROR(null),
    NOT_FOUND_PACKAGE(null),
    NOT_FOUND_TICKET(null),
    DIFFERENT_OBFUSCATED_ACCOUNT_ID(null),
    NETWORK_DISCONNECTED(null),
    UNKNOWN(null);

    private final Integer code;

    SeriesOnBillingCode(Integer code) {
        this.code = code;
    }

    public static SeriesOnBillingCode find(int code) {
        for (SeriesOnBillingCode value : values()) {
            // Constants with a null code are skipped before the Integer is unboxed, so they never
            // match and never throw.
            if (value.code != null && value.code == code) {
                return value;
            }
        }
        // Every code other than the success code ends here, whatever its value.
        return UNKNOWN;
    }

    public boolean isOK() {
        return this == OK;
    }

    public boolean isAlreadyReceipt() {
        return this == ALREADY_RECEIPT;
    }
}
