/*
 * Represents one row of the notice list as parsed from JSON: exposure start and end times, title,
 * number and raw type code. toUiModel wraps the row for list display, where NoticeItemUiModel
 * compares rows by these fields.
 */
package com.nhn.android.navertv.network.client.model.notice;

import com.google.gson.annotations.SerializedName;
import com.nhn.android.navertv.base.constants.NoticeType;

import org.joda.time.DateTime;

public class NoticeItem {
    @SerializedName("exposureStartYmdt")
    DateTime noticeStartTime;

    @SerializedName("exposureEndYmdt")
    DateTime noticeEndTime;

    @SerializedName("noticeTitle")
    String noticeTitle;

    @SerializedName("noticeNo")
    int noticeNo;

    /**
     * Kept as a string and mapped to NoticeType only inside getNoticeType.
     */
    @SerializedName("noticeType")
    String noticeType;


    public DateTime getNoticeEndTime() {
        return noticeEndTime;
    }

    public int getNoticeNo() {
        return noticeNo;
    }

    public DateTime getNoticeStartTime() {
        return noticeStartTime;
    }

    public String getNoticeTitle() {
        return noticeTitle;
    }

    public NoticeType getNoticeType() {
        return NoticeType.of(noticeType);
    }

    /**
     * Builds a new wrapper on each call, sharing this item rather than copying it.
     */
    public NoticeItemUiModel toUiModel() {
        return new NoticeItemUiModel(this);
    }
}
