/*
 * Checked exception for DRM agent start-up failures that pairs the cause with an ErrorCode, so
 * callers can branch on the kind of failure without testing library exception types. The static
 * factory of sorts any throwable into a code. DrmManager.init uses it and deletes the rights
 * database file when the code is NCG_MODIFIED_DB_FILE_INO_ERROR.
 */
package com.nhn.android.navertv.base.drm;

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

    public DrmInitializeException(ErrorCode errorCode, String detailMessage, Throwable cause) {
        super(detailMessage, cause);
        this.errorCode = errorCode;
    }

    /**
     * The three specific library exception types are tested before Ncg2Exception, so if they are
     * subclasses of it they keep their own codes. Anything unmatched, including a null cause,
     * becomes UNKNOWN_ERROR.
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
        return "Exception : " + getClass().getSimpleName() + ", ErrorCode : " + errorCode + ", Cause : " + getCause();
    }

    public enum ErrorCode {
        NCG_READ_PHONE_STATE_ERROR, NCG_MODIFIED_DB_FILE_INO_ERROR, NCG_CORRUPT_RODB_ERROR, NCG_ERROR, UNSATISFIED_LINK_ERROR, UNKNOWN_ERROR
    }
}
