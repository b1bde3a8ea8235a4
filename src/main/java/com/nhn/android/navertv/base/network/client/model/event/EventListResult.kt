/*
 * Holds one page of the event list from the server, with its offset, count and total, and hands it
 * to EventListResultUiModel for display.
 */
package com.nhn.android.navertv.base.network.client.model.event

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.nhn.android.navertv.base.ui.model.Visual

data class EventListResult(
    @SerializedName("events")
    @Expose
    val events: List<EventData>?,
    @SerializedName("offset")
    @Expose
    val offset: Int,
    @SerializedName("count")
    @Expose
    val count: Int,
    @SerializedName("totalCount")
    @Expose
    val totalCount: Int
) : Visual<EventListResultUiModel> {
    override fun toUiModel(): EventListResultUiModel {
        return EventListResultUiModel(this)
    }
}
