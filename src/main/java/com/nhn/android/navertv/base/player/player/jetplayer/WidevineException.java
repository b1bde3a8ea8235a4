package com.nhn.android.navertv.base.player.player.jetplayer;

import androidx.annotation.Nullable;

public class WidevineException extends Exception {

    private final WidevineErrorCode errorCode;

    private static final int THROWABLE_CAUSE_MAX_DEPTH = 5;

    public WidevineException(WidevineErrorCode errorCode) {
        super();
        this.errorCode = errorCode;
    }

    public WidevineException(WidevineErrorCode errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public WidevineException(WidevineErrorCode errorCode, String message, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    public WidevineException(WidevineErrorCode errorCode, Throwable cause) {
        super(cause);
        this.errorCode = errorCode;
    }

    /**
     * 입력된 객체의 원인들 중, {@link WidevineException}이 있는지 확인 후
     * 반환한다.
     * @param throwable 최초 예외
     * @return 최초 예외 혹은  {@link WidevineException} 객체 확인 / 해당 객체가 없으면, {@code null}
     */
    @Nullable
    public static WidevineException of(Throwable throwable) {
        // Checks the throwable itself plus up to four causes, so cyclic cause chains still
        // terminate. The argument must not be null, because it is dereferenced on the first pass.
        for (int i = 0; i < THROWABLE_CAUSE_MAX_DEPTH; i++) {
            if (throwable instanceof WidevineException) {
                return (WidevineException) throwable;
            }
            throwable = throwable.getCause();

            // Stops early when the chain ends, returning null.
            if (throwable == null) {
                break;
            }
        }

        return null;
    }

    /**
     * Widevine Error Code 확인
     * @return {@link WidevineErrorCode}
     */
    public WidevineErrorCode getErrorCode() {
        return errorCode;
    }

    public String getUiMessage() {
        return errorCode.getUiMessage();
    }

    @Override
    public String toString() {
        // Puts the error code ahead of the standard class name and message.
        return "WidevineException{" +
                "errorCode=" + errorCode +
                "} " + super.toString();
    }
}
