/*
 * Holds one neighbouring episode's metadata as Gson maps it from JSON, keyed by the serialized
 * names; each field carries Expose, so it is kept even when Gson is set to skip fields without
 * that mark.
 */
package com.nhn.android.navertv.base.network.client.model.episodes

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

/**
 * The Int fields have no null form, so a missing key is read as 0. The two DateTime fields are
 * Joda types, which the Gson instance reading this must be able to convert.
 */
data class AdjacentEpisodeMeta(
    @Expose
    @SerializedName("viewSeq")
    val viewSeq: Int,
    @Expose
    @SerializedName("seasonViewSeq")
    val seasonViewSeq: Int,
    @Expose
    @SerializedName("seasonName")
    val seasonName: String?,
    @Expose
    @SerializedName("type")
    val type: String?,
    @Expose
    @SerializedName("contentSeq")
    val contentSeq: Int,
    @Expose
    @SerializedName("episodeNo")
    val episodeNo: Int,
    @Expose
    @SerializedName("name")
    val name: String?,
    @Expose
    @SerializedName("expansionName")
    val expansionName: String?,
    @Expose
    @SerializedName("representThumbnailUrl")
    val representThumbnailUrl: String?,
    @Expose
    @SerializedName("broadcastDate")
    val broadcastDate: DateTime?,
    @Expose
    @SerializedName("broadcastDateTimestamp")
    val broadcastDateTimestamp: DateTime?,
    @Expose
    @SerializedName("posterUrl")
    val posterUrl: String?,
    @Expose
    @SerializedName("gradeCode")
    val gradeCode: String?,
    @Expose
    @SerializedName("synopsis")
    val synopsis: String?
)
