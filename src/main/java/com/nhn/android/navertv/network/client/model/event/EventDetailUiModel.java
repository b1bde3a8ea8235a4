package com.nhn.android.navertv.network.client.model.event;

import com.nhn.android.navertv.ui.model.UiModel;

/**
 * Holds the result passed in and returns that same instance.
 */
public class EventDetailUiModel
        implements UiModel {

    private final EventDetailResult eventDetailResult;

    public EventDetailUiModel(EventDetailResult eventDetailResult) {
        this.eventDetailResult = eventDetailResult;
    }

    public EventDetailResult getEventDetailResult() {
        return eventDetailResult;
    }
}
