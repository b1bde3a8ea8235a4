/*
 * Holds a movie's details as read from JSON by Gson and passes them between Android components as
 * a Parcelable. The Parcel constructor reads values in exactly the order writeToParcel writes
 * them. Each nullable list is stored as a presence flag, then a count, then each element written
 * by its own writeToParcel and read back through that element type's CREATOR. The release date
 * goes through Java serialization rather than a primitive write.
 */
package com.nhn.android.navertv.base.network.client.model.product

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

data class MovieInfo(
        @Expose
        @SerializedName("cntsSeq") val cntsSeq: Int,
        @Expose
        @SerializedName("mcode") val mcode: Int,
        @Expose
        @SerializedName("sameTimeScreening") val isSameTimeScreening: Boolean,
        @Expose
        @SerializedName("starScore") val starScore: Float,
        @Expose
        @SerializedName("starScoreEvaluatorCount") val starScoreEvaluatorCount: Float,
        @Expose
        @SerializedName("movieReleaseDate") val movieReleaseDate: DateTime?,
        @Expose
        @SerializedName("movieProductionYear") val movieProductionYear: Int,
        @Expose
        @SerializedName("kmrbList") val kmrbList: List<Kmrb>?,
        @Expose
        @SerializedName("movieVideos") val movieVideos: List<MovieVideo>?,
        @Expose
        @SerializedName("movieImages") val movieImages: List<MovieImage>?
) : Parcelable {

    /**
     * Reads the fields in the same order writeToParcel writes them, so any field added, removed or
     * moved must change both methods in step, or every later value is read from the wrong
     * position.
     */
    constructor(source: Parcel) : this(
            source.readInt(),
            source.readInt(),
            0 != source.readInt(),
            source.readFloat(),
            source.readFloat(),
            source.readSerializable() as DateTime?,
            source.readInt(),
            if (0 == source.readInt()) null else ArrayList<Kmrb>().apply {
                // The count is read only after a presence flag of 1. For example, the ints 1, 2
                // are followed by two Kmrb records, while a flag of 0 yields null and reads no
                // count.
                val n: Int = source.readInt()
                repeat(n) {
                    add(Kmrb.CREATOR.createFromParcel(source))
                }
            },
            if (0 == source.readInt()) null else ArrayList<MovieVideo>().apply {
                val n: Int = source.readInt()
                repeat(n) { _ ->
                    add(MovieVideo.CREATOR.createFromParcel(source))
                }
            },
            if (0 == source.readInt()) null else ArrayList<MovieImage>().apply {
                val n: Int = source.readInt()
                repeat(n) {
                    add(MovieImage.CREATOR.createFromParcel(source))
                }
            }
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(cntsSeq)
        dest.writeInt(mcode)
        // The boolean is stored as 1 or 0, and the constructor treats any nonzero int as true.
        dest.writeInt((if (isSameTimeScreening) 1 else 0))
        dest.writeFloat(starScore)
        dest.writeFloat(starScoreEvaluatorCount)
        // A null date is written and read back as null, which the nullable cast in the constructor
        // accepts.
        dest.writeSerializable(movieReleaseDate)
        dest.writeInt(movieProductionYear)
        // A null list writes only 0. An empty list writes 1 then 0 and comes back as an empty
        // ArrayList, so null and empty stay distinct.
        if (kmrbList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(kmrbList.size)
            for (kmrb in kmrbList!!) {
                kmrb.writeToParcel(dest, flags)
            }
        }
        if (movieVideos == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(movieVideos.size)
            for (movieVideo in movieVideos!!) {
                movieVideo.writeToParcel(dest, flags)
            }
        }
        if (movieImages == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(movieImages.size)
            for (movieImage in movieImages!!) {
                movieImage.writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MovieInfo> = Creator()
    }

    class Creator : Parcelable.Creator<MovieInfo> {
        override fun createFromParcel(source: Parcel): MovieInfo {
            return MovieInfo(source)
        }

        /**
         * Returns an array filled with nulls that the caller fills in.
         */
        override fun newArray(size: Int): Array<MovieInfo?> {
            return arrayOfNulls(size)
        }
    }
}
