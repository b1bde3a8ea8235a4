/*
 * Unchecked base for the nlog error types, each of whose three constructors stores a final error
 * code; toString shows that code in brackets before the standard RuntimeException text.
 */
package com.naver.android.nlog.error;

public class NLogException extends RuntimeException {

    private static final long serialVersionUID = 7770687704071604567L;

    private final NLogErrorCode errorCode;

    public NLogException(NLogErrorCode errorCode) {
        this.errorCode = errorCode;
    }

    public NLogErrorCode getErrorCode() {
        return errorCode;
    }

    @Override
    public String toString() {
        // With the one-argument constructor no message is set, so super.toString() yields only the
        // class name, e.g. " [ CODE ] " followed by the class name.
        return " [ " + errorCode + " ] " + super.toString();
    }

    public NLogException(NLogErrorCode errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public NLogException(NLogErrorCode errorCode, String message, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
    }

}
