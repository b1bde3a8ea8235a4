/*
 * Wraps one nullable contents string parsed from JSON and makes it Parcelable so it can travel
 * between Android components.
 */
package com.nhn.android.navertv.base.network.client.model.product

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Guide(
    @Expose
    @SerializedName("contents")
    val contents: String?
) : Parcelable {

    override fun describeContents() = 0

    /**
     * A null contents is written as a null string and read back as null by CREATOR, so the value
     * round-trips unchanged.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(contents)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Guide> {
            override fun newArray(size: Int) = arrayOfNulls<Guide>(size)

            override fun createFromParcel(parcel: Parcel) = Guide(
                parcel.readString()
            )
        }


    }
}
