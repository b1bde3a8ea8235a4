/*
 * Wraps a NoticeItem so a diff-based list can tell whether two rows are the same notice and
 * whether their displayed content changed. Identity is taken from the notice number, and content
 * equality from title, start time and end time.
 */
package com.nhn.android.navertv.network.client.model.notice;

import androidx.annotation.NonNull;

import com.nhn.android.navertv.base.ui.model.DiffItem;
import com.nhn.android.navertv.base.ui.model.UiModel;
import com.nhn.android.navertv.base.utils.StringUtils;

public class NoticeItemUiModel implements UiModel, DiffItem<NoticeItemUiModel> {
    @NonNull
    private final NoticeItem noticeItem;

    public NoticeItemUiModel(@NonNull final NoticeItem noticeItem) {
        this.noticeItem = noticeItem;
    }

    @NonNull
    public NoticeItem getNoticeItem() {
        return noticeItem;
    }

    @Override
    public boolean areContentsTheSame(@NonNull final NoticeItemUiModel other) {
        // Titles go through StringUtils.equals, while both times use Joda isEqual, which compares
        // instants, so equal moments in different time zones count as the same.
        return StringUtils.equals(noticeItem.getNoticeTitle(), other.getNoticeItem().getNoticeTitle())
                && noticeItem.getNoticeEndTime().isEqual(other.getNoticeItem().getNoticeEndTime()
        ) && noticeItem.getNoticeStartTime().isEqual(other.getNoticeItem().getNoticeStartTime());
    }

    @Override
    public boolean areItemsTheSame(@NonNull final NoticeItemUiModel other) {
        // Two rows refer to the same notice when their numbers match, even if the title or times
        // changed.
        return noticeItem.getNoticeNo() == other.getNoticeItem().getNoticeNo();
    }
}
