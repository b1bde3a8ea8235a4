/*
 * Checked exception type for AES-related failures, carrying a message, an underlying cause, or
 * both.
 */
package com.nhn.android.navertv.base.player.error;

public class AesException extends Exception {

    public AesException(String message) {
        super(message);
    }

    public AesException(String message, Throwable cause) {
        super(message, cause);
    }

    public AesException(Throwable cause) {
        super(cause);
    }
}
