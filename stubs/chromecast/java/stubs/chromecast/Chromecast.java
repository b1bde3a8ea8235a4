// Stand-in for a Chromecast device on the local network (stubs/chromecast): it runs the receiver application a
// sender launches for a session, plays the media the sender loads (it fetches the start of the stream to see that the
// URL serves it), keeps the playback clock (device time), and reports its media status to the session's sender.
// Senders reach it through the Cast framework stand-in (stubs/cast-framework); ChromecastRouteProvider makes it
// discoverable as a media route.
package stubs.chromecast;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.cast.CastStatusCodes;
import com.google.android.gms.cast.MediaError;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.MediaSeekOptions;
import com.google.android.gms.cast.MediaStatus;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public final class Chromecast {

    /** What the device sends to the sender of the running session. */
    public interface Sender {
        void onStatus(MediaStatus status);

        void onMediaError(MediaError error);
    }

    /** The device's answer to one request: a CastStatusCodes code (and the session id for a launch). */
    public interface Reply {
        void onReply(int statusCode, String sessionId);
    }

    /** The receiver applications this device can run: the Default Media Receiver. */
    private static final List<String> RECEIVER_APPS = Collections.singletonList("CC1AD845");

    /** The one device on this network. */
    private static final Chromecast LIVING_ROOM = new Chromecast("chromecast-living-room", "Living Room TV", "Chromecast");

    public static List<Chromecast> onNetwork() {
        return Collections.singletonList(LIVING_ROOM);
    }

    public static Chromecast find(String deviceId) {
        for (Chromecast device : onNetwork()) {
            if (device.id.equals(deviceId)) {
                return device;
            }
        }
        return null;
    }

    public final String id;
    public final String name;
    public final String model;
    public final int volumeMax = 20;
    private int volume = 10;

    private String sessionId;
    private Sender sender;

    private final List<MediaQueueItem> queue = new ArrayList<>();
    private int nextItemId = 1;
    private long mediaSessionId;
    private int currentItemId;
    private int playerState = MediaStatus.PLAYER_STATE_IDLE;
    private int idleReason = MediaStatus.IDLE_REASON_NONE;
    private int repeatMode = MediaStatus.REPEAT_MODE_REPEAT_OFF;
    private long[] activeTrackIds = new long[0];
    private long positionMs;
    private long positionAt;
    private final Runnable finish = this::finish;

    private Chromecast(String id, String name, String model) {
        this.id = id;
        this.name = name;
        this.model = model;
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = Math.max(0, Math.min(volumeMax, volume));
        sendStatus();
    }

    /** Starts a receiver application for a new session; a running one (and its media) is stopped first. */
    public void launch(String appId, Sender sender, Reply reply) {
        post(() -> {
            if (!RECEIVER_APPS.contains(appId)) {
                reply.onReply(CastStatusCodes.APPLICATION_NOT_FOUND, null);
                return;
            }
            clearMedia();
            this.sessionId = UUID.randomUUID().toString();
            this.sender = sender;
            reply.onReply(CastStatusCodes.SUCCESS, sessionId);
            sendStatus();
        });
    }

    /** The sender leaves the session; the receiver application keeps running (and playing). */
    public void leave(String sessionId) {
        post(() -> {
            if (sessionId.equals(this.sessionId)) {
                sender = null;
            }
        });
    }

    /** Stops the session's receiver application and its media. */
    public void stopApplication(String sessionId) {
        post(() -> {
            if (sessionId.equals(this.sessionId)) {
                clearMedia();
                this.sessionId = null;
                sender = null;
            }
        });
    }

    /** Loads a queue and plays items[startIndex] from positionMs once its stream answers. */
    public void load(String sessionId, MediaQueueItem[] items, int startIndex, int repeatMode, long positionMs,
                     Reply reply) {
        post(() -> {
            if (!sessionId.equals(this.sessionId) || items.length == 0 || startIndex < 0 || startIndex >= items.length) {
                reply.onReply(CastStatusCodes.INVALID_REQUEST, null);
                return;
            }
            clearMedia();
            for (MediaQueueItem item : items) {
                queue.add(new MediaQueueItem.Builder(item).setItemId(nextItemId++).build());
            }
            long requestId = ++mediaSessionId;
            MediaQueueItem item = queue.get(startIndex);
            currentItemId = item.getItemId();
            this.repeatMode = repeatMode;
            long[] trackIds = item.getActiveTrackIds();
            activeTrackIds = trackIds != null ? trackIds : new long[0];
            playerState = MediaStatus.PLAYER_STATE_LOADING;
            setPosition(positionMs);
            sendStatus();

            String url = item.getMedia().getContentId();
            new Thread(() -> {
                String failure = fetch(url);
                post(() -> {
                    if (requestId != mediaSessionId) {
                        reply.onReply(CastStatusCodes.REPLACED, null);
                        return;
                    }
                    if (failure != null) {
                        playerState = MediaStatus.PLAYER_STATE_IDLE;
                        idleReason = MediaStatus.IDLE_REASON_ERROR;
                        sendError(new MediaError.Builder().setType(MediaError.ERROR_TYPE_LOAD_FAILED)
                                .setRequestId(requestId).setReason(failure).build());
                        reply.onReply(CastStatusCodes.FAILED, null);
                    } else {
                        play();
                        reply.onReply(CastStatusCodes.SUCCESS, null);
                    }
                    sendStatus();
                });
            }, "chromecast-load").start();
        });
    }

    public void play(String sessionId, Reply reply) {
        command(sessionId, reply, () -> {
            if (playerState == MediaStatus.PLAYER_STATE_PAUSED) {
                play();
            }
        });
    }

    public void pause(String sessionId, Reply reply) {
        command(sessionId, reply, () -> {
            if (playerState == MediaStatus.PLAYER_STATE_PLAYING) {
                setPosition(position());
                playerState = MediaStatus.PLAYER_STATE_PAUSED;
                handler().removeCallbacks(finish);
            }
        });
    }

    /** Moves the playback position; resumeState (MediaSeekOptions) says whether to play, pause or keep on. */
    public void seek(String sessionId, long positionMs, int resumeState, Reply reply) {
        command(sessionId, reply, () -> {
            long duration = duration();
            setPosition(Math.max(0, duration > 0 ? Math.min(positionMs, duration) : positionMs));
            if (resumeState == MediaSeekOptions.RESUME_STATE_PAUSE) {
                playerState = MediaStatus.PLAYER_STATE_PAUSED;
                handler().removeCallbacks(finish);
            } else if (resumeState == MediaSeekOptions.RESUME_STATE_PLAY
                    || playerState == MediaStatus.PLAYER_STATE_PLAYING) {
                play();
            }
        });
    }

    public void jumpToItem(String sessionId, int itemId, long positionMs, Reply reply) {
        command(sessionId, reply, () -> {
            if (find(itemId) == null) {
                return;
            }
            currentItemId = itemId;
            setPosition(positionMs);
            play();
        });
    }

    public void setRepeatMode(String sessionId, int repeatMode, Reply reply) {
        command(sessionId, reply, () -> this.repeatMode = repeatMode);
    }

    public void setActiveTracks(String sessionId, long[] trackIds, Reply reply) {
        command(sessionId, reply, () -> activeTrackIds = trackIds.clone());
    }

    /** Stops the media: the player goes idle (cancelled) and the queue is dropped. */
    public void stop(String sessionId, Reply reply) {
        command(sessionId, reply, () -> {
            clearMedia();
            idleReason = MediaStatus.IDLE_REASON_CANCELED;
        });
    }

    /** A media command: answered INVALID_REQUEST outside the running session or without media, else run. */
    private void command(String sessionId, Reply reply, Runnable action) {
        post(() -> {
            if (!sessionId.equals(this.sessionId) || queue.isEmpty()) {
                reply.onReply(CastStatusCodes.INVALID_REQUEST, null);
                return;
            }
            action.run();
            reply.onReply(CastStatusCodes.SUCCESS, null);
            sendStatus();
        });
    }

    private void play() {
        setPosition(position());
        playerState = MediaStatus.PLAYER_STATE_PLAYING;
        idleReason = MediaStatus.IDLE_REASON_NONE;
        handler().removeCallbacks(finish);
        long duration = duration();
        if (duration > 0) {
            handler().postDelayed(finish, Math.max(0, duration - positionMs));
        }
    }

    /** The stream reached its end: the player goes idle (finished). */
    private void finish() {
        setPosition(duration());
        playerState = MediaStatus.PLAYER_STATE_IDLE;
        idleReason = MediaStatus.IDLE_REASON_FINISHED;
        sendStatus();
    }

    private void clearMedia() {
        handler().removeCallbacks(finish);
        queue.clear();
        currentItemId = 0;
        playerState = MediaStatus.PLAYER_STATE_IDLE;
        idleReason = MediaStatus.IDLE_REASON_NONE;
        activeTrackIds = new long[0];
        setPosition(0);
    }

    private MediaQueueItem find(int itemId) {
        for (MediaQueueItem item : queue) {
            if (item.getItemId() == itemId) {
                return item;
            }
        }
        return null;
    }

    private long duration() {
        MediaQueueItem item = find(currentItemId);
        long duration = item != null ? item.getMedia().getStreamDuration() : 0;
        return duration == MediaInfo.UNKNOWN_DURATION ? 0 : duration;
    }

    private void setPosition(long positionMs) {
        this.positionMs = positionMs;
        this.positionAt = SystemClock.elapsedRealtime();
    }

    private long position() {
        if (playerState != MediaStatus.PLAYER_STATE_PLAYING) {
            return positionMs;
        }
        long position = positionMs + SystemClock.elapsedRealtime() - positionAt;
        long duration = duration();
        return duration > 0 ? Math.min(position, duration) : position;
    }

    private void sendStatus() {
        if (sender == null) {
            return;
        }
        MediaQueueItem item = find(currentItemId);
        sender.onStatus(new MediaStatus.Builder()
                .setMediaSessionId(mediaSessionId)
                .setPlayerState(playerState)
                .setIdleReason(idleReason)
                .setMediaInfo(item != null ? item.getMedia() : null)
                .setCurrentItemId(currentItemId)
                .setQueueItems(new ArrayList<>(queue))
                .setQueueRepeatMode(repeatMode)
                .setActiveTrackIds(activeTrackIds)
                .setStreamPosition(position())
                .setPlaybackRate(playerState == MediaStatus.PLAYER_STATE_PLAYING ? 1 : 0)
                .setStreamVolume(volume / (double) volumeMax)
                .setSupportedMediaCommands(MediaStatus.COMMAND_PAUSE | MediaStatus.COMMAND_SEEK)
                .build());
    }

    private void sendError(MediaError error) {
        if (sender != null) {
            sender.onMediaError(error);
        }
    }

    /** Reads the first bytes of the stream; null when it answers, else why not. */
    private static String fetch(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            connection.setRequestProperty("Range", "bytes=0-1023");
            try {
                int code = connection.getResponseCode();
                if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL) {
                    return "HTTP " + code + " from " + url;
                }
                try (InputStream in = connection.getInputStream()) {
                    return in.read(new byte[1024]) > 0 ? null : "empty stream at " + url;
                }
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            return e + " (" + url + ")";
        }
    }

    /** Messages between the device and its sender arrive on the sender's main thread. */
    private static void post(Runnable message) {
        handler().post(message);
    }

    private static Handler handler;

    private static Handler handler() {
        if (handler == null || handler.getLooper() != Looper.getMainLooper()) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }
}
