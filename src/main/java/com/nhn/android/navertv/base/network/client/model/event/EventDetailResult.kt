/*
 * Models the full event response that Gson parses from JSON, holding nested types for exhibit
 * info, the detail block and the products. Through the Visual contract, toUiModel turns a parsed
 * result into an EventDetailResultUiModel, which the screens use in place of the raw response.
 */
package com.nhn.android.navertv.base.network.client.model.event

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.nhn.android.navertv.base.ui.model.Visual
import org.joda.time.DateTime

data class EventDetailResult(
   @Expose
   @SerializedName("eventNo")
   val eventNo: String?,

   @Expose
   @SerializedName("categoryType")
   val categoryType: String?,

   @Expose
   @SerializedName("eventTitle")
   val eventTitle: String?,

   @Expose
   @SerializedName("eventContent")
   val eventContent: String?,

   @Expose
   @SerializedName("backgroundColor")
   val backgroundColor: String?,

   @Expose
   @SerializedName("highlightColor")
   val highlightColor: String?,

   @Expose
   @SerializedName("thumbExposure")
   val thumbExposure: Boolean,

   @Expose
   @SerializedName("pushNoticeYn")
   val pushNoticeYn: String?,

   @Expose
   @SerializedName("showEventMark")
   val showEventMark: Boolean,

   @Expose
   @SerializedName("exhibitInfo")
   val eventExhibitInfo: EventExhibitInfo?,

   @Expose
   @SerializedName("eventStatus")
   val eventStatus: String?,

   @Expose
   @SerializedName("showBanner")
   val showBanner: Boolean,

   @Expose
   @SerializedName("startDate")
   val startDate: DateTime?,

   @Expose
   @SerializedName("endDate")
   val endDate: DateTime?,

   @Expose
   @SerializedName("eventDetail")
   val eventDetailData: EventDetailData?,

   @Expose
   @SerializedName("eventProducts")
   val eventProducts: EventProductResult?
): Visual<EventDetailResultUiModel> {

   /**
    * Passes the whole result rather than chosen fields, so the UI model sees every property, nulls
    * included.
    */
   override fun toUiModel(): EventDetailResultUiModel {
      return EventDetailResultUiModel(this)
   }
}
