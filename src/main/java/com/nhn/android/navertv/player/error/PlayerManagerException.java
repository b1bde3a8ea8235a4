/*
 * Unchecked exception that tags a failure with a PlayerManager.ErrorCode, with constructors for
 * each combination of message and cause that RuntimeException accepts.
 */
package com.nhn.android.navertv.player.error;

import com.nhn.android.navertv.player.manager.PlayerManager;

public class PlayerManagerException extends RuntimeException {
    private final PlayerManager.ErrorCode errorCode;

    public PlayerManagerException(PlayerManager.ErrorCode errorCode) {
        super();
        this.errorCode = errorCode;
    }

    public PlayerManagerException(PlayerManager.ErrorCode errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public PlayerManagerException(PlayerManager.ErrorCode errorCode, Throwable throwable) {
        super(throwable);
        this.errorCode = errorCode;
    }

    public PlayerManagerException(PlayerManager.ErrorCode errorCode, String message, Throwable throwable) {
        super(message, throwable);
        this.errorCode = errorCode;
    }

    public final PlayerManager.ErrorCode getErrorCode() {
        return errorCode;
    }

    @Override
    public String toString() {
        // Puts the code in front of the standard form, e.g. "[ CODE ] ...PlayerManagerException:
        // msg". With only a cause, the text after the colon is the cause's toString.
        return "[ " + errorCode + " ] " + super.toString();
    }
}
