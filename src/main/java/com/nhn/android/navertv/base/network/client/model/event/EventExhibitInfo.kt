/*
 * Carries an event's sort order and visibility flag, filled by Gson from JSON and passed between
 * Android components as a Parcelable.
 */
package com.nhn.android.navertv.base.network.client.model.event

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EventExhibitInfo(
    @SerializedName("sortOrder")
    @Expose
    val sortOrder: Int,
    @SerializedName("exposure")
    @Expose
    val exposure: Boolean
) : Parcelable {

    override fun writeToParcel(out: Parcel, flag: Int) {
        // Fields must be written in the order createFromParcel reads them: sort order first, then
        // the flag.
        out.writeInt(sortOrder)
        // The boolean is stored as an int, 1 for true and 0 for false, and reading treats any
        // nonzero value as true.
        out.writeInt(if (exposure) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EventExhibitInfo> {
        override fun createFromParcel(parcel: Parcel): EventExhibitInfo {
            return EventExhibitInfo(parcel.readInt(), parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<EventExhibitInfo?> {
            return arrayOfNulls(size)
        }
    }
}
