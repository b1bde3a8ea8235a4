/*
 * Holds one media file entry from a Gson response and carries it through an Android Parcel. Each
 * entry has a quality code, a size, download and streaming URLs, and subtitle ids.
 * getDefaultFileModel picks which entry of a list to use, based on screen height and network type.
 * compareTo orders entries by size. equals, hashCode and toString treat the subtitle id array by
 * its content. isSelected is the only mutable field and is left out of equality and hashing.
 */
package com.nhn.android.navertv.base.network.client.model.my

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.nhn.android.navertv.base.statistics.log.mcms.McmsParsable
import com.nhn.android.navertv.base.ui.model.my.constants.Quality
import com.nhn.android.navertv.base.utils.DisplayUtils
import com.nhn.android.navertv.base.utils.NetworkUtils

import java.util.Objects

data class FileModel(
    @Expose @SerializedName("fileSeq") val fileId: Int,
    @Expose @SerializedName("svcFileSeq") val fileServiceId: Int,
    @Expose @SerializedName("smis") val subtitleFileServiceIds: IntArray?,
    @Expose @SerializedName("repScrqlCd") val quality: String?,
    @Expose @SerializedName("fileSize") val size: Long,
    @Expose @SerializedName("dnldUrl") val downloadUrl: String?,
    @Expose @SerializedName("strmUrl") val streamingUrl: String?,
    @Expose @SerializedName("fileName") val fileName: String?,
    @Expose @SerializedName("fileIdentifier") val fileIdentifier: String?,
    var isSelected: Boolean = false
) : Parcelable, Comparable<FileModel>, McmsParsable {
    /**
     * Only the first subtitle id counts. A null or empty array gives 0, which hasSubtitle reads as
     * no subtitle.
     */
    val subtitleFileServiceId: Int
        get() {
            return when (subtitleFileServiceIds) {
                null -> 0
                else -> subtitleFileServiceIds.firstOrNull() ?: 0
            }
        }

    fun hasSubtitle(): Boolean {
        return this.subtitleFileServiceId > 0
    }

    companion object {
        private const val HIGH_RESOLUTION_DEVICE_MIN_HEIGHT = 480

        @JvmField
		val CREATOR: Parcelable.Creator<FileModel> = object : Parcelable.Creator<FileModel> {
            override fun createFromParcel(parcel: Parcel): FileModel {
                return FileModel(parcel)
            }

            override fun newArray(size: Int): Array<FileModel?> {
                return arrayOfNulls(size)
            }
        }

		/**
		 * Throws IllegalStateException on an empty list, so callers must pass at least one entry.
		 */
		fun getDefaultFileModel(fileModels: List<FileModel>): FileModel {
			if (fileModels.isEmpty()) {
                error("fileModels ars empty")
            }

			// Entries whose quality code maps to NONE are dropped. If two entries share a quality,
			// associateBy keeps the later one.
			val mcms = fileModels
					.filter { Quality.ofMcms(it.quality) != Quality.NONE }
					.associateBy { Quality.ofMcms(it.quality) }

            // A screen whose short side exceeds 480 tries HIGH first on mobile data and HD first
            // otherwise, while a screen of 480 or less starts at SD. For example, a 720 short side
            // on mobile data tries HIGH, SD, LOW and HD in turn.
            val qualities = if (DisplayUtils.getScreenShortenHeight() > HIGH_RESOLUTION_DEVICE_MIN_HEIGHT) {
                if (NetworkUtils.isMobileNetworkConnected()) {
                    arrayOf(Quality.HIGH, Quality.SD, Quality.LOW, Quality.HD)
                } else {
                    arrayOf(Quality.HD, Quality.HIGH, Quality.SD, Quality.LOW)
                }
            } else {
                arrayOf(Quality.SD, Quality.LOW, Quality.HIGH, Quality.HD)
            }

            // Returns the model for the first preferred quality that is present. If none is
            // present, the chain yields null and execution falls through.
            qualities.firstOrNull { mcms.containsKey(it) }
                ?.let { mcms[it] }
                ?.also { return it }

            // Fallback when no entry has a recognised quality: the first entry in the order given.
            return fileModels[0]
        }
    }

    /**
     * 파일 크기를 기준으로 FileModel을 내림차순으로 정렬
     */
    override fun compareTo(other: FileModel): Int {
        val o1Size = size
        val o2Size = other.size
        // The arguments are swapped so larger files come first. For sizes 300 and 100, the call
        // compares 100 with 300, and the negative result puts the 300 entry ahead.
        return o2Size.compareTo(o1Size)
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. isSelected comes back from
     * an int, where any nonzero value means true.
     */
    private constructor(parcel: Parcel) : this(
        fileId = parcel.readInt(),
        fileServiceId = parcel.readInt(),
        subtitleFileServiceIds = parcel.createIntArray(),
        quality = parcel.readString(),
        size = parcel.readLong(),
        downloadUrl = parcel.readString(),
        streamingUrl = parcel.readString(),
        fileName = parcel.readString(),
        fileIdentifier = parcel.readString(),
        isSelected = parcel.readInt() != 0
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeInt(fileId)
            writeInt(fileServiceId)
            // A null array is written in a form that createIntArray reads back as null.
            writeIntArray(subtitleFileServiceIds)
            writeString(quality)
            writeLong(size)
            writeString(downloadUrl)
            writeString(streamingUrl)
            writeString(fileName)
            writeString(fileIdentifier)
            writeInt(if (isSelected) 1 else 0)
        }
    }

    /**
     * isSelected is excluded, so the same file counts as equal whether selected or not. The id
     * array is compared by content, not by reference.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as FileModel
        return fileId == other.fileId &&
                fileServiceId == other.fileServiceId &&
                size == other.size &&
                subtitleFileServiceIds.contentEquals(other.subtitleFileServiceIds) &&
                quality == other.quality &&
                downloadUrl == other.downloadUrl &&
                streamingUrl == other.streamingUrl &&
                fileName == other.fileName &&
                fileIdentifier == other.fileIdentifier
    }

    /**
     * Mirrors equals: the array contributes its content hash and isSelected is left out, so equal
     * objects get equal hashes.
     */
    override fun hashCode(): Int {
        return 31 * Objects.hash(fileId, fileServiceId, quality, size, downloadUrl, streamingUrl, fileName, fileIdentifier) +
                subtitleFileServiceIds.contentHashCode()
    }

    /**
     * contentToString prints the id values rather than the array's identity.
     */
    override fun toString(): String {
        return "FileModel{" +
                "fileId=" + fileId +
                ", fileServiceId=" + fileServiceId +
                ", subtitleFileServiceIds=" + subtitleFileServiceIds.contentToString() +
                ", quality='" + quality + '\'' +
                ", size=" + size +
                ", downloadUrl='" + downloadUrl + '\'' +
                ", streamingUrl='" + streamingUrl + '\'' +
                ", fileName='" + fileName + '\'' +
                ", fileIdentifier='" + fileIdentifier + '\'' +
                ", isSelected=" + isSelected +
                '}'
    }
}
