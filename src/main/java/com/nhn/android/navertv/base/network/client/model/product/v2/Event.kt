/*
 * Holds one event entry that Gson fills from JSON; the JSON key no maps to eventNo.
 */
package com.nhn.android.navertv.base.network.client.model.product.v2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Not Parcelable, unlike the file-info classes alongside it.
 */
data class Event(
    @SerializedName("title")
    @Expose
    val title: String?,
    @SerializedName("no")
    @Expose
    val eventNo: Int,
    @SerializedName("linkUrl")
    @Expose
    val linkUrl: String?,
    @SerializedName("thumbnailUrl")
    @Expose
    val thumbnailUrl: String?,
    @SerializedName("backgroundColor")
    @Expose
    val backgroundColor: Int,
)
