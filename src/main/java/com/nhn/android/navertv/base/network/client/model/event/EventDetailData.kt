/*
 * Holds the detail block of an event as Gson reads it from JSON, with each property mapped to the
 * JSON key of the same name. Being Parcelable, with the code generated by the parcelize plugin, it
 * can be passed in a Bundle or Intent.
 */
package com.nhn.android.navertv.base.network.client.model.event

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class EventDetailData(
   @Expose
   @SerializedName("eventNo")
   val eventNo: Int,

   @Expose
   @SerializedName("platformType")
   val platformType: String?,

   @Expose
   @SerializedName("linkUrl")
   val linkUrl: String?,

   @Expose
   @SerializedName("thumbnailUrl")
   val thumbnailUrl: String?,

   @Expose
   @SerializedName("schemeUrl")
   val schemeUrl: String?,

   @Expose
   @SerializedName("externalLinkContents")
   val externalLinkContents: String?,

   @Expose
   @SerializedName("externalLinkUrl")
   val externalLinkUrl: String?,

   @Expose
   @SerializedName("externalLinkClickText")
   val externalLinkClickText: String?
): Parcelable
