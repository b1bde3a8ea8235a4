/*
 * Base of every player. The constructor copies the start quality, speed and position out of
 * PlaybackInfo and registers a fresh analytics record before any subclass code runs. Subclasses
 * then feed media player events into setPlayerState and handleBuffering, which drop repeats,
 * update the record and fan out to listeners through eventDispatcher. The buffering type is fixed
 * when buffering starts and reused when it ends, so each start and end event agree in type. The
 * position helpers shrink the seekable range of a partly downloaded file to the share of its bytes
 * that is on disk.
 */
package com.nhn.android.navertv.base.player.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.nhn.android.navertv.base.constants.PlaySpeed;
import com.nhn.android.navertv.base.db.entity.DownloadEntity;
import com.nhn.android.navertv.base.player.PlaybackInfo;
import com.nhn.android.navertv.base.player.analytics.AnalyticsRecord;
import com.nhn.android.navertv.base.player.analytics.PlayerAnalytics;
import com.nhn.android.navertv.base.player.constants.PlayerState;
import com.nhn.android.navertv.base.player.constants.SourceType;
import com.nhn.android.navertv.base.player.error.PlayerException;
import com.nhn.android.navertv.base.player.player.jetplayer.tracksource.TrackSource;
import com.nhn.android.navertv.base.ui.model.my.constants.Quality;

import java.io.File;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * What every player shares: its state, its listeners, the playback info it was built from, and
 * the analytics record of this playback. Subclasses drive the actual media player and report
 * through {@link #setPlayerState}, {@link #handleBuffering} and {@link #eventDispatcher}.
 */
public abstract class BasePlayer implements Player {

    private final Context context;

    /**
     * Set once from the PlaybackInfo passed to the constructor; sourceType, trackSource and
     * playerAnalytics are read from it at construction and kept in final fields.
     */
    protected final PlaybackInfo playbackInfo;
    protected final SourceType sourceType;
    protected final TrackSource<?> trackSource;
    protected final PlayerAnalytics playerAnalytics;
    protected final AnalyticsRecord record;
    protected final PlayerEventDispatcher eventDispatcher = new PlayerEventDispatcher();
    /** Events of the media player's components (bandwidth meter, media source) arrive here. */
    protected final Handler internalHandler = new Handler(Looper.getMainLooper());

    /**
     * Starts at the PlaybackInfo start position; subclasses move it, and finishAnalyticsRecording
     * writes it as the last position.
     */
    protected int currentTimeToSec;
    /**
     * Both are read only when buffering starts; handleBuffering clears isSeeking whenever any
     * buffering ends, FIRST and RE included.
     */
    protected boolean renderedFirstFrame = false;
    protected boolean isSeeking = false;
    /**
     * playbackQuality starts at the requested start quality, while streamQuality stays NONE until
     * a subclass sets it.
     */
    protected Quality playbackQuality;
    protected Quality streamQuality = Quality.NONE;
    protected PlaySpeed playbackSpeed;

    private PlayerState playerState = PlayerState.IDLE;
    private boolean isBuffering = false;
    /**
     * Wall-clock start of the current buffering, used for the duration sent when it ends.
     */
    private long bufferingStartTimeMs;
    /**
     * Starts as FIRST and is overwritten only when buffering starts, so the end event reuses the
     * type chosen at its start.
     */
    @BufferingType private int bufferingTypeInProgress = BUFFERING_TYPE_FIRST;

    /**
     * The PlaybackInfo must be non-null and carry a PlayerAnalytics, since both are dereferenced
     * here.
     */
    protected BasePlayer(Context context, PlaybackInfo playbackInfo) {
        this.context = context;
        this.playbackInfo = playbackInfo;
        this.sourceType = playbackInfo.getSourceType();
        this.trackSource = playbackInfo.getTrackSource();
        this.playerAnalytics = playbackInfo.getPlayerAnalytics();
        this.playbackQuality = playbackInfo.getStartQuality();
        this.playbackSpeed = playbackInfo.getStartPlaySpeed();
        this.currentTimeToSec = playbackInfo.getStartPositionSec();

        // Each player instance is one record of the playback's analytics; a retry adds another.
        record = new AnalyticsRecord(playerAnalytics.getRecords().size());
        record.setBasePlayerInfo(getClass().getSimpleName(), sourceType, playbackInfo.getRetryCount(),
                playbackInfo.getRetryCause(), currentTimeToSec, false, null);
        // Execution time is wall-clock milliseconds when the player object is built, not when it
        // starts playing.
        record.setPlayerExecutionTime(System.currentTimeMillis());
        playerAnalytics.addRecord(record);
    }

    protected Context getContext() {
        return context;
    }

    /* ============================================ State ============================================ */

    @Override
    public PlayerState getPlayerState() {
        return playerState;
    }

    /**
     * A released player keeps that state. Listeners hear only real changes.
     */
    protected void setPlayerState(PlayerState newState) {
        // Once the player is released, even a change back to IDLE is dropped, so setPlayerState
        // reports nothing after release.
        if (playerState == newState || playerState.isReleased()) {
            return;
        }
        // Listeners are told only after the field is set, so a listener that calls getPlayerState
        // sees the new state.
        playerState = newState;
        eventDispatcher.dispatchPlayerStateChanged(newState);
    }

    @Override
    public boolean isPlayableState() {
        return playerState.isPlayableState();
    }

    @Override
    public boolean isPlaying() {
        return playerState.isPlaying();
    }

    @Override
    public boolean isEnded() {
        return playerState.isEnded();
    }

    @Override
    public boolean isBuffering() {
        return isBuffering;
    }

    /**
     * Buffering before the first frame is FIRST, after a seek SEEK, otherwise RE. When it ends,
     * listeners get how long it lasted and a seek is over.
     */
    protected void handleBuffering(boolean buffering) {
        // A repeated report of the same buffering state is dropped, so listeners see start and end
        // events strictly alternate.
        if (isBuffering == buffering) {
            return;
        }
        isBuffering = buffering;

        if (buffering) {
            // Example: a seek after the first frame, with isSeeking set, gives SEEK; the same seek
            // before the first frame still gives FIRST, because the first-frame check comes first.
            bufferingTypeInProgress = !renderedFirstFrame ? BUFFERING_TYPE_FIRST
                    : isSeeking ? BUFFERING_TYPE_SEEK : BUFFERING_TYPE_RE;
        }
        @BufferingType int bufferingType = bufferingTypeInProgress;

        if (buffering) {
            bufferingStartTimeMs = System.currentTimeMillis();
            // FIRST buffering starts no record timer and stops none; only SEEK and RE are timed in
            // the record.
            if (bufferingType == BUFFERING_TYPE_SEEK) {
                record.startRecordingSeekingBuffering();
            } else if (bufferingType == BUFFERING_TYPE_RE) {
                record.startRecordingRebuffering();
            }
            // The start event always carries 0 as its duration.
            eventDispatcher.dispatchBufferingStateChanged(bufferingType, true, 0);
        } else {
            if (bufferingType == BUFFERING_TYPE_SEEK) {
                record.stopRecordingSeekingBuffering();
            } else if (bufferingType == BUFFERING_TYPE_RE) {
                record.stopRecordingRebuffering();
            }
            // Cleared after any buffering ends, so a later stall without a new seek counts as RE.
            isSeeking = false;
            // Example: buffering that started at 10,000 ms and ends at 12,500 ms sends listeners a
            // duration of 2,500.
            eventDispatcher.dispatchBufferingStateChanged(bufferingType, false, System.currentTimeMillis() - bufferingStartTimeMs);
        }
    }

    /* ============================================ Positions ============================================ */

    /**
     * The whole running time, except for a download that is not complete: only the part already
     * on disk, in proportion to the file's size.
     */
    @Override
    public int getSeekableMaxPositionSec() {
        int runningTimeSec = getRunningTimeToSec();
        DownloadEntity downloadEntity = playbackInfo.getDownloadEntity();
        // Streams, a missing entity, a finished download and an unknown size of 0 or less all get
        // the whole running time; the size check also keeps the division below from dividing by
        // zero.
        if (!sourceType.isFile() || downloadEntity == null || downloadEntity.isVideoCompleted()
                || downloadEntity.getVideoSize() <= 0) {
            return runningTimeSec;
        }
        // File.length() gives 0 for a missing file, which makes the seekable end 0.
        long downloadedBytes = new File(downloadEntity.getVideoPath()).length();
        // Example: a 600 s running time with 300 of 1,200 bytes on disk gives 600 × 0.25 = 150.
        // The cap at 1.0 keeps a file larger than its recorded size from going past 600, and the
        // cast drops any fraction.
        return (int) (runningTimeSec * Math.min(1.0, (double) downloadedBytes / downloadEntity.getVideoSize()));
    }

    /**
     * The position has reached the last second of the stream.
     */
    protected boolean isReachedEof() {
        int runningTimeSec = getRunningTimeToSec();
        // A running time of 0 or less never counts as the end; otherwise, with a 120 s running
        // time, a position of 119 s already counts.
        return runningTimeSec > 0 && getCurrentPlayTimeToSec() >= runningTimeSec - 1;
    }

    /**
     * A download that is not complete is played up to the end of what is on disk.
     */
    protected boolean isReachedEndOfNotCompletedFile() {
        DownloadEntity downloadEntity = playbackInfo.getDownloadEntity();
        // Only a partial file download can end early here; every other source answers false.
        if (!sourceType.isFile() || downloadEntity == null || downloadEntity.isVideoCompleted()) {
            return false;
        }
        // Example: with 150 s seekable, a position of 149 s counts as the end; an unknown video
        // size makes this the last second of the whole running time.
        return getCurrentPlayTimeToSec() >= getSeekableMaxPositionSec() - 1;
    }

    /* ============================================ Playback settings ============================================ */

    @Override
    public PlaySpeed getPlaybackSpeed() {
        return playbackSpeed;
    }

    @Override
    public Quality getPlaybackQuality() {
        return playbackQuality;
    }

    @Override
    public Quality getStreamQuality() {
        return streamQuality;
    }

    /* ============================================ Analytics ============================================ */

    @Override
    public PlayerAnalytics getPlayerAnalytics() {
        return playerAnalytics;
    }

    /**
     * Closes this player's record with the last position; later calls change nothing.
     */
    protected void finishAnalyticsRecording() {
        // The last position is written only while the record still reports that it is recording;
        // finish runs either way.
        if (record.isRecording()) {
            record.setLastPlayPosition(currentTimeToSec);
        }
        record.finish();
    }

    /* ============================================ Listeners ============================================ */

    @Override
    public void addPlayerEventListener(PlayerEventListener eventListener) {
        eventDispatcher.addListener(eventListener);
    }

    @Override
    public void removePlayerEventListener(PlayerEventListener eventListener) {
        eventDispatcher.removeListener(eventListener);
    }

    /**
     * Sends each event to every listener, in the order they were added.
     */
    protected static final class PlayerEventDispatcher {
        /**
         * Copy-on-write, so a listener may add or remove listeners, itself included, while an
         * event is being sent; each dispatch walks a snapshot, so a listener removed during it
         * still gets that one event.
         */
        private final CopyOnWriteArrayList<PlayerEventListener> listeners = new CopyOnWriteArrayList<>();

        /**
         * Null is ignored, and a listener already present is not added twice, so it gets each
         * event once.
         */
        void addListener(PlayerEventListener listener) {
            if (listener != null) {
                listeners.addIfAbsent(listener);
            }
        }

        void removeListener(PlayerEventListener listener) {
            // Removing a listener that is not present does nothing.
            listeners.remove(listener);
        }

        public void clearListeners() {
            listeners.clear();
        }

        /**
         * Every dispatch calls the listeners on the caller's thread with no handler hop; a
         * listener that throws stops the rest from hearing that event.
         */
        public void dispatchPlayerStateChanged(PlayerState playerState) {
            for (PlayerEventListener listener : listeners) {
                listener.onPlayerStateChanged(playerState);
            }
        }

        public void dispatchError(PlayerException e) {
            for (PlayerEventListener listener : listeners) {
                listener.onError(e);
            }
        }

        public void dispatchBufferingStateChanged(@BufferingType int bufferingType, boolean isBuffering, long durationMs) {
            for (PlayerEventListener listener : listeners) {
                listener.onBufferingStateChanged(bufferingType, isBuffering, durationMs);
            }
        }

        public void dispatchSeekProceed(int fromPositionSec, int toPositionSec) {
            for (PlayerEventListener listener : listeners) {
                listener.onSeekProceed(fromPositionSec, toPositionSec);
            }
        }

        public void dispatchVideoSizeChanged(int width, int height, float pixelWidthHeightRatio) {
            for (PlayerEventListener listener : listeners) {
                listener.onVideoSizeChanged(width, height, pixelWidthHeightRatio);
            }
        }

        public void dispatchRenderedFirstFrame(int playTimeSec, long elapsedTimeMs) {
            for (PlayerEventListener listener : listeners) {
                listener.onRenderedFirstFrame(playTimeSec, elapsedTimeMs);
            }
        }

        public void dispatchTrackSourcePrepared(String videoUrl, String subtitleUrl) {
            for (PlayerEventListener listener : listeners) {
                listener.onTrackSourcePrepared(videoUrl, subtitleUrl);
            }
        }

        public void dispatchStreamQualityChanged(Quality quality) {
            for (PlayerEventListener listener : listeners) {
                listener.onStreamQualityChanged(quality);
            }
        }
    }
}
