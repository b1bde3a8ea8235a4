/*
 * Unchecked exception tagged with a PlayerManager error code, whose toString puts that code in
 * brackets before Throwable's usual class-and-message text. Its constructors mirror
 * RuntimeException's and add the code to each one.
 */
package com.nhn.android.navertv.base.player.error;

import com.nhn.android.navertv.base.player.manager.PlayerManager;

public class PlayerManagerException extends RuntimeException {
    private final PlayerManager.ErrorCode errorCode;

    public PlayerManagerException(PlayerManager.ErrorCode errorCode) {
        this.errorCode = errorCode;
    }

    public final PlayerManager.ErrorCode getErrorCode() {
        return this.errorCode;
    }

    @Override
    public String toString() {
        // Example: code X with message m prints as [ X ] followed by the runtime class name, a
        // colon and m; with no message, only the class name follows the brackets.
        return "[ " + this.errorCode + " ] " + super.toString();
    }

    public PlayerManagerException(PlayerManager.ErrorCode errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public PlayerManagerException(PlayerManager.ErrorCode errorCode, String message, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    /**
     * Throwable sets the message to cause.toString() when cause is non-null.
     */
    public PlayerManagerException(PlayerManager.ErrorCode errorCode, Throwable cause) {
        super(cause);
        this.errorCode = errorCode;
    }
}
