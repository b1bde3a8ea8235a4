/*
 * Checked exception that stores a ResponseCode's integer code with a message, either supplied or
 * taken from the code's description, and reports both as "[code]: message" from getMessage and
 * toString.
 */
package com.nhn.android.navertv.network.exception;

public class ResponseException extends Exception {

    private final int code;
    private final String message;

    public ResponseException(ResponseCode code, String message) {
        this.code = code.getCode();
        this.message = message;
    }

    public ResponseException(ResponseCode code) {
        this.code = code.getCode();
        this.message = code.getDescription();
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
        return getMessage();
    }
}
