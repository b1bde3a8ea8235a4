/*
 * Callback for a tap on an event entry, passing that EventItem.
 */
package com.nhn.android.navertv.listener;

import com.nhn.android.navertv.network.client.model.event.EventItem;

public interface OnEventItemClickListener {
    void onEventItemClick(EventItem eventItem);
}
