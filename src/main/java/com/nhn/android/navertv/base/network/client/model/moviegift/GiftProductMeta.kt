/*
 * Gson reads the details of a gift's content from the meta JSON object: name, poster, grade code,
 * dubbing and caption flags, and screening minutes.
 */
package com.nhn.android.navertv.base.network.client.model.moviegift

import com.google.gson.annotations.SerializedName

/**
 * The Int and Boolean fields cannot be null, so a key missing from the JSON leaves them at 0 or
 * false.
 */
data class GiftProductMeta(
        @field:SerializedName("type") val type : String?,
        @field:SerializedName("contentSeq") val contentSeq : Int,
        @field:SerializedName("name") val name : String?,
        @field:SerializedName("posterUrl") val posterUrl : String?,
        @field:SerializedName("gradeCode") val gradeCode : String?,
        @field:SerializedName("dubbing") val dubbing : Boolean,
        @field:SerializedName("caption") val caption : Boolean,
        @field:SerializedName("screeningTimeMinute") val screeningTimeMinute : Int
)
