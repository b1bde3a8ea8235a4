/*
 * Carries the reason a content use was rejected, as a ContentUsageInvalidCode, together with the
 * content model involved, so a caller that catches it can decide how to react. The static of
 * factories forward to the constructor with the same arguments.
 */
package com.nhn.android.navertv.play.exception;

import androidx.annotation.NonNull;

import com.nhn.android.navertv.ui.model.my.MyPlayableContentModel;

import nullness.annotation.Nullable;

/**
 * 비정상 콘텐츠 사용을 전달하기 위한 exception
 *
 * @see ContentUsageInvalidCode
 */

public class ContentUsageInvalidException extends RuntimeException {

    /**
     * Reason code, printed first by toString.
     */
    private final ContentUsageInvalidCode contentUsageInvalidCode;
    private final MyPlayableContentModel playableContentModel;

    public static ContentUsageInvalidException of(ContentUsageInvalidCode contentUsageInvalidCode, MyPlayableContentModel playableContentModel) {
        return new ContentUsageInvalidException(contentUsageInvalidCode, playableContentModel);
    }

    public static ContentUsageInvalidException of(ContentUsageInvalidCode contentUsageInvalidCode, MyPlayableContentModel playableContentModel, Throwable throwable) {
        return new ContentUsageInvalidException(contentUsageInvalidCode, playableContentModel, throwable);
    }

    /**
     * Sets no message and no cause, so the inherited message stays null.
     */
    public ContentUsageInvalidException(ContentUsageInvalidCode contentUsageInvalidCode, MyPlayableContentModel playableContentModel) {
        this.contentUsageInvalidCode = contentUsageInvalidCode;
        this.playableContentModel = playableContentModel;
    }

    /**
     * Passing the cause to super also sets the inherited message to the cause's toString.
     */
    public ContentUsageInvalidException(ContentUsageInvalidCode contentUsageInvalidCode, MyPlayableContentModel playableContentModel, Throwable throwable) {
        super(throwable);
        this.contentUsageInvalidCode = contentUsageInvalidCode;
        this.playableContentModel = playableContentModel;
    }

    public ContentUsageInvalidCode getContentUsageInvalidCode() {
        return contentUsageInvalidCode;
    }

    /**
     * Returned as stored, and neither constructor checks for null.
     */
    @Nullable
    public MyPlayableContentModel getPlayableContentModel() {
        return playableContentModel;
    }

    @NonNull
    @Override
    public String toString() {
        // With a code printing as A and no cause, this gives "errorCode : A, " followed by the
        // fully qualified class name.
        return "errorCode : " + contentUsageInvalidCode + ", " + super.toString();
    }
}
