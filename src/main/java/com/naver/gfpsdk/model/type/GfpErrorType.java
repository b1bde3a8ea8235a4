/*
 * Pairs each error with a code grouped by thousands: 1xxx for setup and internal failures, 2xxx
 * for ad loading, 3xxx for video playback and 4xxx for the video ad schedule. Within a group the
 * hundreds tell the cases apart; for example, 2100 is no fill and 2200 is a timeout.
 */
package com.naver.gfpsdk.model.type;

/**
 * The errors the SDK reports, each with its numeric code and the message used when no other is given.
 */
public enum GfpErrorType {
    INIT_ERROR(1000, "Failed to initialize."),
    INTERNAL_ERROR(1100, "Internal error."),
    LOAD_PARAM_ERROR(2000, "Invalid ad request parameter."),
    LOAD_NO_FILL_ERROR(2100, "No ad to show."),
    LOAD_REQUEST_TIMEOUT_ERROR(2200, "Ad request timed out."),
    VIDEO_PLAYBACK_ERROR(3000, "Video ad playback failed."),
    VIDEO_SCHEDULE_PARAM_ERROR(4000, "Invalid video ad schedule parameter."),
    VIDEO_SCHEDULE_MISSING_AD_SCHEDULE_ID_ERROR(4100, "Missing ad schedule id."),
    VIDEO_SCHEDULE_REQUEST_ERROR(4200, "Video ad schedule request failed."),
    VIDEO_SCHEDULE_PARSE_ERROR(4300, "Failed to parse the video ad schedule.");

    /**
     * No two constants share a code, so a code identifies exactly one type.
     */
    private final int errorCode;
    private final String defaultErrorMessage;

    GfpErrorType(int errorCode, String defaultErrorMessage) {
        this.errorCode = errorCode;
        this.defaultErrorMessage = defaultErrorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getDefaultErrorMessage() {
        return defaultErrorMessage;
    }
}
