/*
 * Unchecked exception that carries a ContentUsageInvalidCode and the MyPlayableContentModel it
 * concerns, optionally wrapping a cause. The static of factories forward to the matching
 * constructors, and toString puts the code in front of the standard exception text.
 */
package com.nhn.android.navertv.base.play.exception;

import com.nhn.android.navertv.base.ui.model.my.MyPlayableContentModel;

import androidx.annotation.NonNull;

import androidx.annotation.Nullable;

public class ContentUsageInvalidException extends RuntimeException {
    private final ContentUsageInvalidCode contentUsageInvalidCode;
    private final MyPlayableContentModel playableContentModel;

    /**
     * Calls the no-argument super constructor, so getMessage() returns null for this form.
     */
    public ContentUsageInvalidException(
            final ContentUsageInvalidCode contentUsageInvalidCode,
            final MyPlayableContentModel playableContentModel
    ) {
        this.contentUsageInvalidCode = contentUsageInvalidCode;
        this.playableContentModel = playableContentModel;
    }

    public ContentUsageInvalidException(
            final ContentUsageInvalidCode contentUsageInvalidCode,
            final MyPlayableContentModel playableContentModel,
            final Throwable throwable
    ) {
        // super(throwable) records the cause and makes the message the cause's toString().
        super(throwable);
        this.contentUsageInvalidCode = contentUsageInvalidCode;
        this.playableContentModel = playableContentModel;
    }

    public static ContentUsageInvalidException of(
            final ContentUsageInvalidCode contentUsageInvalidCode,
            final MyPlayableContentModel playableContentModel
    ) {
        return new ContentUsageInvalidException(contentUsageInvalidCode, playableContentModel);
    }

    public static ContentUsageInvalidException of(
            final ContentUsageInvalidCode contentUsageInvalidCode,
            final MyPlayableContentModel playableContentModel,
            final Throwable throwable
    ) {
        return new ContentUsageInvalidException(contentUsageInvalidCode, playableContentModel, throwable);
    }

    public ContentUsageInvalidCode getContentUsageInvalidCode() {
        return contentUsageInvalidCode;
    }

    /**
     * Marked nullable; neither constructor rejects null for the model or the code.
     */
    @Nullable
    public MyPlayableContentModel getPlayableContentModel() {
        return playableContentModel;
    }

    @NonNull
    @Override
    public String toString() {
        // Example: with code X and no cause, the result is "errorCode : X, " followed by the
        // exception's class name.
        return "errorCode : " + contentUsageInvalidCode + ", " + super.toString();
    }
}
