/*
 * Wraps one EventProductListResult so it can be passed where a UiModel is expected; the reference
 * is set once at construction and returned unchanged.
 */
package com.nhn.android.navertv.network.client.model.event;

import com.nhn.android.navertv.base.ui.model.UiModel;

public class EventProductListResultUiModel
        implements UiModel {

    private final EventProductListResult eventProductListResult;

    public EventProductListResultUiModel(EventProductListResult eventProductListResult) {
        this.eventProductListResult = eventProductListResult;
    }

    public EventProductListResult getEventProductListResult() {
        return eventProductListResult;
    }
}
