/*
 * Holds one page of events from the server, read by Gson, and turns its events into list models.
 */
package com.nhn.android.navertv.network.client.model.event;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.nhn.android.navertv.utils.CollectionUtils;

import java.util.List;

public class EventListResult {
    @SerializedName("countPerPage")
    int countPerPage;

    @SerializedName("start")
    int start;

    @SerializedName("totalCount")
    int totalCount;

    @SerializedName("eventListResponses")
    List<EventItem> eventItemList;

    public int getCountPerPage() {
        return countPerPage;
    }

    public List<EventItem> getEventItemList() {
        return eventItemList;
    }

    public int getStart() {
        return start;
    }

    public int getTotalCount() {
        return totalCount;
    }

    /**
     * Always returns a new list, which stays empty when CollectionUtils.isEmpty accepts
     * eventItemList. Otherwise each item maps to one model in order, so three events give three
     * non-footer models; every element must be non-null, because toUiModel is called on it.
     */
    public @NonNull List<EventItemUiModel> toUiModelList() {
        List<EventItemUiModel> uiModelList = CollectionUtils.newArrayList();

        if (CollectionUtils.isEmpty(eventItemList)) {
            return uiModelList;
        }

        for (EventItem eventItem : eventItemList) {
            uiModelList.add(eventItem.toUiModel());
        }

        return uiModelList;
    }
}
