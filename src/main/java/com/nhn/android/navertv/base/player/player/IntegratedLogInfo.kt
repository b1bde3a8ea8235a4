/*
 * Carries the data for integrated playback logging and passes it between Android components
 * through a Parcel. writeToParcel and CREATOR.createFromParcel must stay in step, in this order:
 * contents, the map size, each quality name with its file, the auth token, the right request
 * context and the interval. updateFileInfo points the contents at the file for the selected
 * quality.
 */
package com.nhn.android.navertv.base.player.player

import android.os.Parcel
import android.os.Parcelable
import com.nhn.android.navertv.base.network.client.model.integratedlog.Contents
import com.nhn.android.navertv.base.network.client.model.integratedlog.File
import com.nhn.android.navertv.base.network.client.model.right.RightRequestContext
import com.nhn.android.navertv.base.ui.model.my.constants.Quality

data class IntegratedLogInfo(
    val contents: Contents,
    val qualityFileMap: Map<Quality, File>,
    val authToken: String,
    val rightRequestContext: RightRequestContext,
    val logIntervalTimeMs: Long,
) : Parcelable {

    /**
     * Sets contents.file to null when the map has no entry for the quality. Data-class copy is
     * shallow, so every copy that shares this contents also sees the change.
     */
    fun updateFileInfo(quality: Quality) {
        contents.file = qualityFileMap[quality]
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(contents)
        // The entry count goes first so that the reader knows how many name and file pairs follow.
        out.writeInt(qualityFileMap.size)
        qualityFileMap.forEach { (key, value) ->
            out.writeString(key.name)
            out.writeSerializable(value)
        }
        out.writeString(authToken)
        rightRequestContext.writeToParcel(out, flags)
        out.writeLong(logIntervalTimeMs)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<IntegratedLogInfo> {
            override fun createFromParcel(parcel: Parcel): IntegratedLogInfo {
                return IntegratedLogInfo(
                    contents = parcel.readSerializable() as Contents,
                    qualityFileMap = LinkedHashMap<Quality, File>().apply {
                        // The count is read once, before the loop starts, so it takes exactly the
                        // int written by writeToParcel. An empty map gives zero iterations.
                        for (i in 0 until parcel.readInt()) {
                            put(
                                Quality.valueOf(parcel.readString()!!),
                                parcel.readSerializable() as File
                            )
                        }
                    },
                    authToken = parcel.readString()!!,
                    rightRequestContext = RightRequestContext.CREATOR.createFromParcel(parcel),
                    logIntervalTimeMs = parcel.readLong()
                )
            }

            override fun newArray(size: Int): Array<IntegratedLogInfo?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Fallback instance with contents id -1, no quality files and an empty auth token, so
         * updateFileInfo on it always sets the file to null.
         */
        fun defaultIntegratedLogInfo() = IntegratedLogInfo(
            contents = Contents(-1, "unknown"),
            qualityFileMap = mapOf(),
            authToken = "",
            rightRequestContext = RightRequestContext.EMPTY,
            logIntervalTimeMs = 10.toMills()
        )
    }
}
