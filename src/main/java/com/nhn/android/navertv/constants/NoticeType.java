/*
 * Names the notice list kinds, each with the parameter string returned by getParameterName. of()
 * matches that string case-insensitively and falls back to MOVIE_WINNER. toNoticeType picks the
 * winner notice for a media type.
 */
package com.nhn.android.navertv.constants;

import com.nhn.android.navertv.utils.StringUtils;

public enum NoticeType {

    MOVIE_WINNER("MOVIE_WINNER"),
    /**
     * The parameter is "BCAST_WINNER", not the constant name, so of() must be given that string to
     * reach this constant.
     */
    BROADCASTING_WINNER("BCAST_WINNER"),
    NOTICE("NOTICE"),
    ;

    private final String parameterName;

    NoticeType(String parameterName) {
        this.parameterName = parameterName;
    }

    public static NoticeType of(String parameterName) {
        for (NoticeType noticeType : values()) {
            if (StringUtils.equalsIgnoreCase(noticeType.parameterName, parameterName)) {
                return noticeType;
            }
        }
        return MOVIE_WINNER;
    }

    public static NoticeType toNoticeType(MediaType mediaType) {
        // Any media type other than MOVIE, including null, maps to BROADCASTING_WINNER.
        return mediaType == MediaType.MOVIE ?
                MOVIE_WINNER :
                BROADCASTING_WINNER;
    }

    public String getParameterName() {
        return parameterName;
    }
}
