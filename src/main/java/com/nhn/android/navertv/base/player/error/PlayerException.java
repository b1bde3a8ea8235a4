/*
 * Unchecked base for player failures that pairs a PlayerErrorCode with either a cause exception or
 * a message, never both. Each subclass decides the display text and the category predicates.
 * getMessage is redirected to toString, so logs show the code, message and cause together.
 */
package com.nhn.android.navertv.base.player.error;

import androidx.annotation.Nullable;

public abstract class PlayerException extends RuntimeException {
    @Nullable
    protected final Exception exception;
    protected final String message;
    protected final PlayerErrorCode playerErrorCode;

    /**
     * Sets neither a cause nor a message, so Throwable's own message stays null.
     */
    public PlayerException(PlayerErrorCode playerErrorCode) {
        this.playerErrorCode = playerErrorCode;
        this.exception = null;
        this.message = null;
    }

    @Nullable
    public Exception getException() {
        return this.exception;
    }

    @Override
    public String getMessage() {
        return toString();
    }

    public PlayerErrorCode getPlayerErrorCode() {
        return this.playerErrorCode;
    }

    @Override
    public String toString() {
        // Null fields print as null; the code prints through its own toString, which for
        // JetPlayerErrorCode is the constant name.
        return "{ [PlayerErrorCode]: " + this.playerErrorCode + ", [message]: " + this.message + ", [Exception]: " + this.exception + " }";
    }

    public PlayerException(PlayerErrorCode playerErrorCode, String message) {
        super(message);
        this.playerErrorCode = playerErrorCode;
        this.exception = null;
        this.message = message;
    }

    /**
     * Passing the cause to super also makes it getCause(), so stack traces chain to it.
     */
    public PlayerException(PlayerErrorCode playerErrorCode, @Nullable Exception exception) {
        super(exception);
        this.playerErrorCode = playerErrorCode;
        this.exception = exception;
        this.message = null;
    }

    public abstract String getErrorCodeName();

    public abstract String getUiMessage();

    public abstract boolean isCodecError();

    public abstract boolean isInvalidTsFileError();

    public abstract boolean isNetworkError();

    public abstract boolean isPersistentError();

    public abstract boolean isReachedEndOfNotCompletedFile();

    public abstract boolean isReachedEofError();

    public abstract boolean isSourceError();

    public abstract boolean isTransitoryError();

    public abstract boolean isWidevineInternalError();
}
