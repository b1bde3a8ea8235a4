/*
 * Turns a notice-detail Uri into a notice type string and a notice number, both read in init from
 * query parameters. isValid requires a recognised type and a number other than -1. getNoticeType
 * converts the stored string through NoticeType.of, and getNoticeNo returns the raw number.
 */
package com.nhn.android.navertv.scheme.command;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.nhn.android.navertv.constants.NoticeType;
import com.nhn.android.navertv.scheme.NScheme;
import com.nhn.android.navertv.scheme.SchemeType;
import com.nhn.android.navertv.utils.StringUtils;
import com.nhn.android.navertv.utils.apache.NumberUtils;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class NoticeDetailScheme extends NScheme {

    private static final String PARAM_NOTICE_TYPE = "noticeType";

    private static final String PARAM_NOTICE_NO = "noticeNo";

    private static final int INVALID_NO = -1;

    String noticeTypeString;
    /**
     * Package-visible so the parcel wrapper can set it directly; -1 means missing or not numeric.
     */
    int noticeNo;

    @ParcelConstructor
    public NoticeDetailScheme(@NonNull Uri uri) {
        super(uri);
    }

    private boolean isValidNoticeNo() {
        return noticeNo != INVALID_NO;
    }

    private boolean isValidNoticeType() {
        // Matching ignores case and accepts either the constant name or its parameter name, for
        // MOVIE_WINNER, BROADCASTING_WINNER and NOTICE only; any other NoticeType value fails.
        return StringUtils.equalsIgnoreCase(noticeTypeString, NoticeType.MOVIE_WINNER.name())
            || StringUtils.equalsIgnoreCase(noticeTypeString, NoticeType.MOVIE_WINNER.getParameterName())
            || StringUtils.equalsIgnoreCase(noticeTypeString, NoticeType.BROADCASTING_WINNER.name())
            || StringUtils.equalsIgnoreCase(noticeTypeString, NoticeType.BROADCASTING_WINNER.getParameterName())
            || StringUtils.equalsIgnoreCase(noticeTypeString, NoticeType.NOTICE.name())
            || StringUtils.equalsIgnoreCase(noticeTypeString, NoticeType.NOTICE.getParameterName());
    }

    public int getNoticeNo() {
        return noticeNo;
    }

    public NoticeType getNoticeType() {
        // The raw stored string goes to NoticeType.of, so what an unmatched or null string returns
        // is decided there.
        return NoticeType.of(noticeTypeString);
    }

    @NonNull
    @Override
    public SchemeType getSchemeType() {
        return SchemeType.NOTICE_DETAIL;
    }

    @Override
    protected void init(@NonNull Uri uri) {
        noticeTypeString = uri.getQueryParameter(PARAM_NOTICE_TYPE);
        // noticeNo=15 gives 15. A missing or non-numeric value falls back to -1 and fails isValid,
        // and so does a literal -1 in the Uri.
        noticeNo = NumberUtils.toInt(uri.getQueryParameter(PARAM_NOTICE_NO), INVALID_NO);
    }

    @Override
    public boolean isValid() {
        return isValidNoticeType() && isValidNoticeNo();
    }
}
