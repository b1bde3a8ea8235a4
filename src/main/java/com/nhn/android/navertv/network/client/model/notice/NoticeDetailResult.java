/*
 * Holds one notice's full detail from JSON: its exposure window, title, body, image, link text and
 * URL, type code, number and the list of event gifts with their winners. The type code is kept as
 * a raw string and converted to NoticeType only when getNoticeType is called.
 */
package com.nhn.android.navertv.network.client.model.notice;

import com.google.gson.annotations.SerializedName;
import com.nhn.android.navertv.base.constants.NoticeType;

import java.util.List;

import org.joda.time.DateTime;

public class NoticeDetailResult {
    @SerializedName("exposureStartDate")
    DateTime noticeStartDate;

    @SerializedName("exposureEndDate")
    DateTime noticeEndDate;

    @SerializedName("title")
    String title;

    @SerializedName("contents")
    String contents;

    @SerializedName("imageUrl")
    String imageUrl;

    @SerializedName("linkUrl")
    String linkUrl;

    @SerializedName("linkText")
    String linkText;

    /**
     * Stored as the raw string so parsing never fails on a type code; conversion happens in
     * getNoticeType.
     */
    @SerializedName("noticeType")
    String noticeType;

    /**
     * Stays null when the key is absent, because there is no initializer.
     */
    @SerializedName("vodAppWinnerGifts")
    List<EventGift> eventGiftList;

    @SerializedName("noticeNo")
    int noticeNo;

    public String getContents() {
        return contents;
    }

    public List<EventGift> getEventGiftList() {
        return eventGiftList;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLinkText() {
        return linkText;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public DateTime getNoticeEndDate() {
        return noticeEndDate;
    }

    public int getNoticeNo() {
        return noticeNo;
    }

    public DateTime getNoticeStartDate() {
        return noticeStartDate;
    }

    /**
     * Converts the stored code through NoticeType.of on every call rather than caching the result.
     */
    public NoticeType getNoticeType() {
        return NoticeType.of(noticeType);
    }

    public String getTitle() {
        return title;
    }
}
