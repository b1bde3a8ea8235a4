/*
 * Gson-mapped single watch-history record, holding playback position, runtime, thumbnail, creation
 * time and an optional product summary; as a Visual it converts itself into a WatchHistoryUiModel
 * that wraps this record and derives display values from it.
 */
package com.nhn.android.navertv.base.network.client.model.watchhistories

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.nhn.android.navertv.base.network.client.model.product.v2.SummaryProduct
import com.nhn.android.navertv.base.ui.model.Visual
import org.joda.time.DateTime

data class WatchHistory (
    @SerializedName("contentsSeq")
    @Expose
    val contentsSeq: Int,

    @SerializedName("lastPlayTime")
    @Expose
    val lastPlayTime: Int,

    @SerializedName("runtime")
    @Expose
    val runtime: Int,

    @SerializedName("thumbnailUrl")
    @Expose
    val thumbnailUrl: String?,

    @SerializedName("createDate")
    @Expose
    val createDate: DateTime?,

    @SerializedName("product")
    @Expose
    val product: SummaryProduct?
) : Visual<WatchHistoryUiModel> {
    override fun toUiModel(): WatchHistoryUiModel {
        // Each call builds a new wrapper around this same record instance.
        return WatchHistoryUiModel(this)
    }
}
