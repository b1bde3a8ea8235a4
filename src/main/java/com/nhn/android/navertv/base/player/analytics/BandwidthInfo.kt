/*
 * Holds one bandwidth sample as three longs (elapsed time, bytes, bitrate estimate) and makes it
 * Parcelable. writeToParcel and CREATOR have to keep the same field order.
 */
package com.nhn.android.navertv.base.player.analytics

import android.os.Parcel
import android.os.Parcelable

data class BandwidthInfo(
    val elapsedMs: Long,
    val bytes: Long,
    val bitrateEstimate: Long,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(elapsedMs)
        dest.writeLong(bytes)
        dest.writeLong(bitrateEstimate)
    }

    companion object CREATOR : Parcelable.Creator<BandwidthInfo> {
        override fun createFromParcel(parcel: Parcel): BandwidthInfo {
            // Named arguments are evaluated in written order, so the three reads happen in the
            // order writeToParcel wrote them.
            return BandwidthInfo(
                elapsedMs = parcel.readLong(),
                bytes = parcel.readLong(),
                bitrateEstimate = parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<BandwidthInfo?> = arrayOfNulls(size)
    }
}
