/*
 * Wraps a failure raised while starting the NCG DRM agent and classifies it into an ErrorCode by
 * the cause's type. DrmManager.init builds it with of(), checks the code to decide whether to
 * remove the RODB file, and then rethrows it. Callers read the classification back with
 * getErrorCode.
 */
package com.nhn.android.navertv.drm;

import com.inka.ncg2.Ncg2CorruptRODBException;
import com.inka.ncg2.Ncg2Exception;
import com.inka.ncg2.Ncg2ModifiedDBFileInoException;
import com.inka.ncg2.Ncg2ReadPhoneStateException;

public class DrmInitializeException extends Exception {

    private final ErrorCode errorCode;

    public DrmInitializeException(ErrorCode errorCode, Throwable cause) {
        super(cause);
        this.errorCode = errorCode;
    }

    /**
     * The chain is tested top to bottom and the first match wins, so the three specific NCG types
     * are checked before the general Ncg2Exception branch. A null cause fails every instanceof
     * test and yields UNKNOWN_ERROR. UnsatisfiedLinkError, the Java error for a native method that
     * cannot be linked, gets its own code.
     */
    public static DrmInitializeException of(Throwable cause) {

        ErrorCode errorCode;

        if (cause instanceof Ncg2ReadPhoneStateException) {
            errorCode = ErrorCode.NCG_READ_PHONE_STATE_ERROR;
        } else if (cause instanceof Ncg2ModifiedDBFileInoException) {
            errorCode = ErrorCode.NCG_MODIFIED_DB_FILE_INO_ERROR;
        } else if (cause instanceof Ncg2CorruptRODBException) {
            errorCode = ErrorCode.NCG_CORRUPT_RODB_ERROR;
        } else if (cause instanceof Ncg2Exception) {
            errorCode = ErrorCode.NCG_ERROR;
        } else if (cause instanceof UnsatisfiedLinkError) {
            errorCode = ErrorCode.UNSATISFIED_LINK_ERROR;
        } else {
            errorCode = ErrorCode.UNKNOWN_ERROR;
        }

        return new DrmInitializeException(errorCode, cause);
    }

    public ErrorCode getErrorCode() {
        return errorCode;
    }

    @Override
    public String toString() {
        // The cause is printed with its own toString, so an instance built with a null cause shows
        // "null" here.
        return "Exception : " + getClass().getSimpleName()
                + ", ErrorCode : " + errorCode
                + ", Cause : " + getCause();
    }

    public DrmInitializeException(ErrorCode errorCode, String message, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    public enum ErrorCode {
        NCG_READ_PHONE_STATE_ERROR,
        NCG_MODIFIED_DB_FILE_INO_ERROR,
        NCG_CORRUPT_RODB_ERROR,
        NCG_ERROR,
        UNSATISFIED_LINK_ERROR,
        UNKNOWN_ERROR
    }
}
