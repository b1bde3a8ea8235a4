/*
 * Holds one thumbnail's position and its path, appended to the host.
 */
package com.nhn.android.navertv.base.network.client.model.seekpreview

import com.google.gson.annotations.SerializedName

data class Thumbnail(
    @SerializedName("position")
    var position: Int,
    @SerializedName("path")
    var path: String,
)
