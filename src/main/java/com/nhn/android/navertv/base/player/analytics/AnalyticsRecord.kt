/*
 * Accumulates playback analytics for one player session in a mutable record that can be sent
 * through a Parcel. Callers first store base player details, then open and close buffering
 * intervals, append quality and bandwidth samples while playback runs, and finally call finish
 * once. The rebuffering and seeking-buffering paths share the single bufferingStartTime field, so
 * only one interval can be open at a time. writeToParcel and CREATOR must keep the same field
 * order and encoding.
 */
package com.nhn.android.navertv.base.player.analytics

import android.os.Parcel
import android.os.Parcelable
import com.nhn.android.navertv.base.network.client.model.integratedlog.File
import com.nhn.android.navertv.base.network.client.model.integratedlog.Player
import com.nhn.android.navertv.base.player.constants.SourceType
import com.nhn.android.navertv.base.storage.StorageType

/**
 * Times, positions and retryCount default to -1 to mean "not recorded yet". isRecording starts
 * true so that the first finish call takes effect.
 */
data class AnalyticsRecord @JvmOverloads constructor(
    val recordId: Int,
    var player: Player? = null,
    var isRenderedSuccess: Boolean = false,
    var rebufferingElapsedTimeList: MutableList<Long> = mutableListOf(),
    var seekingBufferingElapsedTimeList: MutableList<Long> = mutableListOf(),
    var playedQualityInfoList: MutableList<QualityInfo> = mutableListOf(),
    var bandwidthInfoList: MutableList<BandwidthInfo> = mutableListOf(),
    var playerType: String? = null,
    var playerExecutionTime: Long = UNSET_VALUE,
    var renderedFirstFrameTime: Long = UNSET_VALUE,
    var seekingCount: Int = 0,
    var retryCount: Int = -1,
    var firstPlayPosition: Int = -1,
    var lastPlayPosition: Int = -1,
    var bufferingStartTime: Long = UNSET_VALUE,
    var finishTime: Long = UNSET_VALUE,
    var isRecording: Boolean = true,
    var retryCause: String? = null,
    var droppedFrames: Int = 0,
    var videoDecoderEnabledTimeMs: Long = UNSET_VALUE,
    var videoDecoderInitializedTimeMs: Long = UNSET_VALUE,
    var videoDecoderInitializationDurationMs: Long = UNSET_VALUE,
    var audioDecoderEnabledTimeMs: Long = UNSET_VALUE,
    var audioDecoderInitializedTimeMs: Long = UNSET_VALUE,
    var audioDecoderInitializationDurationMs: Long = UNSET_VALUE
) : Parcelable {
    companion object {
        /**
         * Sentinel for timestamps and estimates that were never captured; getLastBitrateEstimate
         * also returns it when there are no bandwidth samples.
         */
        const val UNSET_VALUE = -1L

        @JvmField
        val CREATOR = object : Parcelable.Creator<AnalyticsRecord> {

            // Reads values in exactly the order writeToParcel writes them. Each list is preceded
            // by its count, so a count of 2 followed by two longs rebuilds a two-element list, and
            // booleans come back true for any non-zero int.
            override fun createFromParcel(parcel: Parcel) = AnalyticsRecord(
                parcel.readInt(),
                parcel.readSerializable() as Player?,
                parcel.readInt() != 0,
                MutableList(parcel.readInt()) { parcel.readLong() },
                MutableList(parcel.readInt()) { parcel.readLong() },
                MutableList(parcel.readInt()) { QualityInfo.CREATOR.createFromParcel(parcel) },
                MutableList(parcel.readInt()) { BandwidthInfo.CREATOR.createFromParcel(parcel) },
                parcel.readString(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong()
            )

            override fun newArray(size: Int): Array<AnalyticsRecord?> = arrayOfNulls(size)
        }
    }

    /**
     * Copies the arguments into the record and builds a Player from them. The DRM type is derived
     * from sourceType, the play source type from isLive, and the storage name is null when type is
     * null.
     */
    fun setBasePlayerInfo(
        playerType: String?,
        sourceType: SourceType,
        retryCount: Int,
        retryCause: String?,
        firstPlayPosition: Int,
        isLive: Boolean,
        type: StorageType?
    ) {
        this.playerType = playerType
        this.retryCount = retryCount
        this.retryCause = retryCause
        this.firstPlayPosition = firstPlayPosition

        player = Player(
            playerType,
            File.DrmType.of(sourceType).name,
            Player.PlaySourceType.of(isLive).name,
            retryCause,
            type?.name
        )
    }

    /**
     * Only the first call has an effect, because isRecording is cleared here; later calls return
     * early and keep the first finishTime.
     */
    fun finish() {
        if (!isRecording) {
            return
        }

        isRecording = false
        // Rebuffering is stopped first, so an interval still open at this point is added to the
        // rebuffering list, and the next stop call then sees UNSET_VALUE.
        stopRecordingRebuffering()
        stopRecordingSeekingBuffering()
        finishTime = System.currentTimeMillis()
        // finish 처리를 위해 last index에만 end 처리
        if (playedQualityInfoList.isNotEmpty()) {
            playedQualityInfoList[playedQualityInfoList.lastIndex].endTimeMs = finishTime
        }
    }

    fun markRenderedSuccess() {
        isRenderedSuccess = true
    }

    fun increaseSeekingCount() {
        seekingCount++
    }

    /**
     * Shares bufferingStartTime with seeking buffering, so starting here while an interval is open
     * replaces that interval's start time.
     */
    fun startRecordingRebuffering() {
        bufferingStartTime = System.currentTimeMillis()
    }

    fun startRecordingSeekingBuffering() {
        bufferingStartTime = System.currentTimeMillis()
    }

    fun stopRecordingRebuffering() {
        // With no open interval, the call returns without adding anything, so repeated stop calls
        // are harmless.
        if (bufferingStartTime == UNSET_VALUE) {
            return
        }
        val bufferingEndTime = System.currentTimeMillis()

        // If the clock has moved backwards, the interval is dropped, but the start time is still
        // reset below.
        if (bufferingStartTime <= bufferingEndTime) {
            rebufferingElapsedTimeList.add(
                bufferingEndTime - bufferingStartTime
            )
        }
        bufferingStartTime = UNSET_VALUE
    }

    fun stopRecordingSeekingBuffering() {
        if (bufferingStartTime == UNSET_VALUE) {
            return
        }
        val bufferingEndTime = System.currentTimeMillis()

        // Example: a start time of 10000 and an end time of 10350 add 350 ms to the
        // seeking-buffering list.
        if (bufferingStartTime <= bufferingEndTime) {
            seekingBufferingElapsedTimeList.add(
                bufferingEndTime - bufferingStartTime
            )
        }
        bufferingStartTime = UNSET_VALUE
    }

    /**
     * Example: if the last entry started at 1000 and the new one starts at 5000, the last entry's
     * endTimeMs becomes 5000. The final entry stays open until finish closes it.
     */
    fun addPlayedQualityInfo(qualityInfo: QualityInfo) {
        // 이전 항목의 end를 새 항목의 start로 업데이트
        if (playedQualityInfoList.isNotEmpty()) {
            playedQualityInfoList[playedQualityInfoList.lastIndex]
                .endTimeMs = qualityInfo.startTimeMs
        }
        playedQualityInfoList.add(qualityInfo)
    }

    fun addBandwidthInfo(bandwidthInfo: BandwidthInfo) {
        bandwidthInfoList.add(bandwidthInfo)
    }

    fun addDroppedFrames(droppedFrameCount: Int) {
        // Counts are summed across calls, starting from 0.
        droppedFrames += droppedFrameCount
    }

    /**
     * Returns the newest sample's estimate, or UNSET_VALUE when there are no samples.
     */
    fun getLastBitrateEstimate(): Long {
        return if (bandwidthInfoList.isEmpty()) {
            UNSET_VALUE
        } else {
            bandwidthInfoList[bandwidthInfoList.lastIndex].bitrateEstimate
        }
    }

    override fun describeContents() = 0

    /**
     * Any field added or reordered here must be mirrored in createFromParcel, or every later read
     * will be misaligned.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeInt(recordId)
            writeSerializable(player)
            writeInt(if (isRenderedSuccess) 1 else 0)
            rebufferingElapsedTimeList.run {
                writeInt(size)
                forEach { writeLong(it) }
            }
            seekingBufferingElapsedTimeList.run {
                writeInt(size)
                forEach { writeLong(it) }
            }
            playedQualityInfoList.run {
                writeInt(size)
                // Nested items are written inline after the count and are read back through each
                // type's CREATOR.
                forEach { it.writeToParcel(out, flags) }
            }
            bandwidthInfoList.run {
                writeInt(size)
                forEach { it.writeToParcel(out, flags) }
            }
            writeString(playerType)
            writeLong(playerExecutionTime)
            writeLong(renderedFirstFrameTime)
            writeInt(seekingCount)
            writeInt(retryCount)
            writeInt(firstPlayPosition)
            writeInt(lastPlayPosition)
            writeLong(bufferingStartTime)
            writeLong(finishTime)
            writeInt(if (isRecording) 1 else 0)
            writeString(retryCause)
            writeInt(droppedFrames)
            writeLong(videoDecoderEnabledTimeMs)
            writeLong(videoDecoderInitializedTimeMs)
            writeLong(videoDecoderInitializationDurationMs)
            writeLong(audioDecoderEnabledTimeMs)
            writeLong(audioDecoderInitializedTimeMs)
            writeLong(audioDecoderInitializationDurationMs)
        }
    }
}
