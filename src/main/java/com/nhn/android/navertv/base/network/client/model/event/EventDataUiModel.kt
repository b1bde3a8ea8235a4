/*
 * Wraps an optional EventData as a list item. Each derived property reads through the wrapped
 * record and falls back to a default when it is null. The DiffItem methods decide item identity by
 * event number and content equality by the data-class equals of EventData. A footer item carries
 * no event data. It parcels as a presence flag, then the EventData fields, then the footer flag.
 */
package com.nhn.android.navertv.base.network.client.model.event

import android.os.Parcel
import android.os.Parcelable
import com.nhn.android.navertv.base.constants.MediaType
import com.nhn.android.navertv.base.ui.model.DiffItem
import com.nhn.android.navertv.base.ui.model.UiModel
import com.nhn.android.navertv.base.utils.apache.ColorUtils
import com.nhn.android.navertv.base.utils.extensions.ObjectExtensions
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import org.joda.time.DateTime

class EventDataUiModel(
    val eventData: EventData?,
    val isFooter: Boolean = false
) : Parcelable, UiModel, DiffItem<EventDataUiModel> {
    /**
     * When there is no event data, as in a footer, this returns INVALID_EVENT_NO (-1).
     */
    val eventNo: Int
        get() = eventData?.eventNo ?: INVALID_EVENT_NO

    val thumbnailUrl: String?
        get() = eventData?.eventDetailData?.thumbnailUrl

    val eventName: String
        get() = eventData?.eventTitle ?: ""

    val mediaType: MediaType
        get() = MediaType.of(eventData?.categoryType)

    /**
     * A null color string becomes an empty string before parsing, and -1 is passed as the fallback
     * value.
     */
    val backgroundColor: Int
        get() = ColorUtils.parseColorOrDefault(eventData?.backgroundColor ?: "", -1)

    /**
     * Requires event data and no past end date, so a footer is never a valid event.
     */
    val isValidEvent: Boolean
        get() = eventData != null && !isExpired

    val eventEndDate: DateTime?
        get() = eventData?.endDate

    /**
     * True only when an end date exists and is before the current time. For example, an end date
     * of yesterday gives true, and an event with no end date never counts as expired.
     */
    val isExpired: Boolean
        get() = eventEndDate?.run {
            isBeforeNow
        } ?: false

    /**
     * If either side has null data, the contents never count as the same, even for two footers, so
     * such items always look changed.
     */
    override fun areContentsTheSame(target: EventDataUiModel): Boolean {
        return if (!ObjectExtensions.isNull(eventData) && !ObjectExtensions.isNull(target.eventData)) {
            eventData == target.eventData
        } else {
            false
        }
    }

    /**
     * Event numbers are compared as nullable Ints. Two models with null data give null == null,
     * which is true, so two footers count as the same item.
     */
    override fun areItemsTheSame(target: EventDataUiModel): Boolean =
        eventData?.eventNo == target.eventData?.eventNo

    override fun describeContents(): Int = 0

    /**
     * The layout is the presence flag, then EventData's own fields, then the footer flag. Creator
     * reads these in the same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (eventData == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            eventData.writeToParcel(out, flags)
        }
        out.writeInt(if (isFooter) 1 else 0)
    }

    class Creator : Parcelable.Creator<EventDataUiModel> {
        override fun createFromParcel(parcel: Parcel): EventDataUiModel {
            return EventDataUiModel(
                if (parcel.readInt() == 0) null else EventData.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<EventDataUiModel?> = arrayOfNulls(size)
    }

    companion object {
        const val INVALID_EVENT_NO = -1

        @JvmField
        val CREATOR: Parcelable.Creator<EventDataUiModel> = Creator()

        @JvmStatic
        fun createFooterUiModel(): EventDataUiModel {
            return EventDataUiModel(null, true)
        }
    }
}
