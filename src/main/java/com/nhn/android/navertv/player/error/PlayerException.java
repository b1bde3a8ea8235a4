/*
 * Abstract base for player failures that pairs an error code with either a cause or a text
 * message. Subclasses derive the category predicates and the UI text from that code. getMessage
 * returns the same bracketed summary as toString, so logs show the code, message and cause
 * together.
 */
package com.nhn.android.navertv.player.error;

import androidx.annotation.Nullable;

public abstract class PlayerException extends RuntimeException {
    protected final PlayerErrorCode playerErrorCode;
    @Nullable
    protected final Exception exception;
    protected final String message;

    /**
     * The cause is also passed to RuntimeException, so getCause() returns it; message stays null.
     */
    public PlayerException(PlayerErrorCode playerErrorCode, @Nullable Exception exception) {
        super(exception);
        this.playerErrorCode = playerErrorCode;
        this.exception = exception;
        this.message = null;
    }

    /**
     * Message-only form: getException() returns null and there is no cause.
     */
    public PlayerException(PlayerErrorCode playerErrorCode, String message) {
        super(message);
        this.playerErrorCode = playerErrorCode;
        this.exception = null;
        this.message = message;
    }

    public PlayerException(PlayerErrorCode playerErrorCode) {
        this.playerErrorCode = playerErrorCode;
        this.exception = null;
        this.message = null;
    }

    public abstract boolean isTransitoryError();

    public abstract boolean isSourceError();

    public abstract boolean isCodecError();

    public abstract boolean isNetworkError();

    public abstract boolean isReachedEofError();

    public abstract boolean isWidevineInternalError();

    public abstract boolean isPersistentError();

    public abstract boolean isReachedEndOfNotCompletedFile();

    public abstract boolean isInvalidTsFileError();

    public abstract String getUiMessage();

    public abstract String getErrorCodeName();

    @Nullable
    public Exception getException() {
        return exception;
    }

    /**
     * Replaces the detail message with the full summary, e.g. "{ [PlayerErrorCode]: EOF_REACHED,
     * [message]: null, [Exception]: ... }", so the plain constructor text is never returned alone.
     */
    @Override
    public String getMessage() {
        return toString();
    }

    public PlayerErrorCode getPlayerErrorCode() {
        return playerErrorCode;
    }

    @Override
    public String toString() {
        return "{ [PlayerErrorCode]: " + playerErrorCode + ", [message]: " + message + ", [Exception]: " + exception + " }";
    }
}
