/*
 * Unchecked exception that carries a non-null DownloadErrorCode. Its four constructors differ only
 * in the message and cause passed to RuntimeException. toString returns getLogMessage, so a
 * subclass that overrides getLogMessage also changes toString. getUiMessage defers to the error
 * code.
 */
package com.nhn.android.navertv.download.exception;

import androidx.annotation.NonNull;

public class DownloadException extends RuntimeException {
    @NonNull
    protected final DownloadErrorCode downloadErrorCode;

    public DownloadException(@NonNull DownloadErrorCode downloadErrorCode) {
        // With no message given, the code's name becomes the message, e.g. "HTTP_IO_ERROR".
        super(downloadErrorCode.name());
        this.downloadErrorCode = downloadErrorCode;
    }

    public DownloadException(@NonNull DownloadErrorCode downloadErrorCode, String message) {
        super(message);
        this.downloadErrorCode = downloadErrorCode;
    }

    public DownloadException(@NonNull DownloadErrorCode downloadErrorCode, Throwable throwable) {
        // Throwable(Throwable) sets the message to the cause's toString(), or null when the cause
        // is null.
        super(throwable);
        this.downloadErrorCode = downloadErrorCode;
    }

    public DownloadException(@NonNull DownloadErrorCode downloadErrorCode, String message, Throwable throwable) {
        super(message, throwable);
        this.downloadErrorCode = downloadErrorCode;
    }

    @NonNull
    public DownloadErrorCode getDownloadErrorCode() {
        return downloadErrorCode;
    }

    /**
     * Produces "{ errorCode : X }, { message : M }, { cause : C }"; a null message or cause prints
     * as "null".
     */
    public String getLogMessage() {
        return "" +
                "{ errorCode : " + downloadErrorCode.name() + " }, " +
                "{ message : " + getMessage() + " }, " +
                "{ cause : " + getCause() + " }";
    }

    public String getUiMessage() {
        return downloadErrorCode.getUiMessage();
    }

    @Override
    public String toString() {
        return getLogMessage();
    }
}
