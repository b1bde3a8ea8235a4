/*
 * Holds one video entry for a movie (title, image URL, link URL and playback time) read from JSON
 * by Gson and sent through a Parcel. The Parcel constructor reads the three strings and the float
 * in the same order writeToParcel writes them. Null strings pass through writeString and
 * readString as null.
 */
package com.nhn.android.navertv.base.network.client.model.product

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MovieVideo(
        @Expose
        @SerializedName("videoTitle") val videoTitle: String?,
        @Expose
        @SerializedName("imageUrl") val imageUrl: String?,
        @Expose
        @SerializedName("linkUrl") val linkUrl: String?,
        @Expose
        @SerializedName("playbackTime") val playbackTime: Float
) : Parcelable {

    constructor(source: Parcel) : this(
            source.readString(),
            source.readString(),
            source.readString(),
            source.readFloat()
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(videoTitle)
        dest.writeString(imageUrl)
        dest.writeString(linkUrl)
        dest.writeFloat(playbackTime)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MovieVideo> = Creator()
    }

    class Creator : Parcelable.Creator<MovieVideo> {
        override fun createFromParcel(source: Parcel): MovieVideo {
            return MovieVideo(source)
        }

        override fun newArray(size: Int): Array<MovieVideo?> {
            return arrayOfNulls(size)
        }
    }

}
