/*
 * Accumulates metrics for one player run: timings, positions, retry data, quality segments,
 * bandwidth samples, a seek count, dropped frames and buffering durations. They are read back
 * through getters and parceled by AnalyticsRecord$$Parcelable. The constructor marks unknown
 * scalars with -1 and starts with empty lists and isRecording true. Recording methods append or
 * add until finish, which stops the run, closes any open buffering interval and sets the last
 * quality segment's end time. Both kinds of buffering share bufferingStartTime, so only one
 * interval can be open at a time.
 */
package com.nhn.android.navertv.player.analytics;

import com.nhn.android.navertv.network.client.model.integratedlog.File;
import com.nhn.android.navertv.network.client.model.integratedlog.Player;
import com.nhn.android.navertv.player.constants.SourceType;
import com.nhn.android.navertv.storage.StorageType;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;
import org.parceler.i_2;

@Parcel
public class AnalyticsRecord {
    /**
     * Marks a value not yet recorded. Getters return it unchanged, so readers must treat -1 as
     * absent.
     */
    private static final int UNSET_VALUE = -1;

    /**
     * Fields are package-private so that AnalyticsRecord$$Parcelable can read and assign them
     * directly.
     */
    int recordId;
    boolean renderedSuccess;
    Player player;
    long playerExecutionTime;
    long renderedFirstFrameTime;
    long finishTime;
    int retryCount;
    int firstPlayPosition;
    int lastPlayPosition;
    String playerType;
    int seekingCount;

    List<QualityInfo> playedQualityInfoList;

    List<BandwidthInfo> bandwidthInfoList;

    List<Long> seekingBufferingElapsedTimeList;
    List<Long> rebufferingElapsedTimeList;
    /**
     * Start of the open buffering interval in epoch milliseconds, or -1 when none is open.
     * Rebuffering and seeking buffering both use it.
     */
    long bufferingStartTime;
    /**
     * True from construction until the first finish call; it keeps finish from running twice.
     */
    boolean isRecording;
    String retryCause;

    int droppedFrames;

    long videoDecoderEnabledTimeMs;
    long videoDecoderInitializedTimeMs;
    long videoDecoderInitializationDurationMs;

    long audioDecoderEnabledTimeMs;
    long audioDecoderInitializedTimeMs;
    long audioDecoderInitializationDurationMs;

    @i_2
    public AnalyticsRecord(int recordId) {
        this.recordId = recordId;
        this.renderedSuccess = false;

        this.playerExecutionTime = UNSET_VALUE;
        this.renderedFirstFrameTime = UNSET_VALUE;
        this.finishTime = UNSET_VALUE;
        this.retryCount = UNSET_VALUE;
        this.firstPlayPosition = UNSET_VALUE;
        this.lastPlayPosition = UNSET_VALUE;

        this.playerType = null;
        this.seekingCount = 0;
        // Lists start empty rather than null, so the add and last-entry methods use them without
        // null checks.
        this.playedQualityInfoList = new ArrayList<>();
        this.bandwidthInfoList = new ArrayList<>();
        this.seekingBufferingElapsedTimeList = new ArrayList<>();
        this.rebufferingElapsedTimeList = new ArrayList<>();
        this.bufferingStartTime = UNSET_VALUE;
        this.isRecording = true;
        this.retryCause = null;
        this.droppedFrames = 0;

        this.videoDecoderEnabledTimeMs = UNSET_VALUE;
        this.videoDecoderInitializedTimeMs = UNSET_VALUE;
        this.videoDecoderInitializationDurationMs = UNSET_VALUE;

        this.audioDecoderEnabledTimeMs = UNSET_VALUE;
        this.audioDecoderInitializedTimeMs = UNSET_VALUE;
        this.audioDecoderInitializationDurationMs = UNSET_VALUE;
    }

    public void addBandwidthInfo(BandwidthInfo bandwidthInfo) {
        // Samples are kept in arrival order; getLastBitrateEstimate reads the last one.
        bandwidthInfoList.add(bandwidthInfo);
    }

    public void addDroppedFrames(int droppedFrames) {
        // Adds across calls; for example, 3 then 5 gives 8.
        this.droppedFrames += droppedFrames;
    }

    public void addPlayedQualityInfo(QualityInfo qualityInfo) {
        // Closes the previous quality segment at the new one's start. If the last entry began at
        // 1000 and the new one starts at 4000, the previous entry gets end time 4000 before the
        // new one is appended.
        if (!playedQualityInfoList.isEmpty()) {
            QualityInfo previousQualityInfo = playedQualityInfoList.get(playedQualityInfoList.size() - 1);
            previousQualityInfo.setEndTime(qualityInfo.startTime);
        }

        playedQualityInfoList.add(qualityInfo);
    }

    public void finish() {
        // Repeated calls return here, so finishTime and the last end time are set only once.
        if (!isRecording) {
            return;
        }
        isRecording = false;

        // Rebuffering is stopped first. Since both stops share bufferingStartTime, any open
        // interval lands in rebufferingElapsedTimeList, and the seeking stop then returns early.
        stopRecordingRebuffering();
        stopRecordingSeekingBuffering();

        finishTime = System.currentTimeMillis();

        // The last quality segment has no successor to close it, so it ends at finishTime.
        if (!playedQualityInfoList.isEmpty()) {
            QualityInfo lastQualityInfo = playedQualityInfoList.get(playedQualityInfoList.size() - 1);
            lastQualityInfo.setEndTime(finishTime);
        }
    }

    public long getAudioDecoderEnabledTimeMs() {
        return audioDecoderEnabledTimeMs;
    }

    public long getAudioDecoderInitializationDurationMs() {
        return audioDecoderInitializationDurationMs;
    }

    public long getAudioDecoderInitializedTimeMs() {
        return audioDecoderInitializedTimeMs;
    }

    public List<BandwidthInfo> getBandwidthInfoList() {
        return bandwidthInfoList;
    }

    public int getDroppedFrames() {
        return droppedFrames;
    }

    public long getFinishTime() {
        return finishTime;
    }

    public int getFirstPlayPosition() {
        return firstPlayPosition;
    }

    public long getLastBitrateEstimate() {
        // Returns the most recent sample's estimate, or -1 when there are no samples.
        if (!bandwidthInfoList.isEmpty()) {
            BandwidthInfo lastBandwidthInfo = bandwidthInfoList.get(bandwidthInfoList.size() - 1);
            return lastBandwidthInfo.bitrateEstimate;
        }
        return UNSET_VALUE;
    }

    public int getLastPlayPosition() {
        return lastPlayPosition;
    }

    public List<QualityInfo> getPlayedQualityInfoList() {
        return playedQualityInfoList;
    }

    public Player getPlayer() {
        return player;
    }

    public long getPlayerExecutionTime() {
        return playerExecutionTime;
    }

    public String getPlayerType() {
        return playerType;
    }

    public List<Long> getRebufferingElapsedTimeList() {
        return rebufferingElapsedTimeList;
    }

    public int getRecordId() {
        return recordId;
    }

    public long getRenderedFirstFrameTime() {
        return renderedFirstFrameTime;
    }

    public String getRetryCause() {
        return retryCause;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public List<Long> getSeekingBufferingElapsedTimeList() {
        return seekingBufferingElapsedTimeList;
    }

    public int getSeekingCount() {
        return seekingCount;
    }

    public long getVideoDecoderEnabledTimeMs() {
        return videoDecoderEnabledTimeMs;
    }

    public long getVideoDecoderInitializationDurationMs() {
        return videoDecoderInitializationDurationMs;
    }

    public long getVideoDecoderInitializedTimeMs() {
        return videoDecoderInitializedTimeMs;
    }

    public void increaseSeekingCount() {
        seekingCount++;
    }

    public boolean isRenderedSuccess() {
        return renderedSuccess;
    }

    public void markRenderedSuccess() {
        this.renderedSuccess = true;
    }

    public void setAudioDecoderEnabledTimeMs(long timeMs) {
        this.audioDecoderEnabledTimeMs = timeMs;
    }

    public void setAudioDecoderInitializationDurationMs(long durationMs) {
        this.audioDecoderInitializationDurationMs = durationMs;
    }

    public void setAudioDecoderInitializedTimeMs(long timeMs) {
        this.audioDecoderInitializedTimeMs = timeMs;
    }

    public void setBasePlayerInfo(String playerType, SourceType sourceType, int retryCount, String retryCause, int firstPlayPosition, boolean live, StorageType storageType) {
        this.playerType = playerType;
        this.retryCount = retryCount;
        this.retryCause = retryCause;
        this.firstPlayPosition = firstPlayPosition;
        // Builds the Player from the enum names of the DRM and play-source types derived from
        // sourceType and live. A null storageType becomes a null name rather than a failure.
        this.player = new Player(playerType, File.DrmType.of(sourceType).name(), Player.PlaySourceType.of(live).name(), retryCause, storageType == null ? null : storageType.name());
    }

    public void setLastPlayPosition(int lastPlayPosition) {
        this.lastPlayPosition = lastPlayPosition;
    }

    public void setPlayerExecutionTime(long playerExecutionTime) {
        this.playerExecutionTime = playerExecutionTime;
    }

    public void setRenderedFirstFrameTime(long renderedFirstFrameTime) {
        this.renderedFirstFrameTime = renderedFirstFrameTime;
    }

    public void setVideoDecoderEnabledTimeMs(long timeMs) {
        this.videoDecoderEnabledTimeMs = timeMs;
    }

    public void setVideoDecoderInitializationDurationMs(long durationMs) {
        this.videoDecoderInitializationDurationMs = durationMs;
    }

    public void setVideoDecoderInitializedTimeMs(long timeMs) {
        this.videoDecoderInitializedTimeMs = timeMs;
    }

    public void startRecordingRebuffering() {
        // Both start methods write the same field, so a new start replaces an open interval of
        // either kind.
        bufferingStartTime = System.currentTimeMillis();
    }

    public void startRecordingSeekingBuffering() {
        bufferingStartTime = System.currentTimeMillis();
    }

    public void stopRecordingRebuffering() {
        // With no open interval there is nothing to measure.
        if (bufferingStartTime == UNSET_VALUE) {
            return;
        }

        long currentTime = System.currentTimeMillis();

        // If the clock reads earlier than the start, the interval is dropped. Otherwise, for
        // example, a start at 1000 and a stop at 1350 appends 350. The start is reset to -1 either
        // way.
        if (bufferingStartTime <= currentTime) {
            long elapsed = currentTime - bufferingStartTime;
            rebufferingElapsedTimeList.add(elapsed);
        }

        bufferingStartTime = UNSET_VALUE;
    }

    public void stopRecordingSeekingBuffering() {
        // Same measurement as stopRecordingRebuffering, but appended to
        // seekingBufferingElapsedTimeList.
        if (bufferingStartTime == UNSET_VALUE) {
            return;
        }

        long currentTime = System.currentTimeMillis();

        if (bufferingStartTime <= currentTime) {
            long elapsed = currentTime - bufferingStartTime;
            seekingBufferingElapsedTimeList.add(elapsed);
        }

        bufferingStartTime = UNSET_VALUE;
    }
}
