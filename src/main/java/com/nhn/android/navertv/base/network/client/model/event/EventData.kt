/*
 * Holds one event record that Gson fills from JSON by the keys named in @SerializedName, and turns
 * it into an EventDataUiModel for display. It also implements Parcelable by hand. writeToParcel
 * and Creator.createFromParcel share one field order, which is the parcel layout. Booleans travel
 * as ints, dates travel as Serializable, and each nullable nested object is preceded by a 0/1
 * presence flag.
 */
package com.nhn.android.navertv.base.network.client.model.event

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.nhn.android.navertv.base.ui.model.Visual
import kotlin.jvm.JvmField
import org.joda.time.DateTime

data class EventData(
    @SerializedName("eventNo")
    @Expose
    val eventNo: Int,

    @SerializedName("categoryType")
    @Expose
    val categoryType: String?,

    @SerializedName("eventTitle")
    @Expose
    val eventTitle: String?,

    @SerializedName("backgroundColor")
    @Expose
    val backgroundColor: String?,

    @SerializedName("thumbExposure")
    @Expose
    val thumbExposure: Boolean,

    @SerializedName("pushNoticeYn")
    @Expose
    val pushNoticeYn: String?,

    @SerializedName("showEventMark")
    @Expose
    val showEventMark: Boolean,

    @SerializedName("exhibitInfo")
    @Expose
    val eventExhibitInfo: EventExhibitInfo?,

    @SerializedName("eventStatue")
    @Expose
    val eventStatus: String?,

    @SerializedName("showBanner")
    @Expose
    val showBanner: Boolean,

    @SerializedName("startDate")
    @Expose
    val startDate: DateTime?,

    @SerializedName("endDate")
    @Expose
    val endDate: DateTime?,

    @SerializedName("eventDetail")
    @Expose
    val eventDetailData: EventDetailData?
) : Visual<EventDataUiModel>, Parcelable {
    /**
     * Wraps this record in a new EventDataUiModel with isFooter left at its default of false.
     */
    override fun toUiModel(): EventDataUiModel = EventDataUiModel(this)

    override fun describeContents(): Int = 0

    /**
     * The order of writes here is the parcel layout. Creator.createFromParcel reads values back in
     * exactly this sequence, so adding, removing or moving a field means changing both places, or
     * every later field reads misaligned data.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(eventNo)
        out.writeString(categoryType)
        out.writeString(eventTitle)
        out.writeString(backgroundColor)
        // Booleans are written as 1 for true and 0 for false, and the reader treats any nonzero
        // int as true.
        out.writeInt(if (thumbExposure) 1 else 0)
        out.writeString(pushNoticeYn)
        out.writeInt(if (showEventMark) 1 else 0)
        // A presence flag of 0 means null and nothing else is written for this field. A flag of 1
        // means the nested object's own fields follow immediately.
        if (eventExhibitInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            eventExhibitInfo.writeToParcel(out, flags)
        }
        out.writeString(eventStatus)
        out.writeInt(if (showBanner) 1 else 0)
        // Both DateTime values go through Java serialization, so a null date is written as a null
        // serializable and read back as null through the DateTime? cast.
        out.writeSerializable(startDate)
        out.writeSerializable(endDate)
        if (eventDetailData == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            eventDetailData.writeToParcel(out, flags)
        }
    }

    class Creator : Parcelable.Creator<EventData> {
        /**
         * Constructor arguments are evaluated left to right, so each read consumes the next value
         * written by writeToParcel. For example, the eighth read is the exhibit-info presence flag
         * written right after showEventMark. The detail object is rebuilt with the Parcelize
         * creator lookup instead of a CREATOR field.
         */
        override fun createFromParcel(parcel: Parcel): EventData {
            return EventData(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else EventExhibitInfo.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readSerializable() as DateTime?,
                parcel.readSerializable() as DateTime?,
                if (parcel.readInt() == 0) null else parcelableCreator<EventDetailData>().createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<EventData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EventData> = Creator()
    }
}
