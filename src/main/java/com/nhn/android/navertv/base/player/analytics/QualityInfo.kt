/*
 * Records one playback quality choice: whether it was automatic, the Quality, the bitrate, and
 * start and end times in milliseconds. startTimeMs defaults to the wall-clock time at
 * construction, and endTimeMs starts at -1 and is the only mutable field. The JvmName annotations
 * give Java callers isAuto() and getPlayedQuality(). Parceling writes the five fields in order,
 * and CREATOR reads them back in that order.
 */
package com.nhn.android.navertv.base.player.analytics

import android.os.Parcel
import android.os.Parcelable

import com.nhn.android.navertv.base.ui.model.my.constants.Quality

import kotlin.jvm.JvmName
import kotlin.jvm.JvmOverloads

/**
 * JvmOverloads generates Java constructors that leave out startTimeMs, or both startTimeMs and
 * endTimeMs, and use their defaults.
 */
data class QualityInfo @JvmOverloads constructor(
    @get:JvmName("isAuto")
    val auto: Boolean,
    @get:JvmName("getPlayedQuality")
    val quality: Quality,
    val bitrate: Int,
    val startTimeMs: Long = System.currentTimeMillis(),
    var endTimeMs: Long = -1
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (auto) 1 else 0)
        // Stored by enum name, so reading fails with an exception if the name is null or no longer
        // matches a Quality constant.
        dest.writeString(quality.name)
        dest.writeInt(bitrate)
        dest.writeLong(startTimeMs)
        dest.writeLong(endTimeMs)
    }

    companion object CREATOR : Parcelable.Creator<QualityInfo> {
        override fun createFromParcel(parcel: Parcel): QualityInfo {
            // Reads happen in argument order, which matches the write order: int, string, int,
            // long, long.
            return QualityInfo(
                auto = parcel.readInt() != 0,
                quality = Quality.valueOf(parcel.readString()!!),
                bitrate = parcel.readInt(),
                startTimeMs = parcel.readLong(),
                endTimeMs = parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<QualityInfo?> = arrayOfNulls(size)
    }
}
