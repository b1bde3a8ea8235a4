/*
 * Mirrors a Cast receiver's state as an ExoPlayer Player. A StatusListener registered on the
 * SessionManager swaps the RemoteMediaClient as sessions start, resume, suspend or end. Its status
 * callbacks run updateInternalState, which copies playback state, play-when-ready, repeat mode,
 * timeline and window index into fields and notifies the EventListener set. Commands go straight
 * to the RemoteMediaClient, and the fields change only when the receiver reports back. Seeks are
 * the exception: they hold a pending window and position until every seek result has arrived.
 */
package com.nhn.android.navertv.base.chromecast.player;

import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.BasePlayer;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.device.DeviceInfo;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.api.PendingResult;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * A Player that plays on a Cast receiver: it follows the receiver's media status through the
 * current CastSession's RemoteMediaClient and sends playback commands to it. The queue is loaded
 * with loadItem(); the Player media item methods that would build a queue from MediaItems are not
 * used with it (the Cast queue is made of MediaQueueItems) and do nothing.
 *
 * A ComposeCastListener set with setComposeCastListener() hears the session, media client and
 * progress events of the current session.
 */
public final class CastPlayer extends BasePlayer {

    /**
     * Interval in ms at which both the status listener and any ComposeCastListener get progress
     * updates.
     */
    private static final long PROGRESS_REPORT_PERIOD_MS = 1000;

    private final SessionManager sessionManager;
    private final CastTimelineTracker timelineTracker;
    /**
     * Scratch Period that seekTo reuses to read a window's uid without allocating.
     */
    private final Timeline.Period period;
    private final StatusListener statusListener;
    /**
     * Copy-on-write, so a listener may add or remove itself while an event loop iterates; the set
     * holds both EventListener and Listener instances.
     */
    private final CopyOnWriteArraySet<Player.EventListener> listeners;

    /**
     * Null whenever no Cast session is attached; every command checks it and, without it, does
     * nothing or returns null.
     */
    @Nullable
    private RemoteMediaClient remoteMediaClient;
    @Nullable
    private SessionAvailabilityListener sessionAvailabilityListener;
    @Nullable
    private ComposeCastListener composeCastListener;

    /**
     * Rebuilt from media status on each update; equals() against the previous timeline decides
     * whether onTimelineChanged fires.
     */
    private CastTimeline currentTimeline;
    private boolean playWhenReady;
    private int playbackState;
    private int repeatMode;
    private int currentWindowIndex;
    /**
     * The last position from the progress listener; getCurrentPosition reads it only when there is
     * no client.
     */
    private long lastReportedPositionMs;
    /**
     * The number of seek requests whose results have not yet returned. While it is above zero,
     * window changes driven by the receiver are not taken over.
     */
    private int pendingSeekCount;
    /**
     * Window and position of the latest seek, reported instead of the receiver's values until
     * pendingSeekCount is back at zero; they are C.INDEX_UNSET and C.TIME_UNSET when no seek is
     * pending.
     */
    private int pendingSeekWindowIndex;
    private long pendingSeekPositionMs;

    public CastPlayer(CastContext castContext) {
        sessionManager = castContext.getSessionManager();
        timelineTracker = new CastTimelineTracker();
        period = new Timeline.Period();
        statusListener = new StatusListener();
        listeners = new CopyOnWriteArraySet<>();
        currentTimeline = CastTimeline.EMPTY_CAST_TIMELINE;
        playbackState = STATE_IDLE;
        repeatMode = REPEAT_MODE_OFF;
        pendingSeekWindowIndex = C.INDEX_UNSET;
        pendingSeekPositionMs = C.TIME_UNSET;

        // The listener is registered before the current session is read, so a session that starts
        // afterward still reaches setRemoteMediaClient.
        sessionManager.addSessionManagerListener(statusListener, CastSession.class);
        CastSession session = sessionManager.getCurrentCastSession();
        // Attaches to a session already running when the player is built; with none, the client
        // stays null and the timeline empty.
        setRemoteMediaClient(session != null ? session.getRemoteMediaClient() : null);
        updateInternalState();
    }

    /**
     * Loads a single item and starts it at positionMs. Returns null when no session is available.
     */
    @Nullable
    public PendingResult<RemoteMediaClient.MediaChannelResult> loadItem(MediaQueueItem item, long positionMs) {
        if (remoteMediaClient == null) {
            return null;
        }
        // C.TIME_UNSET means start from the beginning, so it becomes 0 before the request.
        positionMs = positionMs != C.TIME_UNSET ? positionMs : 0;
        // Replaces the receiver's queue with this one item, at index 0 with repeat off. The
        // player's fields change only when the resulting status arrives.
        return remoteMediaClient.queueLoad(new MediaQueueItem[]{item}, 0, MediaStatus.REPEAT_MODE_REPEAT_OFF,
                positionMs, null);
    }

    /**
     * Returns the queue item whose item id is periodId, or null when it is not in the current
     * timeline.
     */
    @Nullable
    public MediaQueueItem getItem(int periodId) {
        MediaStatus mediaStatus = getMediaStatus();
        // The id must first be a period in the current timeline, so an id the receiver knows but
        // the timeline has not yet picked up gives null.
        return mediaStatus != null && currentTimeline.getIndexOfPeriod(periodId) != C.INDEX_UNSET
                ? mediaStatus.getItemById(periodId) : null;
    }

    /**
     * True exactly while a session's RemoteMediaClient is attached.
     */
    public boolean isCastSessionAvailable() {
        return remoteMediaClient != null;
    }

    public void setSessionAvailabilityListener(@Nullable SessionAvailabilityListener listener) {
        sessionAvailabilityListener = listener;
    }

    public void setComposeCastListener(@Nullable ComposeCastListener listener) {
        // The old listener is detached from the session manager and the current client first, so
        // replacing it never leaves two listeners getting events.
        if (composeCastListener != null) {
            sessionManager.removeSessionManagerListener(composeCastListener, CastSession.class);
            if (remoteMediaClient != null) {
                remoteMediaClient.unregisterCallback(composeCastListener);
                remoteMediaClient.removeProgressListener(composeCastListener);
            }
        }
        composeCastListener = listener;
        if (listener != null) {
            // Added to the session manager for later sessions and to the current client now;
            // setRemoteMediaClient then moves it to each new client.
            sessionManager.addSessionManagerListener(listener, CastSession.class);
            if (remoteMediaClient != null) {
                remoteMediaClient.registerCallback(listener);
                remoteMediaClient.addProgressListener(listener, PROGRESS_REPORT_PERIOD_MS);
            }
        }
    }

    public void endCurrentSession(boolean stopCasting) {
        sessionManager.endCurrentSession(stopCasting);
    }

    // Player

    @Override
    public Looper getApplicationLooper() {
        return Looper.getMainLooper();
    }

    @Override
    public void addListener(Player.EventListener listener) {
        listeners.add(listener);
    }

    @Override
    public void addListener(Player.Listener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(Player.EventListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void removeListener(Player.Listener listener) {
        listeners.remove(listener);
    }

    /**
     * The queue-building calls do nothing; the receiver's queue is set only through loadItem.
     */
    @Override
    public void setMediaItems(List<MediaItem> mediaItems, boolean resetPosition) {
    }

    @Override
    public void setMediaItems(List<MediaItem> mediaItems, int startWindowIndex, long startPositionMs) {
    }

    @Override
    public void addMediaItems(int index, List<MediaItem> mediaItems) {
    }

    @Override
    public void moveMediaItems(int fromIndex, int toIndex, int newIndex) {
    }

    @Override
    public void removeMediaItems(int fromIndex, int toIndex) {
    }

    @Override
    public Commands getAvailableCommands() {
        return getAvailableCommands(new Commands.Builder().build());
    }

    @Override
    public void prepare() {
    }

    @Override
    public int getPlaybackState() {
        return playbackState;
    }

    @Override
    public int getPlaybackSuppressionReason() {
        return PLAYBACK_SUPPRESSION_REASON_NONE;
    }

    @Nullable
    @Override
    public ExoPlaybackException getPlayerError() {
        return null;
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        // The field is not set here. It changes when the receiver's next status reports paused or
        // not, and listeners are told then with reason REMOTE.
        if (remoteMediaClient == null) {
            return;
        }
        if (playWhenReady) {
            remoteMediaClient.play();
        } else {
            remoteMediaClient.pause();
        }
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public void setRepeatMode(int repeatMode) {
        // As with play and pause, repeatMode follows only once the receiver reports the new queue
        // mode; e.g. REPEAT_MODE_ONE is sent as REPEAT_SINGLE and read back as REPEAT_MODE_ONE.
        if (remoteMediaClient != null) {
            remoteMediaClient.queueSetRepeatMode(getCastRepeatMode(repeatMode), null);
        }
    }

    @Override
    public int getRepeatMode() {
        return repeatMode;
    }

    @Override
    public void setShuffleModeEnabled(boolean shuffleModeEnabled) {
    }

    @Override
    public boolean getShuffleModeEnabled() {
        return false;
    }

    @Override
    public boolean isLoading() {
        return false;
    }

    @Override
    public void seekTo(int windowIndex, long positionMs) {
        MediaStatus mediaStatus = getMediaStatus();
        // An unset position seeks to the start of the window.
        if (positionMs == C.TIME_UNSET) {
            positionMs = 0;
        }
        if (mediaStatus != null) {
            // A different window becomes a queue jump to that item's id, which is the Integer uid
            // of the window's period in the Cast timeline; the same window becomes a plain seek.
            if (getCurrentWindowIndex() != windowIndex) {
                remoteMediaClient.queueJumpToItem(
                        (Integer) currentTimeline.getPeriod(windowIndex, period).uid, positionMs, null)
                        .setResultCallback(new SeekResultCallback());
            } else {
                remoteMediaClient.seek(positionMs).setResultCallback(new SeekResultCallback());
            }
            // Counting each request lets seeks overlap. With two seeks in flight, the first result
            // brings the count to 1, and only the second clears the pending values and fires
            // onSeekProcessed.
            pendingSeekCount++;
            // From here on, getCurrentWindowIndex and getCurrentPosition report this target rather
            // than the receiver's older values, until the results are in.
            pendingSeekWindowIndex = windowIndex;
            pendingSeekPositionMs = positionMs;
            for (Player.EventListener listener : listeners) {
                listener.onPositionDiscontinuity(DISCONTINUITY_REASON_SEEK);
            }
        } else if (pendingSeekCount == 0) {
            for (Player.EventListener listener : listeners) {
                listener.onSeekProcessed();
            }
        }
    }

    @Override
    public void setPlaybackParameters(PlaybackParameters playbackParameters) {
    }

    @Override
    public PlaybackParameters getPlaybackParameters() {
        return PlaybackParameters.DEFAULT;
    }

    @Override
    public void stop(boolean reset) {
        // Set to IDLE at once without notifying anyone. A later status update compares against
        // this value, so a receiver still reporting playback fires a state change.
        playbackState = STATE_IDLE;
        if (remoteMediaClient != null) {
            remoteMediaClient.stop();
        }
    }

    @Override
    public void release() {
        // Detaches the ComposeCastListener first, then the status listener from the manager and
        // the current client; the client field itself stays set.
        setComposeCastListener(null);
        sessionManager.removeSessionManagerListener(statusListener, CastSession.class);
        if (remoteMediaClient != null) {
            remoteMediaClient.unregisterCallback(statusListener);
            remoteMediaClient.removeProgressListener(statusListener);
        }
    }

    @Override
    public TrackGroupArray getCurrentTrackGroups() {
        return TrackGroupArray.EMPTY;
    }

    @Override
    public TrackSelectionArray getCurrentTrackSelections() {
        return new TrackSelectionArray();
    }

    @Override
    public List<Metadata> getCurrentStaticMetadata() {
        return Collections.emptyList();
    }

    @Override
    public MediaMetadata getMediaMetadata() {
        return MediaMetadata.EMPTY;
    }

    @Override
    public Timeline getCurrentTimeline() {
        return currentTimeline;
    }

    @Override
    public int getCurrentPeriodIndex() {
        return getCurrentWindowIndex();
    }

    @Override
    public int getCurrentWindowIndex() {
        // A pending seek's window wins over the receiver's; e.g. after seekTo(2, 0) from window 0
        // this answers 2 before the receiver reports the jump.
        return pendingSeekWindowIndex != C.INDEX_UNSET ? pendingSeekWindowIndex : currentWindowIndex;
    }

    @Override
    public long getDuration() {
        // The duration of the window at the reported index, read through BasePlayer's inherited
        // window object.
        return currentTimeline.isEmpty() ? C.TIME_UNSET
                : currentTimeline.getWindow(getCurrentWindowIndex(), window).getDurationMs();
    }

    @Override
    public long getCurrentPosition() {
        // Order of priority: the pending seek target, then the client's estimated stream position,
        // then the last progress report, which is reached only when there is no client.
        return pendingSeekPositionMs != C.TIME_UNSET ? pendingSeekPositionMs
                : remoteMediaClient != null ? remoteMediaClient.getApproximateStreamPosition()
                : lastReportedPositionMs;
    }

    @Override
    public long getBufferedPosition() {
        // No buffering is known, so the buffered position equals the current position.
        return getCurrentPosition();
    }

    @Override
    public long getTotalBufferedDuration() {
        long bufferedPosition = getBufferedPosition();
        long currentPosition = getCurrentPosition();
        // Since both come from getCurrentPosition, e.g. 5000 ms each, this always gives 0; an
        // unset position also gives 0.
        return bufferedPosition == C.TIME_UNSET || currentPosition == C.TIME_UNSET
                ? 0 : bufferedPosition - currentPosition;
    }

    @Override
    public boolean isPlayingAd() {
        return false;
    }

    @Override
    public int getCurrentAdGroupIndex() {
        return C.INDEX_UNSET;
    }

    @Override
    public int getCurrentAdIndexInAdGroup() {
        return C.INDEX_UNSET;
    }

    @Override
    public long getContentPosition() {
        return getCurrentPosition();
    }

    @Override
    public long getContentBufferedPosition() {
        return getBufferedPosition();
    }

    @Override
    public AudioAttributes getAudioAttributes() {
        return AudioAttributes.DEFAULT;
    }

    /**
     * Local volume and video surface calls do nothing, and the getters return fixed defaults.
     */
    @Override
    public void setVolume(float audioVolume) {
    }

    @Override
    public float getVolume() {
        return 1;
    }

    @Override
    public void clearVideoSurface() {
    }

    @Override
    public void clearVideoSurface(@Nullable Surface surface) {
    }

    @Override
    public void setVideoSurface(@Nullable Surface surface) {
    }

    @Override
    public void setVideoSurfaceHolder(@Nullable SurfaceHolder surfaceHolder) {
    }

    @Override
    public void clearVideoSurfaceHolder(@Nullable SurfaceHolder surfaceHolder) {
    }

    @Override
    public void setVideoSurfaceView(@Nullable SurfaceView surfaceView) {
    }

    @Override
    public void clearVideoSurfaceView(@Nullable SurfaceView surfaceView) {
    }

    @Override
    public void setVideoTextureView(@Nullable TextureView textureView) {
    }

    @Override
    public void clearVideoTextureView(@Nullable TextureView textureView) {
    }

    @Override
    public VideoSize getVideoSize() {
        return VideoSize.UNKNOWN;
    }

    @Override
    public List<Cue> getCurrentCues() {
        return Collections.emptyList();
    }

    @Override
    public DeviceInfo getDeviceInfo() {
        return DeviceInfo.UNKNOWN;
    }

    @Override
    public int getDeviceVolume() {
        return 0;
    }

    @Override
    public boolean isDeviceMuted() {
        return false;
    }

    @Override
    public void setDeviceVolume(int volume) {
    }

    @Override
    public void increaseDeviceVolume() {
    }

    @Override
    public void decreaseDeviceVolume() {
    }

    @Override
    public void setDeviceMuted(boolean muted) {
    }

    // Internal

    private void updateInternalState() {
        // Without a client there is no status to read; setRemoteMediaClient(null) refreshes the
        // timeline itself.
        if (remoteMediaClient == null) {
            return;
        }
        // Taken before any field changes, so the isPlaying transition can be detected at the end,
        // after state, play-when-ready and timeline have all been updated.
        boolean wasPlaying = isPlaying();
        int newPlaybackState = fetchPlaybackState(remoteMediaClient);
        // Play-when-ready is read as the inverse of the client's paused flag.
        boolean newPlayWhenReady = !remoteMediaClient.isPaused();
        boolean stateChanged = playbackState != newPlaybackState;
        boolean playWhenReadyChanged = playWhenReady != newPlayWhenReady;
        playbackState = newPlaybackState;
        playWhenReady = newPlayWhenReady;
        // Both fields are stored before listeners run, so a listener that reads the getters sees
        // the new values. The combined onPlayerStateChanged fires for either change, and the
        // specific callbacks fire only for their own.
        if (stateChanged || playWhenReadyChanged) {
            for (Player.EventListener listener : listeners) {
                listener.onPlayerStateChanged(playWhenReady, playbackState);
                if (stateChanged) {
                    listener.onPlaybackStateChanged(playbackState);
                }
                if (playWhenReadyChanged) {
                    listener.onPlayWhenReadyChanged(playWhenReady, PLAY_WHEN_READY_CHANGE_REASON_REMOTE);
                }
            }
        }
        // Listeners hear of a repeat mode change here, including one made through setRepeatMode.
        int newRepeatMode = fetchRepeatMode(remoteMediaClient);
        if (repeatMode != newRepeatMode) {
            repeatMode = newRepeatMode;
            for (Player.EventListener listener : listeners) {
                listener.onRepeatModeChanged(repeatMode);
            }
        }
        // The timeline is refreshed before the window index because the index is looked up in the
        // new timeline.
        updateTimelineAndNotifyIfChanged();

        int newWindowIndex = C.INDEX_UNSET;
        MediaQueueItem currentItem = remoteMediaClient.getCurrentItem();
        if (currentItem != null) {
            // The current item's id is found as a period in the new timeline; e.g. the second
            // queue item gives index 1.
            newWindowIndex = currentTimeline.getIndexOfPeriod(currentItem.getItemId());
        }
        // No current item, or one that is not in the timeline, counts as window 0.
        if (newWindowIndex == C.INDEX_UNSET) {
            newWindowIndex = 0;
        }
        // The receiver's index is ignored while seeks are pending. Once pendingSeekCount is 0, a
        // later update takes it over and reports it as an automatic transition.
        if (currentWindowIndex != newWindowIndex && pendingSeekCount == 0) {
            currentWindowIndex = newWindowIndex;
            for (Player.EventListener listener : listeners) {
                listener.onPositionDiscontinuity(DISCONTINUITY_REASON_AUTO_TRANSITION);
            }
        }
        if (wasPlaying != isPlaying()) {
            for (Player.EventListener listener : listeners) {
                listener.onIsPlayingChanged(isPlaying());
            }
        }
    }

    private void updateTimelineAndNotifyIfChanged() {
        CastTimeline oldTimeline = currentTimeline;
        MediaStatus status = getMediaStatus();
        // With no media status, meaning no client or nothing loaded, the timeline is empty;
        // otherwise the tracker builds it from the client.
        currentTimeline = status != null ? timelineTracker.getCastTimeline(remoteMediaClient)
                : CastTimeline.EMPTY_CAST_TIMELINE;
        // Compared with equals, so a rebuilt but identical timeline fires nothing.
        if (!oldTimeline.equals(currentTimeline)) {
            for (Player.EventListener listener : listeners) {
                listener.onTimelineChanged(currentTimeline, TIMELINE_CHANGE_REASON_SOURCE_UPDATE);
            }
        }
    }

    private void setRemoteMediaClient(@Nullable RemoteMediaClient remoteMediaClient) {
        // The same client, including null to null, returns early, so a repeated session event
        // neither registers callbacks again nor announces availability again.
        if (this.remoteMediaClient == remoteMediaClient) {
            return;
        }
        // The status listener and any ComposeCastListener are both taken off the old client, so no
        // callbacks arrive from a session that has gone.
        if (this.remoteMediaClient != null) {
            this.remoteMediaClient.unregisterCallback(statusListener);
            this.remoteMediaClient.removeProgressListener(statusListener);
            if (composeCastListener != null) {
                this.remoteMediaClient.unregisterCallback(composeCastListener);
                this.remoteMediaClient.removeProgressListener(composeCastListener);
            }
        }
        this.remoteMediaClient = remoteMediaClient;
        if (remoteMediaClient != null) {
            // Availability is announced before the first state sync, so the listener learns of the
            // session before the events from updateInternalState.
            if (sessionAvailabilityListener != null) {
                sessionAvailabilityListener.onCastSessionAvailable();
            }
            remoteMediaClient.registerCallback(statusListener);
            remoteMediaClient.addProgressListener(statusListener, PROGRESS_REPORT_PERIOD_MS);
            if (composeCastListener != null) {
                remoteMediaClient.registerCallback(composeCastListener);
                remoteMediaClient.addProgressListener(composeCastListener, PROGRESS_REPORT_PERIOD_MS);
            }
            updateInternalState();
        } else {
            // When the client is lost only the timeline is refreshed, and it becomes empty;
            // playback state, play-when-ready and window index keep their last values.
            updateTimelineAndNotifyIfChanged();
            if (sessionAvailabilityListener != null) {
                sessionAvailabilityListener.onCastSessionUnavailable();
            }
        }
    }

    @Nullable
    private MediaStatus getMediaStatus() {
        return remoteMediaClient != null ? remoteMediaClient.getMediaStatus() : null;
    }

    /**
     * Buffering and loading map to BUFFERING, and playing and paused both map to READY, since
     * paused shows through play-when-ready; idle, unknown and anything else map to IDLE.
     */
    private static int fetchPlaybackState(RemoteMediaClient remoteMediaClient) {
        int receiverAppStatus = remoteMediaClient.getPlayerState();
        switch (receiverAppStatus) {
            case MediaStatus.PLAYER_STATE_BUFFERING:
            case MediaStatus.PLAYER_STATE_LOADING:
                return STATE_BUFFERING;
            case MediaStatus.PLAYER_STATE_PLAYING:
            case MediaStatus.PLAYER_STATE_PAUSED:
                return STATE_READY;
            case MediaStatus.PLAYER_STATE_IDLE:
            case MediaStatus.PLAYER_STATE_UNKNOWN:
            default:
                return STATE_IDLE;
        }
    }

    /**
     * A null media status counts as OFF. REPEAT_ALL_AND_SHUFFLE is read as ALL, as shuffle is
     * always reported off.
     */
    private static int fetchRepeatMode(RemoteMediaClient remoteMediaClient) {
        MediaStatus mediaStatus = remoteMediaClient.getMediaStatus();
        if (mediaStatus == null) {
            return REPEAT_MODE_OFF;
        }
        switch (mediaStatus.getQueueRepeatMode()) {
            case MediaStatus.REPEAT_MODE_REPEAT_SINGLE:
                return REPEAT_MODE_ONE;
            case MediaStatus.REPEAT_MODE_REPEAT_ALL:
            case MediaStatus.REPEAT_MODE_REPEAT_ALL_AND_SHUFFLE:
                return REPEAT_MODE_ALL;
            case MediaStatus.REPEAT_MODE_REPEAT_OFF:
            default:
                return REPEAT_MODE_OFF;
        }
    }

    /**
     * The inverse of fetchRepeatMode for the three Player modes; any other value is sent as
     * REPEAT_OFF.
     */
    private static int getCastRepeatMode(int repeatMode) {
        switch (repeatMode) {
            case REPEAT_MODE_ONE:
                return MediaStatus.REPEAT_MODE_REPEAT_SINGLE;
            case REPEAT_MODE_ALL:
                return MediaStatus.REPEAT_MODE_REPEAT_ALL;
            case REPEAT_MODE_OFF:
            default:
                return MediaStatus.REPEAT_MODE_REPEAT_OFF;
        }
    }

    /**
     * One object serves as session listener, media client callback and progress listener, so a
     * single instance is registered on, and unregistered from, each client.
     */
    private final class StatusListener extends RemoteMediaClient.Callback
            implements SessionManagerListener<CastSession>, RemoteMediaClient.ProgressListener {

        @Override
        public void onProgressUpdated(long progressMs, long unusedDurationMs) {
            // Kept only for getCurrentPosition's no-client case; the duration argument is not
            // used.
            lastReportedPositionMs = progressMs;
        }

        @Override
        public void onStatusUpdated() {
            // Every receiver status change leads into the same full resync.
            updateInternalState();
        }

        @Override
        public void onSessionStarted(CastSession castSession, String sessionId) {
            // Starting and resuming both attach the session's client; the identity check in
            // setRemoteMediaClient makes a repeat a no-op.
            setRemoteMediaClient(castSession.getRemoteMediaClient());
        }

        @Override
        public void onSessionResumed(CastSession castSession, boolean wasSuspended) {
            setRemoteMediaClient(castSession.getRemoteMediaClient());
        }

        @Override
        public void onSessionEnded(CastSession castSession, int error) {
            // Ending and suspending both detach the client; the other session events leave it as
            // it is.
            setRemoteMediaClient(null);
        }

        @Override
        public void onSessionSuspended(CastSession castSession, int reason) {
            setRemoteMediaClient(null);
        }

        @Override
        public void onSessionResumeFailed(CastSession castSession, int error) {
        }

        @Override
        public void onSessionStarting(CastSession castSession) {
        }

        @Override
        public void onSessionStartFailed(CastSession castSession, int error) {
        }

        @Override
        public void onSessionEnding(CastSession castSession) {
        }

        @Override
        public void onSessionResuming(CastSession castSession, String sessionId) {
        }
    }

    /**
     * Runs when a queue jump or seek completes, whatever the result's status; failures count down
     * just as successes do.
     */
    private final class SeekResultCallback
            implements com.google.android.gms.common.api.ResultCallback<RemoteMediaClient.MediaChannelResult> {

        @Override
        public void onResult(RemoteMediaClient.MediaChannelResult result) {
            // Only the result that brings the count to 0 clears the pending target and fires
            // onSeekProcessed; e.g. the results for two seeks leave the count at 1 and then 0.
            if (--pendingSeekCount == 0) {
                pendingSeekWindowIndex = C.INDEX_UNSET;
                pendingSeekPositionMs = C.TIME_UNSET;
                for (Player.EventListener listener : listeners) {
                    listener.onSeekProcessed();
                }
            }
        }
    }
}
