/*
 * Gson-mapped page of watch-history records: totalCount, offset and count describe the page, and
 * watchHistories holds its entries, which is null when the field is absent from the payload.
 */
package com.nhn.android.navertv.base.network.client.model.watchhistories

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class WatchHistoriesResult(
    @SerializedName("totalCount")
    @Expose
    val totalCount: Int,

    @SerializedName("offset")
    @Expose
    val offset: Int,

    @SerializedName("count")
    @Expose
    val count: Int,

    @SerializedName("watchHistories")
    @Expose
    val watchHistories: List<WatchHistory>?
)
