/*
 * Holds a seek preview thumbnail response mapped from JSON by Gson; toUiModel wraps it in a
 * SeekPreviewThumbnailUiModel, which checks the fields and joins host with each thumbnail path.
 */
package com.nhn.android.navertv.base.network.client.model.seekpreview

import com.google.gson.annotations.SerializedName
import com.nhn.android.navertv.base.ui.model.Visual

data class SeekPreviewThumbnailResult(
    @SerializedName("host")
    var host: String?,
    @SerializedName("interval")
    var interval: Int,
    @SerializedName("total")
    var total: Int,
    @SerializedName("thumbnails")
    var thumbnails: List<Thumbnail>?,
) : Visual<SeekPreviewThumbnailUiModel> {
    override fun toUiModel(): SeekPreviewThumbnailUiModel {
        return SeekPreviewThumbnailUiModel(this)
    }
}
