/*
 * An exception that carries a WidevineErrorCode, so callers can show the matching user message.
 * The static of method finds such an exception inside a cause chain. toString puts the code ahead
 * of the usual exception text.
 */
package com.nhn.android.navertv.player.player.jetplayer;

import androidx.annotation.Nullable;

public class WidevineException extends Exception {

    private final static int THROWABLE_CAUSE_MAX_DEPTH = 5;

    private final WidevineErrorCode errorCode;

    public WidevineException(WidevineErrorCode errorCode) {
        this.errorCode = errorCode;
    }

    public WidevineException(WidevineErrorCode errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public WidevineException(WidevineErrorCode errorCode, Throwable cause) {
        super(cause);
        this.errorCode = errorCode;
    }

    public WidevineException(WidevineErrorCode errorCode, String message, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    /**
     * Checks the throwable itself and then its first four causes, five links in all. It returns
     * the first WidevineException found. It returns null if the chain ends first, or if the match
     * sits deeper, for example as the fifth cause.
     */
    @Nullable
    public static WidevineException of(Throwable throwable) {
        Throwable cause = throwable;

        for (int i = 0; i < THROWABLE_CAUSE_MAX_DEPTH; i++) {
            if (cause instanceof WidevineException) {
                return (WidevineException) cause;
            }

            cause = cause.getCause();

            if (cause == null) {
                break;
            }
        }

        return null;
    }

    public WidevineErrorCode getErrorCode() {
        return errorCode;
    }

    public String getUiMessage() {
        return errorCode.getUiMessage();
    }

    /**
     * The prefix puts the error code ahead of the class name and message from Throwable.toString.
     */
    @Override
    public String toString() {
        return "WidevineException{" +
                "errorCode=" + errorCode +
                "} " + super.toString();
    }
}
