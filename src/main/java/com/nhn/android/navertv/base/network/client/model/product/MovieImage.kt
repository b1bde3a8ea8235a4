/*
 * Describes one image by number, URL and pixel size, parsed from JSON and made Parcelable so it
 * can travel between Android components.
 */
package com.nhn.android.navertv.base.network.client.model.product

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MovieImage(
    @Expose
    @SerializedName("imageNo")
    val imageNo: Int,

    @Expose
    @SerializedName("imageUrl")
    val imageUrl: String?,

    @Expose
    @SerializedName("width")
    val width: Int,

    @Expose
    @SerializedName("height")
    val height: Int
) : Parcelable {

    override fun describeContents() = 0

    /**
     * The fields go out as int, string, int, int, and CREATOR must read them in exactly that mixed
     * order; a mismatch would misread the parcel data.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeInt(imageNo)
            writeString(imageUrl)
            writeInt(width)
            writeInt(height)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MovieImage> {
            override fun newArray(size: Int) = arrayOfNulls<MovieImage>(size)

            override fun createFromParcel(parcel: Parcel) = MovieImage(
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt()
            )
        }
    }
}
