/*
 * Collects analytics for one playback: its source type, a file-play flag, AnalyticsRecord entries,
 * the supported quality list and optional Contents. Both lists default to synchronized wrappers,
 * so callers can add to them from different threads. The object is parceled as counts followed by
 * elements, and CREATOR reads back in the same order. Lists restored from a parcel are plain
 * mutable lists, not synchronized.
 */
package com.nhn.android.navertv.base.player.analytics

import android.os.Parcel
import android.os.Parcelable

import com.nhn.android.navertv.base.network.client.model.integratedlog.Contents
import com.nhn.android.navertv.base.network.client.model.integratedlog.File
import com.nhn.android.navertv.base.player.constants.SourceType
import com.nhn.android.navertv.base.statistics.log.mcms.McmsParsable

import java.util.Collections

import kotlin.jvm.JvmField
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

class PlayerAnalytics @JvmOverloads constructor(
    val sourceType: SourceType,
    val isFilePlay: Boolean = sourceType.isFile,
    var records: MutableList<AnalyticsRecord> = Collections.synchronizedList(mutableListOf()),
    private val _supportedQualityInfos: MutableList<QualityInfo> = Collections.synchronizedList(mutableListOf()),
    var contents: Contents? = null
) : Parcelable, McmsParsable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlayerAnalytics> = object : Parcelable.Creator<PlayerAnalytics> {
            override fun createFromParcel(parcel: Parcel): PlayerAnalytics {
                // Throws if the string is null or is not the name of a SourceType constant.
                val sourceType = SourceType.valueOf(parcel.readString()!!)
                val isFilePlay = parcel.readInt() != 0

                // The count written by writeToParcel tells how many records follow, and each
                // CREATOR call consumes exactly one record's fields.
                val recordCount = parcel.readInt()
                val records = mutableListOf<AnalyticsRecord>()
                repeat(recordCount) {
                    records.add(AnalyticsRecord.CREATOR.createFromParcel(parcel))
                }

                val qualityInfoCount = parcel.readInt()
                val qualityInfos = mutableListOf<QualityInfo>()
                repeat(qualityInfoCount) {
                    qualityInfos.add(QualityInfo.CREATOR.createFromParcel(parcel))
                }

                // A null contents written by writeSerializable comes back as null, which the
                // nullable cast allows.
                val contents = parcel.readSerializable() as Contents?

                return PlayerAnalytics(
                    sourceType = sourceType,
                    isFilePlay = isFilePlay,
                    records = records,
                    _supportedQualityInfos = qualityInfos,
                    contents = contents
                )
            }

            override fun newArray(size: Int): Array<PlayerAnalytics?> = arrayOfNulls(size)
        }

        @JvmStatic
        fun newPlayerAnalytics(sourceType: SourceType): PlayerAnalytics = PlayerAnalytics(sourceType)
    }

    fun addRecord(record: AnalyticsRecord) {
        records.add(record)
    }

    /**
     * Returns the backing list itself, so callers see later changes made through
     * setSupportedQualityInfos.
     */
    fun getSupportedQualityInfos(): List<QualityInfo> {
        return _supportedQualityInfos
    }

    /**
     * Does nothing when contents is null.
     */
    fun setFile(file: File?) {
        contents?.let {
            it.file = file
        }
    }

    fun setSupportedQualityInfos(value: List<QualityInfo>) {
        // Clears and refills in place, so the list instance handed out by getSupportedQualityInfos
        // stays the same.
        this._supportedQualityInfos.run {
            clear()
            addAll(value)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PlayerAnalytics) {
            return false
        }
        if (sourceType != other.sourceType) {
            return false
        }
        if (isFilePlay != other.isFilePlay) {
            return false
        }
        // List equality compares element by element regardless of list type, so a synchronized
        // list equals a restored plain list that has equal elements.
        if (records != other.records) {
            return false
        }
        if (_supportedQualityInfos != other._supportedQualityInfos) {
            return false
        }
        return contents == other.contents
    }

    override fun hashCode(): Int {
        var result = sourceType.hashCode()
        result = result * 31 + isFilePlay.hashCode()
        result = result * 31 + records.hashCode()
        result = result * 31 + _supportedQualityInfos.hashCode()
        return result * 31 + (contents?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "PlayerAnalytics(sourceType=$sourceType, isFilePlay=$isFilePlay, records=$records, " +
                "_supportedQualityInfos=$_supportedQualityInfos, contents=$contents, " +
                "supportedQualityInfos=${getSupportedQualityInfos()})"
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(sourceType.name)
        // Stored as 1 or 0 and read back as true for any non-zero int.
        dest.writeInt(if (isFilePlay) 1 else 0)

        dest.writeInt(records.size)
        // Each record writes its own fields inline, without a class name, so the reader must call
        // AnalyticsRecord.CREATOR directly, in this same order.
        records.forEach { it.writeToParcel(dest, flags) }

        dest.writeInt(_supportedQualityInfos.size)
        _supportedQualityInfos.forEach { it.writeToParcel(dest, flags) }

        dest.writeSerializable(contents)
    }
}
