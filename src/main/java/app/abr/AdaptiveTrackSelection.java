/*
 * Chooses which format of a track group to load during adaptive streaming. The factory carries
 * millisecond tuning values into each new selection, which converts most of them to microseconds.
 * Each updateSelectedTrack call first records chunk gaps and playback jumps as instability. It
 * then picks the highest format the bandwidth estimate affords and finally holds that choice or
 * moves it using the buffered duration, a stabilization window and per-index buffer thresholds.
 * evaluateQueueSize then trims queued chunks against the chosen index, and the shared clock stamps
 * every time value in milliseconds.
 */
package app.abr;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.chunk.MediaChunk;
import com.google.android.exoplayer2.source.chunk.MediaChunkIterator;
import com.google.android.exoplayer2.trackselection.BaseTrackSelection;
import com.google.android.exoplayer2.trackselection.FixedTrackSelection;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.util.Clock;
import com.google.android.exoplayer2.util.Util;

import androidx.annotation.Nullable;

import java.util.List;

/**
 * Adaptive selection that picks a track from bandwidth, then holds or adjusts the switch using
 * buffer level, live-edge distance and recent instability. Index 0 is the highest-bitrate format
 * and higher indices have lower bitrates, as BaseTrackSelection sorts them.
 */
public class AdaptiveTrackSelection extends BaseTrackSelection {
    private static final String TAG = "a";

    /**
     * Holds the tuning values given in milliseconds. Each selection it creates converts them to
     * microseconds.
     */
    public static final class AdaptiveTrackSelectionFactory implements ExoTrackSelection.Factory {
        /**
         * Stored exactly as given in milliseconds; the two fractions and the clock pass unchanged
         * to every selection this factory builds.
         */
        private final int minReservoirMs;
        private final int maxReservoirMs;
        private final int minQualityIncreaseDurationMs;
        private final int maxQualityDecreaseDurationMs;
        private final int trackStabilizationTimeMs;
        private final int minRetainAfterDiscardMs;
        private final float bandwidthFraction;
        private final float liveEdgeBufferFraction;
        /**
         * The selection keeps this one in milliseconds too, because it is compared directly with
         * differences of clock.elapsedRealtime.
         */
        private final long minBufferReevaluationIntervalMs;
        /**
         * The same clock instance goes to every selection created here, so all their time stamps
         * come from one source.
         */
        private final Clock clock;

        /**
         * Uses every default, with Clock.DEFAULT as the time source.
         */
        public AdaptiveTrackSelectionFactory() {
            this(DEFAULT_MIN_BUFFER_MS, DEFAULT_MAX_BUFFER_MS,
                    DEFAULT_MIN_DURATION_FOR_QUALITY_INCREASE_MS,
                    DEFAULT_MAX_DURATION_FOR_QUALITY_DECREASE_MS,
                    DEFAULT_TRACK_STABILIZATION_TIME_MS,
                    DEFAULT_MIN_DURATION_TO_RETAIN_AFTER_DISCARD_MS,
                    DEFAULT_BANDWIDTH_FRACTION,
                    DEFAULT_BUFFERED_FRACTION_TO_LIVE_EDGE,
                    DEFAULT_MIN_TIME_BETWEEN_BUFFER_REEVALUATION_MS,
                    Clock.DEFAULT);
        }

        /**
         * Overrides only the buffer range that initBufferThresholds spreads across the track
         * indices; every other value is a default.
         */
        public AdaptiveTrackSelectionFactory(int minReservoirMs, int maxReservoirMs) {
            this(minReservoirMs, maxReservoirMs,
                    DEFAULT_MIN_DURATION_FOR_QUALITY_INCREASE_MS,
                    DEFAULT_MAX_DURATION_FOR_QUALITY_DECREASE_MS,
                    DEFAULT_TRACK_STABILIZATION_TIME_MS,
                    DEFAULT_MIN_DURATION_TO_RETAIN_AFTER_DISCARD_MS,
                    DEFAULT_BANDWIDTH_FRACTION,
                    DEFAULT_BUFFERED_FRACTION_TO_LIVE_EDGE,
                    DEFAULT_MIN_TIME_BETWEEN_BUFFER_REEVALUATION_MS,
                    Clock.DEFAULT);
        }

        /**
         * Keeps the default live-edge fraction, re-evaluation interval and clock.
         */
        public AdaptiveTrackSelectionFactory(
                int minReservoirMs,
                int maxReservoirMs,
                int minQualityIncreaseDurationMs,
                int maxQualityDecreaseDurationMs,
                int trackStabilizationTimeMs,
                int minRetainAfterDiscardMs,
                float bandwidthFraction) {
            this(minReservoirMs, maxReservoirMs,
                    minQualityIncreaseDurationMs, maxQualityDecreaseDurationMs,
                    trackStabilizationTimeMs, minRetainAfterDiscardMs,
                    bandwidthFraction,
                    DEFAULT_BUFFERED_FRACTION_TO_LIVE_EDGE,
                    DEFAULT_MIN_TIME_BETWEEN_BUFFER_REEVALUATION_MS,
                    Clock.DEFAULT);
        }

        /**
         * Only stores the values; no range checks are made here, so they reach the selection as
         * given.
         */
        public AdaptiveTrackSelectionFactory(
                int minReservoirMs,
                int maxReservoirMs,
                int minQualityIncreaseDurationMs,
                int maxQualityDecreaseDurationMs,
                int trackStabilizationTimeMs,
                int minRetainAfterDiscardMs,
                float bandwidthFraction,
                float liveEdgeBufferFraction,
                long minBufferReevaluationIntervalMs,
                Clock clock) {
            this.minReservoirMs = minReservoirMs;
            this.maxReservoirMs = maxReservoirMs;
            this.minQualityIncreaseDurationMs = minQualityIncreaseDurationMs;
            this.maxQualityDecreaseDurationMs = maxQualityDecreaseDurationMs;
            this.trackStabilizationTimeMs = trackStabilizationTimeMs;
            this.minRetainAfterDiscardMs = minRetainAfterDiscardMs;
            this.bandwidthFraction = bandwidthFraction;
            this.liveEdgeBufferFraction = liveEdgeBufferFraction;
            this.minBufferReevaluationIntervalMs = minBufferReevaluationIntervalMs;
            this.clock = clock;
        }

        /**
         * Builds a fresh selection on every call, so two groups share only the bandwidth meter
         * passed in and this factory's clock.
         */
        public ExoTrackSelection createTrackSelection(TrackGroup group, BandwidthMeter bandwidthMeter, int... tracks) {
            return new AdaptiveTrackSelection(
                    group,
                    tracks,
                    bandwidthMeter,
                    minReservoirMs,
                    maxReservoirMs,
                    minQualityIncreaseDurationMs,
                    maxQualityDecreaseDurationMs,
                    trackStabilizationTimeMs,
                    minRetainAfterDiscardMs,
                    bandwidthFraction,
                    liveEdgeBufferFraction,
                    minBufferReevaluationIntervalMs,
                    clock);
        }

        /**
         * The result has one slot per definition, in the same order, so callers can index it by
         * renderer position.
         */
        @Override
        public ExoTrackSelection[] createTrackSelections(Definition[] definitions, BandwidthMeter bandwidthMeter, MediaSource.MediaPeriodId mediaPeriodId, Timeline timeline) {
            ExoTrackSelection[] selections = new ExoTrackSelection[definitions.length];
            for (int i = 0; i < definitions.length; i++) {
                Definition definition = definitions[i];
                if (definition != null) {
                    // A group with a single track has nothing to adapt, so it gets a
                    // FixedTrackSelection. Null definitions leave a null slot in the result.
                    selections[i] = definition.tracks.length > 1
                            ? createTrackSelection(definition.group, bandwidthMeter, definition.tracks)
                            : new FixedTrackSelection(definition.group, definition.tracks[0], definition.type);
                }
            }
            return selections;
        }
    }


    /**
     * Default buffer range in milliseconds. After conversion, the lowest-bitrate index gets a
     * threshold of 2,500,000 us and the highest-bitrate index gets 60,000,000 us.
     */
    public static final int DEFAULT_MIN_BUFFER_MS = 2500;
    public static final int DEFAULT_MAX_BUFFER_MS = 60_000;
    /**
     * Buffer needed before moving to a higher bitrate, unless less than this is available near the
     * live edge.
     */
    public static final int DEFAULT_MIN_DURATION_FOR_QUALITY_INCREASE_MS = 20_000;
    /**
     * With buffer thresholds off, a down-switch is held while at least this much is buffered.
     */
    public static final int DEFAULT_MAX_DURATION_FOR_QUALITY_DECREASE_MS = 15_000;
    /**
     * evaluateQueueSize keeps every chunk that starts less than this far ahead of playback, in
     * playout time.
     */
    public static final int DEFAULT_MIN_DURATION_TO_RETAIN_AFTER_DISCARD_MS = 20_000;
    /**
     * Share of the bandwidth estimate that determineIdealIndex treats as usable.
     */
    public static final float DEFAULT_BANDWIDTH_FRACTION = 0.75f;
    /**
     * Share of the available duration that an up-switch needs when less than the full requirement
     * is available.
     */
    public static final float DEFAULT_BUFFERED_FRACTION_TO_LIVE_EDGE = 0.75f;

    /**
     * Window after instability or an up-switch during which selectBufferBasedIndex keeps the
     * current track.
     */
    public static final int DEFAULT_TRACK_STABILIZATION_TIME_MS = 3000;
    /**
     * Slack, in microseconds, allowed between the playback advance and the elapsed wall-clock time
     * before updateChunkTimings treats a forward jump as instability.
     */
    private static final long MIN_SWITCH_INTERVAL_US = 5_000_000L;
    /**
     * Minimum gap between full queue evaluations and between buffer snapshots.
     */
    public static final long DEFAULT_MIN_TIME_BETWEEN_BUFFER_REEVALUATION_MS = 2000L;

    private final BandwidthMeter bandwidthMeter;
    private final long minBufferUs;
    private final long maxBufferUs;
    private final long minQualityIncreaseDurationUs;
    private final long maxQualityDecreaseDurationUs;
    private final long trackStabilizationTimeUs;
    private final long minRetainDurationUs;
    private final float bandwidthFraction;
    private final float liveEdgeBufferFraction;
    private final long minBufferReevaluationIntervalMs;
    private final Clock clock;

    /**
     * Set by onPlaybackSpeed; scales format bitrates in determineIdealIndex and turns media
     * durations into playout durations in evaluateQueueSize.
     */
    private float playbackSpeed;
    /**
     * Index into the sorted formats, so 0 is always the highest bitrate.
     */
    private int selectedIndex;
    /**
     * Starts as SELECTION_REASON_INITIAL and becomes SELECTION_REASON_ADAPTIVE on the first real
     * switch; no code sets it back.
     */
    private int selectionReason;
    /**
     * Time of the last full evaluateQueueSize run; C.TIME_UNSET turns the throttle off for the
     * next call.
     */
    private long lastEvaluationTimeMs;
    /**
     * One threshold per index, in microseconds. Index 0 gets maxBufferUs and the last index gets
     * minBufferUs. This array is used only while useBufferThresholds is true.
     */
    private long[] bufferThresholdsUs;
    /**
     * Last time updateChunkTimings saw a chunk gap or a forward jump.
     */
    private long lastUnstableTimeMs;
    /**
     * End of the first chunk seen on the previous update, compared with the start of the next
     * chunk seen.
     */
    private long lastChunkEndTimeUs;
    /**
     * Set only when a switch raises the bitrate; starts the stabilization window.
     */
    private long lastBitrateIncreaseTimeMs;
    /**
     * Buffered duration saved at most once per re-evaluation interval; selectBufferBasedIndex
     * compares the current buffer against it.
     */
    private long bufferedDurationAtReevaluationUs;
    /**
     * Previous position and wall-clock time, which updateChunkTimings uses together to detect
     * forward jumps.
     */
    private long lastPlaybackPositionUs;
    private long lastUpdateTimeMs;
    private long lastReevaluationTimeMs;
    /**
     * Cleared by initBufferThresholds when the formats have no bitrate spread; down-switches then
     * use maxQualityDecreaseDurationUs instead of thresholds.
     */
    private boolean useBufferThresholds;

    public AdaptiveTrackSelection(
            TrackGroup group,
            int[] tracks,
            BandwidthMeter bandwidthMeter,
            long minBufferMs,
            long maxBufferMs,
            long minQualityIncreaseDurationMs,
            long maxQualityDecreaseDurationMs,
            long trackStabilizationTimeMs,
            long minRetainAfterDiscardMs,
            float bandwidthFraction,
            float liveEdgeBufferFraction,
            long minBufferReevaluationIntervalMs,
            Clock clock
    ) {

        // BaseTrackSelection sorts the formats by descending bitrate and sets length, which
        // determineIdealIndex and initBufferThresholds both read.
        super(group, tracks);
        this.bandwidthMeter = bandwidthMeter;
        // Example: the default 2,500 ms becomes 2,500,000 us. Multiplying by a long keeps large
        // values from overflowing.
        this.minBufferUs = minBufferMs * 1000L;
        this.maxBufferUs = maxBufferMs * 1000L;
        this.minQualityIncreaseDurationUs = minQualityIncreaseDurationMs * 1000L;
        this.maxQualityDecreaseDurationUs = maxQualityDecreaseDurationMs * 1000L;
        this.trackStabilizationTimeUs = trackStabilizationTimeMs * 1000L;
        this.minRetainDurationUs = (minRetainAfterDiscardMs * 1000L);
        this.bandwidthFraction = bandwidthFraction;
        this.liveEdgeBufferFraction = liveEdgeBufferFraction;
        // Left in milliseconds, unlike the buffer values, because it is only compared with clock
        // differences.
        this.minBufferReevaluationIntervalMs = minBufferReevaluationIntervalMs;
        this.clock = clock;
        // Must be set before determineIdealIndex below, which scales bitrates by the playback
        // speed.
        playbackSpeed = 1f;
        selectionReason = C.SELECTION_REASON_INITIAL;
        lastEvaluationTimeMs = C.TIME_UNSET;
        // Long.MIN_VALUE makes determineIdealIndex ignore the blacklist, because no clock time
        // exists yet.
        selectedIndex = determineIdealIndex(Long.MIN_VALUE);
        lastBitrateIncreaseTimeMs = C.TIME_UNSET;
        bufferedDurationAtReevaluationUs = 0;
        lastChunkEndTimeUs = C.TIME_UNSET;
        lastUnstableTimeMs = C.TIME_UNSET;
        lastPlaybackPositionUs = C.TIME_UNSET;
        lastUpdateTimeMs = C.TIME_UNSET;
        lastReevaluationTimeMs = C.TIME_UNSET;
        useBufferThresholds = true;
        // Runs after super, because it reads length and the sorted formats that super sets up.
        initBufferThresholds();
    }

    /**
     * Only the throttle is reset; the selected index, reason and buffer snapshot remain as they
     * were.
     */
    @Override
    public void enable() {
        // Clearing the timestamp lets the first evaluateQueueSize after enabling run without
        // throttling.
        lastEvaluationTimeMs = C.TIME_UNSET;
    }

    /**
     * Returns how many queued chunks to keep. Chunks from the returned index onward are discarded
     * so they can be reloaded at a better quality.
     */
    @Override
    public int evaluateQueueSize(long playbackPositionUs, List<? extends MediaChunk> queue) {

        // Read before the throttle check, so the interval is measured from this call's time.
        long nowMs = clock.elapsedRealtime();
        // Runs at most once per minBufferReevaluationIntervalMs. Returning the full size discards
        // nothing.
        if (lastEvaluationTimeMs != C.TIME_UNSET && nowMs - lastEvaluationTimeMs < minBufferReevaluationIntervalMs) {
            return queue.size();
        }

        // Stamped before the empty check, so an empty queue also starts a new interval.
        lastEvaluationTimeMs = nowMs;
        if (queue.isEmpty()) {
            // An empty queue has nothing to keep or discard.
            return 0;
        }

        // Example: chunks reaching 12 s ahead at speed 1 give 12,000,000 us, below the default
        // 20,000,000, so every chunk is kept.
        int queueSize = queue.size();
        // Measured up to the start of the last chunk, in playout time. At speed 2, 10 s of media
        // gives 5 s of playout.
        long bufferedDurationUs = Util.getPlayoutDurationForMediaDuration(queue.get(queueSize - 1).startTimeUs - playbackPositionUs, playbackSpeed);
        if (bufferedDurationUs < minRetainDurationUs) {
            return queueSize;
        }

        // Uses the index from the latest updateSelectedTrack, so this method gives current results
        // only after that method has run.
        int idealSelectedIndex = getSelectedIndex();
        // The comparison format for the loop; both its bitrate and its height must exceed a
        // chunk's for that chunk to be dropped.
        Format idealFormat = getFormat(idealSelectedIndex);

        // Scans from the oldest chunk, so the first qualifying chunk sets the cut, and every chunk
        // after it is discarded too, even ones at a higher format.
        for (int i = 0; i < queueSize; i++) {
            MediaChunk nextChunk = queue.get(i);
            Format nextFormat = nextChunk.trackFormat;
            long durationBeforeThisChunkUs = Util.getPlayoutDurationForMediaDuration(nextChunk.startTimeUs - playbackPositionUs, playbackSpeed);
            // Only chunks at least minRetainDurationUs ahead are discarded, and only when they are
            // lower than the selected format in both bitrate and height.
            if (durationBeforeThisChunkUs >= minRetainDurationUs
                    && nextFormat.bitrate < idealFormat.bitrate
                    && nextFormat.height < idealFormat.height) {
                return i;
            }
        }

        // No chunk qualified, so the whole queue stays.
        return queueSize;
    }

    /**
     * Selects the bandwidth-ideal index, then may hold the current track. An up-switch waits for
     * enough buffer. A down-switch is either buffer-based or held while the buffer is large.
     */
    @Override
    public void updateSelectedTrack(long playbackPositionUs, long bufferedDurationUs, long availableDurationUs, List<? extends MediaChunk> queue, MediaChunkIterator[] mediaChunkIterators) {
        // One clock reading serves every time comparison in this call, so all of them agree.
        long nowMs = clock.elapsedRealtime();
        // Saved so the final choice can be compared with the track in use before this call.
        int currentIndex = selectedIndex;

        // Runs first so that instability found in this call already blocks a buffer-based switch
        // below.
        updateChunkTimings(nowMs, playbackPositionUs, mediaChunkIterators);
        // A real time is passed here, so blacklisted indices are skipped, unlike in the
        // constructor.
        selectedIndex = determineIdealIndex(nowMs);
        if (selectedIndex == currentIndex) {
            // Takes a buffer snapshot at most once per interval, even when the track does not
            // change.
            if (lastReevaluationTimeMs == C.TIME_UNSET || nowMs - lastReevaluationTimeMs >= minBufferReevaluationIntervalMs) {
                bufferedDurationAtReevaluationUs = bufferedDurationUs;
                lastReevaluationTimeMs = nowMs;
            }
            // Returns before the switch bookkeeping, so the reason and the up-switch time stay
            // unchanged.
            return;
        }

        // A blacklisted current track is never held. The ideal index is taken as is.
        if (!isBlacklisted(currentIndex, nowMs)) {
            // Reached only when the ideal index differs from the current one.
            Format currentFormat = getFormat(currentIndex);
            Format selectedFormat = getFormat(selectedIndex);
            // Example: with nothing live (C.TIME_UNSET), an up-switch needs at least 20 s buffered
            // by default.
            if (selectedFormat.bitrate > currentFormat.bitrate
                    && bufferedDurationUs < minDurationForQualityIncreaseUs(availableDurationUs)) {
                // The up-switch is held back and the current, lower-bitrate track stays.
                selectedIndex = currentIndex;
            } else if (selectedFormat.bitrate < currentFormat.bitrate) {
                // Example: thresholds of 60,000,000, 21,666,666 and 2,500,000 us, current index 0,
                // ideal index 2, 30 s buffered and no instability. selectBufferBasedIndex returns
                // 1, not the ideal 2.
                if (useBufferThresholds) {
                    // The result does not use the ideal index. It depends only on the buffer
                    // level, the thresholds and the blacklist.
                    selectedIndex = selectBufferBasedIndex(nowMs, bufferedDurationUs, currentIndex);
                } else if (bufferedDurationUs >= maxQualityDecreaseDurationUs) {
                    // With thresholds off, a buffer at or above maxQualityDecreaseDurationUs keeps
                    // the current track; below it, the ideal lower index stays selected.
                    selectedIndex = currentIndex;
                }
            }
        }

        // The reason changes only on an actual switch. The timestamp is recorded only when the new
        // bitrate is higher. selectBufferBasedIndex then holds the track for
        // trackStabilizationTimeUs.
        if (selectedIndex != currentIndex) {
            // Once set, getSelectionReason reports this value from then on.
            selectionReason = C.SELECTION_REASON_ADAPTIVE;
            Format currentFormat = getFormat(currentIndex);
            Format selectedFormat = getFormat(selectedIndex);
            if (selectedFormat.bitrate > currentFormat.bitrate) {
                lastBitrateIncreaseTimeMs = nowMs;
            }
        }

        // Runs after selectBufferBasedIndex, so that method compares against the previous snapshot
        // rather than this call's buffer.
        if (lastReevaluationTimeMs == C.TIME_UNSET || nowMs - lastReevaluationTimeMs >= minBufferReevaluationIntervalMs) {
            // Same snapshot rule as the early-return branch, so each path of this method refreshes
            // the snapshot at most once per interval.
            bufferedDurationAtReevaluationUs = bufferedDurationUs;
            lastReevaluationTimeMs = nowMs;
        }
    }

    @Override
    public int getSelectionReason() {
        return selectionReason;
    }

    @Nullable
    @Override
    public Object getSelectionData() {
        // No extra data accompanies a selection.
        return null;
    }

    @Override
    public int getSelectedIndex() {
        return selectedIndex;
    }

    @Override
    public void onPlaybackSpeed(float playbackSpeed) {
        // Takes effect at the next updateSelectedTrack or evaluateQueueSize. The buffer thresholds
        // do not depend on speed and are not rebuilt.
        this.playbackSpeed = playbackSpeed;
    }

    /**
     * Marks the stream unstable when the next chunk does not start where the previous one ended,
     * or when playback jumps forward.
     */
    private void updateChunkTimings(long nowMs, long playbackPositionUs, MediaChunkIterator[] mediaChunkIterators) {

        // Only the first non-empty iterator is checked, and only its first chunk.
        MediaChunkIterator mediaChunkIterator = getFirstNonEmptyIterator(mediaChunkIterators);
        // getFirstNonEmptyIterator already rewound it, so this next() reads that first chunk. For
        // EMPTY it returns false and the chunk check is skipped.
        if (mediaChunkIterator.next()) {
            long chunkStartTimeUs = mediaChunkIterator.getChunkStartTimeUs();
            long chunkEndTimeUs = mediaChunkIterator.getChunkEndTimeUs();

            // A gap between consecutive chunks marks the stream as unstable
            if (lastChunkEndTimeUs != C.TIME_UNSET && lastChunkEndTimeUs != chunkStartTimeUs) {
                lastUnstableTimeMs = nowMs;
            }
            // Stored on every call, the first included, so the next update has something to
            // compare with.
            lastChunkEndTimeUs = chunkEndTimeUs;
            // Rewound again so later readers of this iterator start from its first chunk.
            mediaChunkIterator.reset();
        }

        // Needs one earlier call; the first call only records the position and time.
        if (lastPlaybackPositionUs != C.TIME_UNSET && lastUpdateTimeMs != C.TIME_UNSET) {
            // Example: 1 s elapsed while the position moved 7 s gives 1,000,000 + 5,000,000 <
            // 7,000,000, so the stream is unstable. A backward move gives a negative interval and
            // is never flagged.
            long timePassedUs = (nowMs - lastUpdateTimeMs) * 1000L;
            long intervalUs = playbackPositionUs - lastPlaybackPositionUs;
            // Playback position moved much further than the elapsed wall-clock time
            if (timePassedUs + MIN_SWITCH_INTERVAL_US < intervalUs) {
                lastUnstableTimeMs = nowMs;
            }
        }
        // Updated on every call, so each jump check spans only the time since the previous update.
        lastPlaybackPositionUs = playbackPositionUs;
        lastUpdateTimeMs = nowMs;
    }

    /**
     * Returns the highest-bitrate allowed index that fits the bandwidth. If none fits, it returns
     * the last allowed index, which has the lowest bitrate.
     */
    private int determineIdealIndex(long nowMs) {
        // Read on every call, so the choice follows the meter's latest estimate.
        long bitrateEstimate = bandwidthMeter.getBitrateEstimate();
        // The cast truncates any fraction of a bit per second.
        long effectiveBitrate = (long) (bitrateEstimate * bandwidthFraction);
        // Stays 0 when every index is blacklisted, so the highest-bitrate index is returned then.
        int lowestBitrateNonBlacklistedIndex = 0;
        for (int i = 0; i < length; i++) {
            if (nowMs == Long.MIN_VALUE || !isBlacklisted(i, nowMs)) {
                Format format = getFormat(i);
                // Formats of 1080p and above need more bandwidth headroom
                long encodingBitrateFactor = format.height >= 1080 ? 3L : 2L;
                // Example: 2,000,000 at speed 1.5 becomes 3,000,000, so faster playback needs more
                // bandwidth for the same track.
                long adjustedBitrate = Math.round(format.bitrate * playbackSpeed);

                // Example: an estimate of 10,000,000 at a fraction of 0.75 gives 7,500,000. A
                // 1080p track at 3,000,000 needs 9,000,000 and is skipped. A 720p track at
                // 3,000,000 needs 6,000,000 and is chosen.
                if (adjustedBitrate * encodingBitrateFactor <= effectiveBitrate) {
                    return i;
                } else {
                    // Overwritten by each later allowed index, so it ends at the lowest-bitrate
                    // allowed one.
                    lowestBitrateNonBlacklistedIndex = i;
                }
            }
        }
        return lowestBitrateNonBlacklistedIndex;
    }

    /**
     * Decides a down-switch from the buffer level. The current track is kept during instability,
     * during the stabilization period after an up-switch, before any snapshot exists, and while
     * the buffer is growing.
     */
    private int selectBufferBasedIndex(long nowMs, long bufferedDurationUs, int currentIndex) {
        // Example: with the default 3,000,000 us window, instability 2 s ago gives 2,000,000 <=
        // 3,000,000, so the track is kept.
        if (lastUnstableTimeMs != C.TIME_UNSET
                && (nowMs - lastUnstableTimeMs) * 1000L <= trackStabilizationTimeUs) {
            return currentIndex;
        }

        // Same window, measured from the last switch that raised the bitrate.
        if (lastBitrateIncreaseTimeMs != C.TIME_UNSET
                && (nowMs - lastBitrateIncreaseTimeMs) * 1000L <= trackStabilizationTimeUs) {
            return currentIndex;
        }

        if (lastReevaluationTimeMs == C.TIME_UNSET) {
            return currentIndex;
        }

        // The buffer grew since the last snapshot, so there is no reason to drop quality yet.
        if ((nowMs - lastReevaluationTimeMs) >= minBufferReevaluationIntervalMs && bufferedDurationAtReevaluationUs < bufferedDurationUs) {
            return currentIndex;
        }


        // Any index found below is at least currentIndex; 0 is returned only when no index from
        // currentIndex on is allowed.
        int lowestBitrateNonBlacklistedIndex = 0;
        // Searches only the current index and lower-bitrate ones. It returns the first whose
        // threshold the buffer exceeds.
        for (int i = currentIndex; i < length; i++) {
            if (nowMs == Long.MIN_VALUE || !isBlacklisted(i, nowMs)) {

                // Thresholds fall as the index rises. With thresholds of 60,000,000, 21,666,666
                // and 2,500,000 us, current index 0 and 30 s buffered, index 0 fails and index 1
                // passes, so 1 is returned.
                if (bufferThresholdsUs[i] < bufferedDurationUs) {
                    return i;
                }


                lowestBitrateNonBlacklistedIndex = i;
            }
        }

        // Reached when the buffer is at or below every remaining threshold, which gives the
        // lowest-bitrate allowed index.
        return lowestBitrateNonBlacklistedIndex;
    }

    /**
     * Probes each iterator with next() and rewinds it with reset(), so the caller reads from its
     * first chunk. Returns EMPTY for a null or empty array, or when every iterator is empty.
     */
    private MediaChunkIterator getFirstNonEmptyIterator(
            MediaChunkIterator[] mediaChunkIterators) {
        // A null or empty array behaves like an array of empty iterators.
        if (mediaChunkIterators == null || mediaChunkIterators.length <= 0) {
            return MediaChunkIterator.EMPTY;
        }
        for (MediaChunkIterator iterator : mediaChunkIterators) {
            if (iterator.next()) {
                iterator.reset();
                return iterator;
            }
        }
        // Every iterator was empty, so updateChunkTimings skips its chunk check.
        return MediaChunkIterator.EMPTY;
    }

    /**
     * Maps bitrate linearly onto buffer levels. Example: bitrates of 4,000,000, 2,000,000 and
     * 1,000,000 with the defaults give thresholds of 60,000,000, 21,666,666 and 2,500,000 µs.
     */
    private void initBufferThresholds() {
        // Allocated before the spread check, so the field is never null after construction.
        bufferThresholdsUs = new long[length];
        // Relies on the sort done by super: index 0 has the highest bitrate and the last index the
        // lowest.
        int maxBitrate = getFormat(0).bitrate;
        int minBitrate = getFormat(length - 1).bitrate;
        long bitrateDiff = maxBitrate - minBitrate;
        // Can be zero or negative if the factory was given such values; the division below still
        // runs as long as bitrates differ.
        long bufferDiff = maxBufferUs - minBufferUs;
        // When every track has the same bitrate no slope exists, so buffer-based switching stays
        // off and the array stays all zeros.
        if (bitrateDiff <= 0) {
            useBufferThresholds = false;
            return;
        }
        for (int i = 0; i < length; i++) {
            // The int bitrate difference times the long bufferDiff is computed in long, so it does
            // not overflow. A bitrate midway between min and max gets minBufferUs plus half of
            // bufferDiff.
            bufferThresholdsUs[i] = ((getFormat(i).bitrate - minBitrate) * bufferDiff / bitrateDiff) + minBufferUs;
        }
    }

    /**
     * Near the live edge, less than the full duration may be available. The requirement then
     * becomes that fraction of what is available. Example: 12 s available at 0.75 needs 9 s
     * buffered.
     */
    private long minDurationForQualityIncreaseUs(long availableDurationUs) {
        // C.TIME_UNSET means the available duration is unknown, and the full requirement applies.
        boolean isAvailableDurationTooShort =
                availableDurationUs != C.TIME_UNSET && availableDurationUs <= minQualityIncreaseDurationUs;
        // At exactly minQualityIncreaseDurationUs available the fraction still applies, because
        // the test uses <=.
        return isAvailableDurationTooShort
                ? (long) (availableDurationUs * liveEdgeBufferFraction)
                : minQualityIncreaseDurationUs;
    }
}
