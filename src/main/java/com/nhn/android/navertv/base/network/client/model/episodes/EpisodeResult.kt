/*
 * Holds a list of episodes together with its total count and offset. The episodes list itself may
 * be null.
 */
package com.nhn.android.navertv.base.network.client.model.episodes

import com.google.gson.annotations.SerializedName

data class EpisodeResult (
        @SerializedName("totalCount")   val totalCount: Int,
        @SerializedName("offset")       val offset : Int,
        @SerializedName("episodes")     val episodes: List<Episode>?
)
