/*
 * Holds the allowed and used device counts plus the list of device entries, read from JSON through
 * Gson's serialized names and passed between Android components as a Parcelable.
 */
package com.nhn.android.navertv.base.network.client.model.right

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DeviceUseContext(
        @Expose @SerializedName("possibleCount") val possibleCount: Int,
        @Expose @SerializedName("useCount") val useCount: Int,
        @Expose @SerializedName("useDevices") val useDevices: List<String>?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in constructor order, and createFromParcel must read them back in exactly
     * this sequence, or the two Int counts would silently swap.
     */
    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeInt(possibleCount)
        out.writeInt(useCount)
        out.writeStringList(useDevices)
    }

    class Creator : Parcelable.Creator<DeviceUseContext> {
        override fun createFromParcel(parcel: Parcel): DeviceUseContext {
            return DeviceUseContext(parcel.readInt(), parcel.readInt(), parcel.createStringArrayList())
        }

        override fun newArray(i: Int): Array<DeviceUseContext?> {
            return arrayOfNulls(i)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<DeviceUseContext> = Creator()
    }
}
