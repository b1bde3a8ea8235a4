/*
 * Carries the identity and label of one episode for navigation. Gson fills each property from the
 * JSON key named in its SerializedName annotation.
 */
package com.nhn.android.navertv.base.network.client.model.episodes

import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

/**
 * Renaming a property keeps its JSON key, because the annotation fixes it.
 */
data class EpisodeNavigationMeta (
        @SerializedName("contentSeq")     val contentSeq : Int,
        @SerializedName("type")           val type: String?,
        @SerializedName("episodeNo")      val episodeNo : Int,
        @SerializedName("name")           val name: String?,
        @SerializedName("broadcastDate")  val broadcastDate : DateTime?
)
