/*
 * Represents an error as the code from a GfpErrorType, an optional sub code, a message that falls
 * back to the type's default, and an optional error object. All constructors go through the
 * three-argument form. The stat value starts null, and getStat lazily sets it to ERROR when
 * nothing was set.
 */
package com.naver.gfpsdk.model;

import com.naver.gfpsdk.model.type.EventTrackingStatType;
import com.naver.gfpsdk.model.type.GfpErrorType;
import com.naver.gfpsdk.util.StringUtils;

import androidx.annotation.NonNull;

import java.io.Serializable;

public class GfpError implements Serializable {
    /**
     * Final and assigned only in the constructor, so the code of an error never changes;
     * getErrorCode unboxes it to int.
     */
    private final Integer errorCode;
    private String errorSubCode;
    private String errorMessage;
    private String errorObject;
    private EventTrackingStatType stat;


    /**
     * Passes null for both the sub code and the message, so the message always comes from
     * gfpErrorType's default.
     */
    public GfpError(@NonNull GfpErrorType gfpErrorType) {
        this(gfpErrorType, null, null);
    }


    public GfpError(@NonNull GfpErrorType gfpErrorType, String errorSubCode) {
        this(gfpErrorType, errorSubCode, null);
    }

    public GfpError(@NonNull GfpErrorType gfpErrorType, String errorSubCode, String errorMessage) {
        errorCode = gfpErrorType.getErrorCode();
        this.errorSubCode = errorSubCode;
        // Any message that StringUtils.isBlank accepts is replaced by the type's default message,
        // so errorMessage always holds the default or the caller's non-blank text.
        if (StringUtils.isBlank(errorMessage)) {
            this.errorMessage = gfpErrorType.getDefaultErrorMessage();
        } else {
            this.errorMessage = errorMessage;
        }
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getErrorObject() {
        return errorObject;
    }

    public void setErrorObject(String errorObject) {
        this.errorObject = errorObject;
    }

    public String getErrorSubCode() {
        return errorSubCode;
    }

    public EventTrackingStatType getStat() {
        // Writes ERROR back into the field, so later reads return the same value; after
        // setStat(null) the next read sets ERROR again.
        if (stat == null) {
            stat = EventTrackingStatType.ERROR;
        }
        return stat;
    }

    public void setStat(EventTrackingStatType stat) {
        this.stat = stat;
    }
}
