/*
 * Wraps an ExoPlayer track selection so that, while a target bitrate is set, one fixed track
 * chosen by nearest bitrate replaces the wrapped selection's adaptive choice; with no target,
 * every call goes straight to the wrapped selection. The override state is overrideBitrate plus
 * forcedIndex: updateSelectedTrack computes forcedIndex, and the getSelected* methods then report
 * it. Under override, evaluateQueueSize runs at most once per interval and drops buffered chunks
 * that are worse than the forced track and lie far enough ahead. The nested factory builds
 * selections with another factory, wraps each non-null one and hands the array to a listener.
 */
package app.abr;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.chunk.MediaChunk;
import com.google.android.exoplayer2.source.chunk.MediaChunkIterator;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.util.Clock;
import com.google.android.exoplayer2.util.Util;

import androidx.annotation.Nullable;

import java.util.List;

public class OverrideTrackSelection implements ExoTrackSelection {

    private final static String TAG = "b";

    /**
     * Sentinel checked by hasOverride; passing it to setOverrideBitrate turns the override off and
     * hands control back to the delegate.
     */
    public static final int NO_BITRATE_OVERRIDE = -1;
    public static final int DEFAULT_MIN_DURATION_TO_RETAIN_MS = 5000;
    public static final long DEFAULT_MIN_BUFFER_REEVALUATION_INTERVAL_MS = 2000;

    private final Clock clock;
    /**
     * Kept in microseconds so it compares directly with chunk start times; the constructor
     * multiplies by 1000L so the product is a long, e.g. 5000 ms becomes 5,000,000 us.
     */
    private final long minDurationToRetainUs;
    private final long minBufferReevaluationIntervalMs;
    private final ExoTrackSelection delegate;

    /**
     * Index into the delegate's track list, written only by updateSelectedTrack while an override
     * is active; before that first update it is still 0.
     */
    private int forcedIndex;
    private int overrideBitrate;
    /**
     * C.TIME_UNSET marks that no override evaluation has run yet, so the first one is never
     * throttled.
     */
    private long lastEvaluationTimeMs;

    public OverrideTrackSelection(
            ExoTrackSelection delegate,
            int minDurationToRetainAfterDiscardMs,
            long minBufferReevaluationIntervalMs
    ) {
        this.delegate = delegate;
        this.minDurationToRetainUs = minDurationToRetainAfterDiscardMs * 1000L;
        this.minBufferReevaluationIntervalMs = minBufferReevaluationIntervalMs;
        this.overrideBitrate = NO_BITRATE_OVERRIDE;
        this.lastEvaluationTimeMs = C.TIME_UNSET;
        this.clock = Clock.DEFAULT;
    }

    /**
     * Any value other than -1 counts as an override, including 0 and other negatives.
     */
    public boolean hasOverride() {
        return overrideBitrate != NO_BITRATE_OVERRIDE;
    }

    public void setOverrideBitrate(int bitrate) {
        this.overrideBitrate = bitrate;
    }

    @Override
    public void updateSelectedTrack(long playbackPositionUs, long bufferedDurationUs, long durationUs, List<? extends MediaChunk> queue, MediaChunkIterator[] mediaChunkIterators) {
        // While overridden the delegate's own updateSelectedTrack is not called, so its adaptive
        // state does not advance.
        if (hasOverride()) {
            // Pick the track whose bitrate is closest to the override
            int forcedVideoIndex = 0;
            // The strict < keeps the lowest index among equally close tracks; e.g. bitrates 500k,
            // 1000k, 2000k with target 1200k give differences 700k, 200k, 800k, so index 1 wins.
            int minDiff = Integer.MAX_VALUE;
            for (int i = 0; i < delegate.length(); i++) {
                if (Math.abs(delegate.getFormat(i).bitrate - overrideBitrate) < minDiff) {
                    minDiff = Math.abs(delegate.getFormat(i).bitrate - overrideBitrate);
                    forcedVideoIndex = i;
                }
            }
            this.forcedIndex = forcedVideoIndex;
        } else {
            delegate.updateSelectedTrack(playbackPositionUs, bufferedDurationUs, durationUs, queue, mediaChunkIterators);
        }
    }

    @Override
    public void onDiscontinuity() {
        ExoTrackSelection.super.onDiscontinuity();
    }

    @Override
    public void enable() {
        delegate.enable();
    }

    @Override
    public int evaluateQueueSize(long playbackPositionUs, List<? extends MediaChunk> queue) {

        if (hasOverride()) {
            long nowMs = clock.elapsedRealtime();
            // Throttle: with a 2000 ms interval, an evaluation at 10,000 ms means a call at 11,500
            // ms keeps the whole queue untouched.
            if (lastEvaluationTimeMs != C.TIME_UNSET && nowMs - lastEvaluationTimeMs < minBufferReevaluationIntervalMs) {
                return queue.size();
            }


            // The timestamp is set before the empty check, so even an empty-queue evaluation
            // restarts the interval.
            lastEvaluationTimeMs = nowMs;
            if (queue.isEmpty()) {
                return 0;
            }
            int queueSize = queue.size();
            // Buffer ahead is measured to the start of the last chunk at speed 1.0; if it is below
            // the retain minimum, nothing is discarded.
            long bufferedDurationUs = Util.getPlayoutDurationForMediaDuration(queue.get(queueSize - 1).startTimeUs - playbackPositionUs, 1.0f);
            if (bufferedDurationUs < minDurationToRetainUs) {
                return queueSize;
            }

            // Because an override is active, this is forcedIndex, so chunks are judged against the
            // forced track.
            int idealSelectedIndex = getSelectedIndex();
            Format idealFormat = getFormat(idealSelectedIndex);
            // Returns the index of the first chunk starting at least the retain minimum ahead that
            // is lower in both bitrate and height, so it and all later chunks are dropped; e.g.
            // with 5 s minimum and chunks 2 s, 6 s, 10 s ahead where the 6 s chunk is lower, the
            // result is 1.
            for (int i = 0; i < queueSize; i++) {
                MediaChunk nextChunk = queue.get(i);
                Format nextFormat = nextChunk.trackFormat;
                long durationBeforeThisChunkUs = Util.getPlayoutDurationForMediaDuration(nextChunk.startTimeUs - playbackPositionUs, 1.0f);
                if (durationBeforeThisChunkUs >= minDurationToRetainUs
                        && nextFormat.bitrate < idealFormat.bitrate
                        && nextFormat.height < idealFormat.height) {
                    return i;
                }
            }
            return queueSize;
        }
        return delegate.evaluateQueueSize(playbackPositionUs, queue);
    }

    @Override
    public int getType() {
        return delegate.getType();
    }

    @Override
    public int length() {
        return delegate.length();
    }

    @Override
    public Format getFormat(int index) {
        return delegate.getFormat(index);
    }

    @Override
    public int getIndexInTrackGroup(int index) {
        return delegate.getIndexInTrackGroup(index);
    }

    @Override
    public TrackGroup getTrackGroup() {
        return delegate.getTrackGroup();
    }

    @Override
    public int indexOf(int indexInTrackGroup) {
        return delegate.indexOf(indexInTrackGroup);
    }

    @Override
    public int indexOf(Format format) {
        return delegate.indexOf(format);
    }

    /**
     * Under override the format comes from forcedIndex, matching getSelectedIndex.
     */
    @Override
    public Format getSelectedFormat() {
        if (hasOverride()) {
            return delegate.getFormat(forcedIndex);
        }
        return delegate.getSelectedFormat();
    }

    @Override
    public int getSelectedIndex() {
        if (hasOverride()) {
            return this.forcedIndex;
        }
        return this.delegate.getSelectedIndex();
    }

    @Override
    public int getSelectedIndexInTrackGroup() {
        if (hasOverride()) {
            return delegate.getIndexInTrackGroup(getSelectedIndex());
        }
        return delegate.getSelectedIndexInTrackGroup();
    }

    @Override
    public int getSelectionReason() {
        return delegate.getSelectionReason();
    }

    @Nullable
    @Override
    public Object getSelectionData() {
        return delegate.getSelectionData();
    }

    @Override
    public boolean blacklist(int index, long blacklistDurationMs) {
        return delegate.blacklist(index, blacklistDurationMs);
    }

    @Override
    public boolean isBlacklisted(int index, long nowMs) {
        return delegate.isBlacklisted(index, nowMs);
    }

    @Override
    public void onPlaybackSpeed(float playbackSpeed) {
        delegate.onPlaybackSpeed(playbackSpeed);
    }

    @Override
    public void disable() {
        delegate.disable();
    }

    /**
     * Decorates another factory so every selection it creates is wrapped with the retain and
     * reevaluation settings given here.
     */
    public static final class OverrideTrackSelectionFactory implements ExoTrackSelection.Factory {
        private final ExoTrackSelection.Factory factory;
        private final long minBufferReevaluationIntervalMs;
        private final int minDurationToRetainMs;
        private OverrideListener listener;

        public OverrideTrackSelectionFactory(ExoTrackSelection.Factory factory) {
            this(factory, DEFAULT_MIN_DURATION_TO_RETAIN_MS, DEFAULT_MIN_BUFFER_REEVALUATION_INTERVAL_MS);
        }

        public OverrideTrackSelectionFactory(
                ExoTrackSelection.Factory adaptiveTrackSelectionFactory,
                int minDurationToRetainAfterDiscardMs,
                long minBufferReevaluationIntervalMs
        ) {
            this.factory = adaptiveTrackSelectionFactory;
            this.minDurationToRetainMs = minDurationToRetainAfterDiscardMs;
            this.minBufferReevaluationIntervalMs = minBufferReevaluationIntervalMs;
        }

        public ExoTrackSelection wrap(ExoTrackSelection delegate) {
            // Each wrapper starts with no override; a listener must set one afterwards.
            return new OverrideTrackSelection(delegate, minDurationToRetainMs, minBufferReevaluationIntervalMs);
        }

        public OverrideTrackSelectionFactory setListener(OverrideListener listener) {
            this.listener = listener;
            return this;
        }

        @Override
        public ExoTrackSelection[] createTrackSelections(Definition[] definitions, BandwidthMeter bandwidthMeter, MediaSource.MediaPeriodId mediaPeriodId, Timeline timeline) {
            ExoTrackSelection[] selections = factory.createTrackSelections(definitions, bandwidthMeter, mediaPeriodId, timeline);
            if (selections == null) {
                return null;
            }

            // Null entries, for renderers without a selection, stay null; the others are replaced
            // in place in the array returned by the wrapped factory.
            for (int i = 0; i < selections.length; i++) {
                ExoTrackSelection selection = selections[i];
                if (selection != null) {
                    selections[i] = wrap(selection);
                }
            }

            // The listener sees the array after wrapping, so it receives the
            // OverrideTrackSelection instances, not the originals.
            if (this.listener != null) {
                listener.onSelectionsCreated(selections, definitions);
            }
            return selections;
        }
    }

    /**
     * Callback fired once per createTrackSelections call that returns a non-null array.
     */
    public interface OverrideListener {
        void onSelectionsCreated(ExoTrackSelection[] selections, ExoTrackSelection.Definition[] definitions);
    }
}
