/*
 * A runtime exception that always carries a non-null DownloadErrorCode. From one object, handlers
 * get a user-facing text through getUiMessage and a diagnostic line through getLogMessage.
 * Subclasses override getLogMessage to add context, and toString delegates to it, so logging the
 * exception prints the fuller form.
 */
package com.nhn.android.navertv.base.download.exception;

import androidx.annotation.NonNull;

public class DownloadException extends RuntimeException {
    @NonNull
    protected final DownloadErrorCode downloadErrorCode;

    /**
     * With no message given, the constant's name becomes the message, e.g. "RETRY_EXCEED".
     */
    public DownloadException(@NonNull DownloadErrorCode downloadErrorCode) {
        super(downloadErrorCode.name());
        this.downloadErrorCode = downloadErrorCode;
    }

    public DownloadException(@NonNull DownloadErrorCode downloadErrorCode, String message) {
        super(message);
        this.downloadErrorCode = downloadErrorCode;
    }

    /**
     * Throwable(cause) sets the message to the cause's toString.
     */
    public DownloadException(@NonNull DownloadErrorCode downloadErrorCode, Throwable cause) {
        super(cause);
        this.downloadErrorCode = downloadErrorCode;
    }

    public DownloadException(@NonNull DownloadErrorCode downloadErrorCode, String message, Throwable cause) {
        super(message, cause);
        this.downloadErrorCode = downloadErrorCode;
    }

    @NonNull
    public DownloadErrorCode getDownloadErrorCode() {
        return downloadErrorCode;
    }

    /**
     * For the single-argument constructor this gives "{ errorCode : IO_ERROR }, { message :
     * IO_ERROR }, { cause : null }".
     */
    public String getLogMessage() {
        return "{ errorCode : " + downloadErrorCode.name() + " }" +
            ", { message : " + getMessage() + " }" +
            ", { cause : " + getCause() + " }";
    }

    public String getUiMessage() {
        return downloadErrorCode.getUiMessage();
    }

    @Override
    public String toString() {
        return getLogMessage();
    }
}
