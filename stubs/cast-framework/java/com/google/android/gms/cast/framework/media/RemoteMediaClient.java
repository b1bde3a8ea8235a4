// Stand-in for Play services' Cast framework (stubs/cast-framework): the client of a session's media channel. It
// sends the app's media requests (load, play, pause, seek, stop, tracks) to the device (a Chromecast of
// stubs/chromecast), keeps the device's last media status, estimates the stream position between statuses, and tells
// callbacks and progress listeners on the main thread.
package com.google.android.gms.cast.framework.media;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.cast.CastStatusCodes;
import com.google.android.gms.cast.MediaError;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.MediaSeekOptions;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import stubs.chromecast.Chromecast;

public class RemoteMediaClient {

    /** The answer to a media request. */
    public interface MediaChannelResult extends Result {
        /**
         * The Play services result also offers the receiver's custom data; here only the media
         * error is carried.
         */
        MediaError getMediaError();
    }

    public interface ProgressListener {
        void onProgressUpdated(long progressMs, long durationMs);
    }

    public abstract static class Callback {
        public void onStatusUpdated() {
        }

        public void onMetadataUpdated() {
        }

        public void onQueueStatusUpdated() {
        }

        /**
         * Neither this nor onAdBreakStatusUpdated is ever called by this stub.
         */
        public void onPreloadStatusUpdated() {
        }

        public void onSendingRemoteMediaRequest() {
        }

        public void onAdBreakStatusUpdated() {
        }

        public void onMediaError(MediaError mediaError) {
        }
    }

    private final Chromecast device;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Callback> callbacks = new CopyOnWriteArrayList<>();
    private final Map<ProgressListener, Long> progressListeners = new LinkedHashMap<>();
    private final MediaQueue mediaQueue = new MediaQueue(this);
    private String sessionId;
    private MediaStatus mediaStatus;
    private long mediaStatusAt;
    private MediaError lastMediaError;

    private final Runnable progressTick = new Runnable() {
        @Override
        public void run() {
            if (sessionId == null || progressListeners.isEmpty()) {
                return;
            }
            long position = getApproximateStreamPosition();
            long duration = getStreamDuration();
            for (ProgressListener listener : new ArrayList<>(progressListeners.keySet())) {
                listener.onProgressUpdated(position, duration);
            }
            // All listeners are called together at the shortest period among them, so with one
            // listener at 1000 ms and one at 5000 ms both hear every 1000 ms; Play services calls
            // each listener at its own period.
            handler.postDelayed(this, progressPeriod());
        }
    };

    /** Made by the session for its device; attached once the device runs the receiver application. */
    public RemoteMediaClient(Chromecast device) {
        this.device = device;
    }

    /** What the device sends to this client. */
    public Chromecast.Sender sender() {
        return new Chromecast.Sender() {
            @Override
            public void onStatus(MediaStatus status) {
                onMediaStatus(status);
            }

            @Override
            public void onMediaError(MediaError error) {
                lastMediaError = error;
                for (Callback callback : callbacks) {
                    callback.onMediaError(error);
                }
            }
        };
    }

    public void attach(String sessionId) {
        this.sessionId = sessionId;
        restartProgress();
    }

    /** The session ended: nothing more is sent or heard. */
    public void detach() {
        sessionId = null;
        handler.removeCallbacks(progressTick);
    }

    public void registerCallback(Callback callback) {
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void unregisterCallback(Callback callback) {
        callbacks.remove(callback);
    }

    public boolean addProgressListener(ProgressListener listener, long periodMs) {
        if (listener == null || periodMs <= 0) {
            return false;
        }
        progressListeners.put(listener, periodMs);
        restartProgress();
        return true;
    }

    public void removeProgressListener(ProgressListener listener) {
        progressListeners.remove(listener);
    }

    public MediaStatus getMediaStatus() {
        return mediaStatus;
    }

    public MediaInfo getMediaInfo() {
        return mediaStatus != null ? mediaStatus.getMediaInfo() : null;
    }

    public MediaQueueItem getCurrentItem() {
        return mediaStatus != null ? mediaStatus.getItemById(mediaStatus.getCurrentItemId()) : null;
    }

    public MediaQueue getMediaQueue() {
        return mediaQueue;
    }

    public int getPlayerState() {
        return mediaStatus != null ? mediaStatus.getPlayerState() : MediaStatus.PLAYER_STATE_UNKNOWN;
    }

    public boolean isPlaying() {
        return getPlayerState() == MediaStatus.PLAYER_STATE_PLAYING;
    }

    public boolean isPaused() {
        return getPlayerState() == MediaStatus.PLAYER_STATE_PAUSED;
    }

    public boolean isBuffering() {
        int state = getPlayerState();
        return state == MediaStatus.PLAYER_STATE_BUFFERING || state == MediaStatus.PLAYER_STATE_LOADING;
    }

    /** Whether the receiver has media loaded (loading, buffering, playing or paused). */
    public boolean hasMediaSession() {
        return isPlaying() || isPaused() || isBuffering();
    }

    /** The stream duration in ms, 0 when unknown. */
    public long getStreamDuration() {
        MediaInfo info = getMediaInfo();
        return info == null || info.getStreamDuration() == MediaInfo.UNKNOWN_DURATION ? 0 : info.getStreamDuration();
    }

    /** The last reported position, moved on by the time since while playing. */
    public long getApproximateStreamPosition() {
        if (mediaStatus == null || mediaStatus.getMediaInfo() == null) {
            return 0;
        }
        long position = mediaStatus.getStreamPosition();
        if (isPlaying()) {
            position += (long) ((SystemClock.elapsedRealtime() - mediaStatusAt) * mediaStatus.getPlaybackRate());
        }
        long duration = getStreamDuration();
        return duration > 0 ? Math.min(position, duration) : position;
    }

    public PendingResult<MediaChannelResult> queueLoad(MediaQueueItem[] items, int startIndex, int repeatMode,
                                                       long playPosition, JSONObject customData) {
        // customData is ignored here and in the other requests; Play services sends it to the
        // receiver with the request.
        return request(reply -> device.load(sessionId, items, startIndex, repeatMode, playPosition, reply));
    }

    public PendingResult<MediaChannelResult> queueJumpToItem(int itemId, long playPosition, JSONObject customData) {
        return request(reply -> device.jumpToItem(sessionId, itemId, playPosition, reply));
    }

    public PendingResult<MediaChannelResult> queueSetRepeatMode(int repeatMode, JSONObject customData) {
        return request(reply -> device.setRepeatMode(sessionId, repeatMode, reply));
    }

    public PendingResult<MediaChannelResult> play() {
        return request(reply -> device.play(sessionId, reply));
    }

    public PendingResult<MediaChannelResult> pause() {
        return request(reply -> device.pause(sessionId, reply));
    }

    public PendingResult<MediaChannelResult> togglePlayback() {
        return isPlaying() ? pause() : play();
    }

    public PendingResult<MediaChannelResult> stop() {
        return request(reply -> device.stop(sessionId, reply));
    }

    public PendingResult<MediaChannelResult> seek(long position) {
        return request(reply -> device.seek(sessionId, position, MediaSeekOptions.RESUME_STATE_UNCHANGED, reply));
    }

    public PendingResult<MediaChannelResult> seek(MediaSeekOptions options) {
        return request(reply -> device.seek(sessionId, options.getPosition(), options.getResumeState(), reply));
    }

    public PendingResult<MediaChannelResult> setActiveMediaTracks(long[] trackIds) {
        return request(reply -> device.setActiveTracks(sessionId, trackIds, reply));
    }

    private PendingResult<MediaChannelResult> request(Consumer<Chromecast.Reply> send) {
        ChannelRequest request = new ChannelRequest();
        if (sessionId == null) {
            handler.post(() -> request.complete(CastStatusCodes.INVALID_REQUEST, null));
            return request;
        }
        for (Callback callback : callbacks) {
            callback.onSendingRemoteMediaRequest();
        }
        lastMediaError = null;
        send.accept((statusCode, unused) -> request.complete(statusCode,
                statusCode == CastStatusCodes.SUCCESS ? null : lastMediaError));
        return request;
    }

    private void onMediaStatus(MediaStatus status) {
        if (sessionId == null) {
            return;
        }
        MediaStatus previous = mediaStatus;
        mediaStatus = status;
        mediaStatusAt = SystemClock.elapsedRealtime();
        boolean metadataChanged = previous == null || previous.getCurrentItemId() != status.getCurrentItemId()
                || !Objects.equals(previous.getMediaInfo(), status.getMediaInfo());
        boolean queueChanged = previous == null || !previous.getQueueItems().equals(status.getQueueItems());
        for (Callback callback : callbacks) {
            callback.onStatusUpdated();
        }
        if (metadataChanged) {
            for (Callback callback : callbacks) {
                callback.onMetadataUpdated();
            }
        }
        if (queueChanged) {
            for (Callback callback : callbacks) {
                callback.onQueueStatusUpdated();
            }
        }
        restartProgress();
    }

    private void restartProgress() {
        handler.removeCallbacks(progressTick);
        if (sessionId != null && !progressListeners.isEmpty()) {
            handler.postDelayed(progressTick, progressPeriod());
        }
    }

    private long progressPeriod() {
        long period = Long.MAX_VALUE;
        for (long each : progressListeners.values()) {
            period = Math.min(period, each);
        }
        return period;
    }

    /** A request's result, set when the device answers; its callback runs on the main thread. */
    private final class ChannelRequest extends PendingResult<MediaChannelResult> {
        private MediaChannelResult result;
        private ResultCallback<? super MediaChannelResult> callback;
        private boolean canceled;

        void complete(int statusCode, MediaError mediaError) {
            if (canceled) {
                return;
            }
            Status status = new Status(statusCode, CastStatusCodes.getStatusCodeString(statusCode));
            result = new MediaChannelResult() {
                @Override
                public Status getStatus() {
                    return status;
                }

                @Override
                public MediaError getMediaError() {
                    return mediaError;
                }
            };
            if (callback != null) {
                callback.onResult(result);
            }
        }

        @Override
        public MediaChannelResult await() {
            return await(0, TimeUnit.MILLISECONDS);
        }

        /** The device answers on the main thread, so a result can only be awaited once it is in. */
        @Override
        public MediaChannelResult await(long time, TimeUnit unit) {
            // The time is ignored and nothing blocks: without a result this throws, whereas Play
            // services' await waits for the result or the timeout.
            if (result == null) {
                throw new IllegalStateException("The device answers on the main thread: use setResultCallback");
            }
            return result;
        }

        @Override
        public void cancel() {
            // After cancel, await here keeps throwing, because complete no longer stores a result;
            // Play services' await returns a result with a canceled status instead.
            canceled = true;
            callback = null;
        }

        @Override
        public boolean isCanceled() {
            return canceled;
        }

        @Override
        public void setResultCallback(ResultCallback<? super MediaChannelResult> callback) {
            if (canceled) {
                return;
            }
            if (result != null) {
                MediaChannelResult done = result;
                handler.post(() -> callback.onResult(done));
            } else {
                this.callback = callback;
            }
        }

        @Override
        public void setResultCallback(ResultCallback<? super MediaChannelResult> callback, long time, TimeUnit unit) {
            // The timeout is ignored: no timed-out result is ever delivered, unlike Play services.
            setResultCallback(callback);
        }
    }
}
