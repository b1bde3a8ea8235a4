/*
 * Checked exception carrying a numeric result code and message, taken from a ResponseCode's code
 * and description or from a caller-supplied message, and reported as "[code]: message".
 */
package com.nhn.android.navertv.base.network.exception;

public class ResponseException extends Exception {

    private final int code;
    private final String message;

    public ResponseException(ResponseCode responseCode) {
        this.code = responseCode.getCode();
        this.message = responseCode.getDescription();
    }

    public int getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return "[" + code + "]: " + message;
    }

    @Override
    public String toString() {
        return this.getMessage();
    }

    public ResponseException(ResponseCode responseCode, String failMsg) {
        this.code = responseCode.getCode();
        this.message = failMsg;
    }
}
