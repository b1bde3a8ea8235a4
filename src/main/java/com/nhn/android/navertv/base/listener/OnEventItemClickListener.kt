/*
 * Receives event item clicks; the default implementation ignores them.
 */
package com.nhn.android.navertv.base.listener

import com.nhn.android.navertv.base.network.client.model.event.EventDataUiModel

interface OnEventItemClickListener {
    fun onEventItemClick(eventDataUiModel: EventDataUiModel) {}
}
