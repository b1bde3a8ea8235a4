/*
 * Wraps one event detail result, of the EventDetailResult type imported from the base model
 * package, so it can be passed where a UiModel is expected; the reference is fixed at
 * construction.
 */
package com.nhn.android.navertv.network.client.model.event;

import com.nhn.android.navertv.base.ui.model.UiModel;
import com.nhn.android.navertv.base.network.client.model.event.EventDetailResult;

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
