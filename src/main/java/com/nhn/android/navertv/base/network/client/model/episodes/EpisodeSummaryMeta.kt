package com.nhn.android.navertv.base.network.client.model.episodes

import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

/**
 * Episode MetaData
 */
data class EpisodeSummaryMeta (

        @SerializedName("contentSeq")           val contentSeq          : Int,
        @SerializedName("type")                 val type                : String?,
        @SerializedName("episodeNo")            val episodeNo           : Int,
        @SerializedName("name")                 val name                : String?,
        @SerializedName("expansionName")        val expansionName       : String?,
        @SerializedName("posterUrl")            val posterUrl           : String?,
        @SerializedName("representThumbnailUrl") val representThumbnailUrl : String?,
        @SerializedName("synopsis")             val synopsis            : String?,
        @SerializedName("isSpecialEpisode")     val isSpecialEpisode    : Boolean,
        @SerializedName("seasonContentSeq")     val seasonContentSeq    : Int,
        @SerializedName(value = "broadcastDateTimestamp", alternate = ["broadcastDate"])  val broadcastDate       : DateTime?,
        @SerializedName("gradeCode")            val gradeCode           : String?
)
