/*
 * Describes a search item's display metadata parsed from JSON: type, ordering, name, poster,
 * actors, synopsis, two timestamps and a content rating.
 */
package com.nhn.android.navertv.base.network.client.model.search.v2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.nhn.android.navertv.base.network.client.model.product.v2.ContentRating
import org.joda.time.DateTime

data class Meta(
    @Expose @SerializedName("type") val type: String?,
    @Expose @SerializedName("viewSeq") val viewSeq: Int,
    @Expose @SerializedName("name") val name: String?,
    @Expose @SerializedName("posterUrl") val posterUrl: String?,
    @Expose @SerializedName("actors") val actors: List<String>?,
    @Expose @SerializedName("synopsis") val synopsis: String?,
    @Expose @SerializedName("openTimestamp") val openTimestamp: DateTime?,
    @Expose @SerializedName("broadcastStartTimestamp") val broadcastStartTimestamp: DateTime?,
    @Expose @SerializedName("contentRating") val contentRating: ContentRating?
)
