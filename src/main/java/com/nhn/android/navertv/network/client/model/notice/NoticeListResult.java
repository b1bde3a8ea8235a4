/*
 * Holds one page of the notice list parsed from JSON: the start offset, page size, total count and
 * the rows. It derives a page index from the offset and converts the rows into display models.
 */
package com.nhn.android.navertv.network.client.model.notice;

import com.google.gson.annotations.SerializedName;
import com.nhn.android.navertv.base.utils.CollectionUtils;

import java.util.List;

public class NoticeListResult {

    @SerializedName("start")
    int start;

    @SerializedName("countPerPage")
    int countPerPage;

    @SerializedName("totalCount")
    int totalCount;


    @SerializedName("noticeListResponses")
    List<NoticeItem> noticeListItem;

    public int getCountPerPage() {
        return countPerPage;
    }

    public List<NoticeItem> getNoticeListItem() {
        return noticeListItem;
    }

    /**
     * Example: start 40 with countPerPage 20 gives page 2; start 45 also gives 2 because integer
     * division truncates.
     */
    public int getPageIndex() {
        if (countPerPage == 0) {
            // A page size of 0 returns -1 instead of dividing by zero.
            return -1;
        }
        return start / countPerPage;
    }

    public int getStart() {
        return start;
    }

    public int getTotalCount() {
        return totalCount;
    }

    /**
     * Always returns a new mutable list, which is empty when the parsed rows are null or empty,
     * and holds one model per row in the same order.
     */
    public List<NoticeItemUiModel> toUiModelList() {
        List<NoticeItemUiModel> list = CollectionUtils.newArrayList();
        if(CollectionUtils.isEmpty(noticeListItem)) {
            return list;
        }
        for(NoticeItem noticeItem: noticeListItem) {
            list.add(noticeItem.toUiModel());
        }

        return list;
    }
}
