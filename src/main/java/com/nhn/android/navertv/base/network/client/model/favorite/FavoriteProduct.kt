/*
 * Gson maps a JSON product entry into this model, with nested SellInfo and Meta blocks as inner
 * data classes. The top-level and Meta objects each carry their own type and viewSeq fields.
 */
package com.nhn.android.navertv.base.network.client.model.favorite

import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

/**
 * Gson sets fields by reflection, so a missing Int or Boolean key leaves 0 or false. The nullable
 * fields may stay null.
 */
data class FavoriteProduct (
    @SerializedName("type")
    val type : String?,
    @SerializedName("viewSeq")
    val viewSeq : Int,
    @SerializedName("sellInfo")
    val sellInfo: SellInfo?,
    @SerializedName("meta")
    val meta: Meta?
) {
    /**
     * Two Boolean flags, one for pc and one for mobile.
     */
    data class SellInfo(
        @SerializedName("pcPossible")
        val pcPossible: Boolean,
        @SerializedName("mobilePossible")
        val mobilePossible: Boolean
    )

    /**
     * Three property names differ from their JSON keys: broadcastStartDate, broadcastEndDate and
     * broadcastDate read the broadcast*Timestamp keys as Joda DateTime values.
     */
    data class Meta(
        @SerializedName("type")
        val type: String?,
        @SerializedName("viewSeq")
        val viewSeq: Int,
        @SerializedName("seasonViewSeq")
        val seasonViewSeq: Int,
        @SerializedName("name")
        val name: String?,
        @SerializedName("posterUrl")
        val posterUrl: String?,
        @SerializedName("caption")
        val caption: Boolean,
        @SerializedName("adult")
        val adult: Boolean,
        @SerializedName("dubbing")
        val dubbing: Boolean,
        @SerializedName("gradeCode")
        val gradeCode: String?,
        @SerializedName("teenagerHarmful")
        val teenagerHarmful: Boolean,
        @SerializedName("onAir")
        val onAir: Boolean,
        @SerializedName("openTimestamp")
        val openTimestamp: DateTime?,
        @SerializedName("broadcastStartTimestamp")
        val broadcastStartDate: DateTime?,
        @SerializedName("broadcastEndTimestamp")
        val broadcastEndDate: DateTime?,
        @SerializedName("broadcastDateTimestamp")
        val broadcastDate: DateTime?
    )
}
