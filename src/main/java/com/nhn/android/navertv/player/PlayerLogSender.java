/*
 * Turns player callbacks into three kinds of log records: integrated play-log events (built by
 * createIntegratedLogBuilder and printed through NLogger), MCMS entries through McmsLogger, and a
 * Nelo entry each time buffering ends. As a Handler, it posts most integrated-log work to its own
 * looper, so positions are captured when a callback fires but the log is built later. Keep-playing
 * tracking runs on three message codes. A start message begins a tick that re-arms itself every
 * log interval and logs the span since the last recorded position. A seek message closes the span
 * at the seek point and restarts from the target. A stop message closes the last span and clears
 * the state.
 */
package com.nhn.android.navertv.player;

import android.media.MediaFormat;
import android.os.Handler;
import android.os.Message;
import android.util.Pair;
import android.util.SparseIntArray;

import androidx.annotation.NonNull;

import com.naver.android.nlog.NLogLevel;
import com.nhn.android.navertv.network.client.model.integratedlog.Event;
import com.nhn.android.navertv.network.client.model.integratedlog.MediaTime;
import com.nhn.android.navertv.player.constants.PlayerState;
import com.nhn.android.navertv.player.constants.SourceType;
import com.nhn.android.navertv.player.error.PlayerException;
import com.nhn.android.navertv.player.player.IntegratedLogInfo;
import com.nhn.android.navertv.player.player.PlayerEventListener;
import com.nhn.android.navertv.player.player.PlayerUtils;
import com.nhn.android.navertv.player.player.ReadOnlyPlayer;
import com.nhn.android.navertv.statistics.log.NLogger;
import com.nhn.android.navertv.statistics.log.integratedlog.IntegratedLogEvent;
import com.nhn.android.navertv.statistics.log.mcms.McmsLogType;
import com.nhn.android.navertv.statistics.log.mcms.McmsLogger;
import com.nhn.android.navertv.statistics.log.nelo.NeloLogEvent;
import com.nhn.android.navertv.ui.model.my.constants.Quality;
import com.nhn.android.navertv.utils.CodecUtils;
import com.nhn.android.navertv.utils.LogUtils;

import java.util.Objects;

/**
 * Log Sender for player events
 *
 * <p>keep-playing state is tracked through the messages {@link #MSG_WHAT_ACTIVE_KEEP_PLAYING}, {@link #MSG_WHAT_UPDATE_KEEP_PLAYING_ON_SEEK_PROCEED}, {@link #MSG_WHAT_STOP_KEEP_PLAYING}
 * handled by this handler
 */
public class PlayerLogSender extends Handler implements PlayerEventListener {
    private final String tag;
    private final ReadOnlyPlayer player;
    /**
     * Counts finished buffering episodes per buffering type for the life of this sender; nothing
     * in this class clears it.
     */
    private final SparseIntArray bufferingCountMap;
    private final SourceType sourceType;
    private final PlaybackInfo playbackInfo;
    private final IntegratedLogInfo integratedLogInfo;

    /**
     * Sentinel for prevKeepPlayingPositionMs meaning no span start has been recorded yet.
     */
    private final int UNSET_POSITION = -1;
    private final int MSG_WHAT_ACTIVE_KEEP_PLAYING = 100;
    private final int MSG_WHAT_UPDATE_KEEP_PLAYING_ON_SEEK_PROCEED = 101;
    private final int MSG_WHAT_STOP_KEEP_PLAYING = 102;

    // keep playing state
    private boolean keepPlayingActivated = false;
    /**
     * Start of the span the next keep-playing log will cover. It is set by the first tick after a
     * start message, moved by each tick and seek, and reset to UNSET_POSITION by a stop.
     */
    private long prevKeepPlayingPositionMs = UNSET_POSITION;

    /**
     * Kept so a stop is reported only when leaving a playing state, not on every non-playing
     * state.
     */
    private @NonNull PlayerState prevPlayerState = PlayerState.IDLE;

    /**
     * sourceType and integratedLogInfo are fetched from playbackInfo once, here.
     */
    public PlayerLogSender(final String tag, final PlaybackInfo playbackInfo, final ReadOnlyPlayer player) {
        this.tag = tag;
        this.playbackInfo = playbackInfo;
        this.player = player;

        this.sourceType = playbackInfo.getSourceType();
        this.integratedLogInfo = playbackInfo.getIntegratedLogInfo();

        bufferingCountMap = new SparseIntArray();
    }

    @Override
    public void onBufferingStateChanged(final int bufferingType, final boolean isBuffering, final long elapsedTimeMs) {
        // Posted, so sendBufferingLog reads the player position when the runnable runs, not at
        // callback time.
        post(() -> sendBufferingLog(isBuffering, bufferingType, elapsedTimeMs));

        if (!isBuffering) {
            // The count grows only when buffering ends. get defaults to 0, so the first finished
            // episode of a type reports 1.
            final int bufferingCount = bufferingCountMap.get(bufferingType, 0) + 1;
            bufferingCountMap.put(bufferingType, bufferingCount);

            final NeloLogEvent logEvent = new NeloLogEvent(NLogLevel.INFO, tag);
            logEvent.addMessage("message", "finished buffering")
                    .addMessage("bufferingType", PlayerUtils.getBufferingTypeString(bufferingType))
                    .addMessage("bufferingElapsedTimeMs", String.valueOf(elapsedTimeMs))
                    .addMessage("bufferingCount", String.valueOf(bufferingCount))
                    .addMessage("title", playbackInfo.getVideoTitle())
                    .addMessage("contentsId", String.valueOf(playbackInfo.getContentsId()))
                    .addMessage("category", Objects.toString(playbackInfo.getCategory()))
                    .addMessage("streamQuality", Objects.toString(player.getStreamQuality()))
                    .addMessage("selectedQuality", Objects.toString(player.getPlaybackQuality()))
                    .addMessage("position", PlayerUtils.formatPlayingTime(player.getCurrentPlayTimeToSec()))
                    .addMessage("bitrate", Objects.toString(playbackInfo.getTrackSource().getBitrateOf(player.getStreamQuality())))
                    .addMessage("networkSpeed", Objects.toString(player.getBitrateEstimate()))
                    .addMessage("sourceType", Objects.toString(sourceType))
                    .addMessage("bufferingElapsedTimeMs", String.valueOf(elapsedTimeMs))
                    .addMessage("bufferingCount", String.valueOf(bufferingCount));
            NLogger.print(logEvent);
        }
    }

    @Override
    public void onError(@NonNull PlayerException error) {
        // The MCMS entry is written right away; the integrated error event is deferred to the
        // handler.
        sendMcmsLog("onError", McmsLogType.PLAYER_ERROR, "player error code : " + error.getPlayerErrorCode(), error.getException());
        post(() -> sendErrorLog(error));
    }

    @Override
    public void onPlayerStateChanged(@NonNull final PlayerState newState) {
        // Every playing state, not just a transition into one, posts a start log and restarts
        // keep-playing. postStartKeepPlaying drops any pending tick, so only one tick chain
        // exists.
        if (newState.isPlaying()) {
            final long currentPositionMs = player.getCurrentPositionMs();
            post(() -> sendStartLog(currentPositionMs));
            postStartKeepPlaying(currentPositionMs);

        } else {
            if (prevPlayerState.isPlaying()) {
                final long currentPositionMs = player.getCurrentPositionMs();
                // The stop message is queued before the STOP log, so the final keep-playing span
                // is logged ahead of the STOP event.
                postStopKeepPlaying(currentPositionMs);
                post(() -> sendStopLog(currentPositionMs));
            }
        }

        switch (newState) {
            case PREPARING:
                sendMcmsLog("onPlayerStateChanged", sourceType.isFile() ? McmsLogType.REQUEST_PLAY_FILE : McmsLogType.REQUEST_PLAY_STREAMING, "request play");
                sendMcmsLog("onPlayerStateChanged", McmsLogType.CODEC_INFO, CodecUtils.getMediaCodecInfo(MediaFormat.MIMETYPE_VIDEO_AVC));
                post(this::sendRequestLog);
                break;

            case RELEASED:
                // This stops further callbacks only; messages already queued on this handler still
                // run.
                player.removePlayerEventListener(this);
                break;
        }

        // Updated after the playing check above so that check sees the state being left.
        prevPlayerState = newState;
        sendMcmsLog("onPlayerStateChanged", McmsLogType.PLAYER_STATE_CHANGED, "playerState changed : " + newState);
    }

    @Override
    public void onRenderedFirstFrame(final int frameNumber, final long elapsedTimeMillis) {
        sendMcmsLog("onRenderedFirstFrame", McmsLogType.RENDERED_FIRST_FRAME, "rendered first frame position : " + frameNumber + ", elapsedTimeMillis : " + elapsedTimeMillis);
        post(() -> sendRenderedFirstFrameLog(elapsedTimeMillis));
    }

    @Override
    public void onSeekProceed(int oldPositionSeconds, int seekPositionSeconds) {
        // Seek positions arrive in whole seconds, so the keep-playing and seek logs have
        // one-second resolution.
        final long oldPositionMs = PlayerUtils.toMills(oldPositionSeconds);
        final long seekPositionMs = PlayerUtils.toMills(seekPositionSeconds);
        // Queued before the SEEK log so the span ending at the old position is logged first.
        postUpdateKeepPlayingOnSeekProceed(oldPositionMs, seekPositionMs);
        post(() -> sendSeekLog(oldPositionMs, seekPositionMs));
    }

    @Override
    public void onStreamQualityChanged(final Quality selectedQuality) {
        // File info is updated at once, before the posted quality-change log runs.
        integratedLogInfo.updateFileInfo(selectedQuality);
        post(() -> sendScreenQualityChangeLog(selectedQuality));
    }

    private void sendBufferingLog(final boolean isStart, final int bufferingType, final long elapsedTimeMs) {
        final Event.Type type = isStart ? Event.Type.START_BUFFERING : Event.Type.END_BUFFERING;
        final String val = Event.Value.getBufferingTypeOf(bufferingType);
        sendIntegratedLog(Event.create(Event.Group.PLAY, type, val, elapsedTimeMs)
                .setMediaTime(MediaTime.to(player.getCurrentPositionMs())));
    }

    /**
     * The formatted stack trace is sent as the event value, and the error code name follows it.
     */
    private void sendErrorLog(@NonNull final PlayerException error) {
        final String exceptionName = LogUtils.getFormattedStackTrace(error);
        final String errorCodeName = error.getErrorCodeName();
        sendIntegratedLog(Event.create(Event.Group.PLAY, Event.Type.ERROR, exceptionName, errorCodeName)
                .setMediaTime(MediaTime.to(player.getCurrentPositionMs())));

    }

    private void sendIntegratedLog(@NonNull final Event event) {
        NLogger.print(createIntegratedLogBuilder(event).build());
    }

    @NonNull
    private IntegratedLogEvent.Builder createIntegratedLogBuilder(@NonNull final Event event) {
        final IntegratedLogEvent.Builder builder =
                IntegratedLogEvent.newBuilder(NLogLevel.INFO, tag)
                        .setContents(integratedLogInfo.getContents())
                        .setAuthToken(integratedLogInfo.getAuthToken())
                        .setRightRequestContext(integratedLogInfo.getRightRequestContext())
                        .addEvent(event);

        final long bitrateEstimate = player.getBitrateEstimate();
        if (bitrateEstimate > 0) {
            builder.setBitrate(bitrateEstimate);
        }

        return builder;
    }

    private void sendStartLog(final long startPositionMs) {
        sendIntegratedLog(Event.create(Event.Group.PLAY, Event.Type.START)
                .setMediaTime(MediaTime.from(startPositionMs)));
    }

    private void sendStopLog(final long lastPositionMs) {
        sendIntegratedLog(Event.create(Event.Group.PLAY, Event.Type.STOP)
                .setMediaTime(MediaTime.to(lastPositionMs)));
    }

    /**
     * Pending ticks are removed first so repeated starts never run two chains. The position is
     * boxed as a Long because handleActiveKeepPlaying uses instanceof Long to tell a start message
     * from a self-scheduled tick, whose obj is null.
     */
    private void postStartKeepPlaying(final Long startPositionMs) {
        removeMessages(MSG_WHAT_ACTIVE_KEEP_PLAYING);

        final Message message = Message.obtain();
        message.what = MSG_WHAT_ACTIVE_KEEP_PLAYING;
        message.obj = startPositionMs;
        sendMessage(message);
    }

    /**
     * Pending ticks are not cancelled here; handleStopKeepPlaying removes them when it runs.
     */
    private void postStopKeepPlaying(final Long lastPositionMs) {
        final Message message2 = Message.obtain();
        message2.what = MSG_WHAT_STOP_KEEP_PLAYING;
        message2.obj = lastPositionMs;
        sendMessage(message2);
    }

    /**
     * Carries the old and target positions as a Pair of boxed longs, which
     * handleUpdateKeepPlayingOnSeekProceed unpacks.
     */
    private void postUpdateKeepPlayingOnSeekProceed(final long oldPositionMs, final long seekPositionMs) {
        final Message message = Message.obtain();
        message.what = MSG_WHAT_UPDATE_KEEP_PLAYING_ON_SEEK_PROCEED;
        message.obj = Pair.create(oldPositionMs, seekPositionMs);
        sendMessage(message);
    }

    @Override
    public void handleMessage(@NonNull final Message msg) {
        // Codes other than the three keep-playing ones are ignored.
        switch (msg.what) {
            case MSG_WHAT_ACTIVE_KEEP_PLAYING: {
                handleActiveKeepPlaying(msg);
                break;
            }
            case MSG_WHAT_UPDATE_KEEP_PLAYING_ON_SEEK_PROCEED: {
                handleUpdateKeepPlayingOnSeekProceed(msg);
                break;
            }
            case MSG_WHAT_STOP_KEEP_PLAYING: {
                handleStopKeepPlaying(msg);
                break;
            }
        }
    }

    /**
     * Example with a 10000 ms interval: a start at 5000 ms sets the span start to 5000 without
     * logging and arms a tick. The tick at 15000 ms logs 5000–15000 (KEEP_BUFFERING if buffering)
     * and moves the start to 15000. If the player is not playing when a tick fires, nothing is
     * logged and the chain stops without re-arming.
     */
    private void handleActiveKeepPlaying(Message msg) {
        if (player.isPlaying()) {
            final long currentPositionMs = player.getCurrentPositionMs();
            // on the first step, the start position carried by the message is used when present
            final long playingTimeForLogMs = prevKeepPlayingPositionMs == UNSET_POSITION && msg.obj instanceof Long
                    ? (long) msg.obj : currentPositionMs;
            // The first step only records a start point; there is no previous span to report.
            if (prevKeepPlayingPositionMs != UNSET_POSITION) {
                sendIntegratedLog(Event.create(Event.Group.PLAY,
                        player.isBuffering() ? Event.Type.KEEP_BUFFERING : Event.Type.KEEP_PLAYING)
                        .setMediaTime(MediaTime.create(prevKeepPlayingPositionMs, playingTimeForLogMs)));
            }

            // set state
            keepPlayingActivated = true;
            prevKeepPlayingPositionMs = playingTimeForLogMs;

            // send handler for next step result
            sendEmptyMessageDelayed(MSG_WHAT_ACTIVE_KEEP_PLAYING, integratedLogInfo.getLogIntervalTimeMs());
        }
    }

    /**
     * Requires a boxed Long position and an active state. It logs the last span, always as
     * KEEP_PLAYING. Example: span start 15000, stop at 18000 gives 18000–15000... rather
     * 15000–18000. Then it clears the state and cancels the pending tick.
     */
    private void handleStopKeepPlaying(Message msg) {
        if (!(msg.obj instanceof Long)) {
            return;
        }

        if (!keepPlayingActivated) {
            return;
        }

        // Unboxing is safe here because the instanceof check above passed.
        final long currentPositionMs = (long) msg.obj;
        if (prevKeepPlayingPositionMs != UNSET_POSITION) {
            sendIntegratedLog(Event.create(Event.Group.PLAY, Event.Type.KEEP_PLAYING)
                    .setMediaTime(MediaTime.create(prevKeepPlayingPositionMs, currentPositionMs)));
        }

        // clear state
        keepPlayingActivated = false;
        removeMessages(MSG_WHAT_ACTIVE_KEEP_PLAYING);
        prevKeepPlayingPositionMs = UNSET_POSITION;
    }

    /**
     * Ignored unless keep-playing is active, which also means a span start is already set. The
     * closing point is the larger of the span start and the old position, so the coarse seek
     * position never makes a backward span.
     */
    private void handleUpdateKeepPlayingOnSeekProceed(Message msg) {
        if (!(msg.obj instanceof Pair)) {
            return;
        }

        if (!keepPlayingActivated) {
            return;
        }


        final Pair pair = (Pair) msg.obj;
        // Example: span start 20000, seek from 23 s to 60 s. This logs 20000–23000 and the next
        // span starts at 60000. A seek from 18 s instead logs 20000–20000.
        final long oldPlayedMillis = prevKeepPlayingPositionMs > (long) pair.first ? prevKeepPlayingPositionMs : (long) pair.first;
        final long curPlayedMillis = (long) pair.second;

        if (prevKeepPlayingPositionMs != UNSET_POSITION) {
            sendIntegratedLog(Event.create(Event.Group.PLAY, Event.Type.KEEP_PLAYING)
                    .setMediaTime(MediaTime.create(prevKeepPlayingPositionMs, oldPlayedMillis)));
        }

        // need to update
        prevKeepPlayingPositionMs = curPlayedMillis;
        // Re-arming resets tick timing, so the next periodic log comes a full interval after the
        // seek.
        removeMessages(MSG_WHAT_ACTIVE_KEEP_PLAYING);
        sendEmptyMessageDelayed(MSG_WHAT_ACTIVE_KEEP_PLAYING, integratedLogInfo.getLogIntervalTimeMs());
    }

    private void sendRequestLog() {
        // File sources log REQUEST_PLAYING_FILE; all others log REQUEST_STREAMING.
        sendIntegratedLog(Event.create(Event.Group.PLAY, sourceType.isFile() ?
                Event.Type.REQUEST_PLAYING_FILE : Event.Type.REQUEST_STREAMING));
    }

    private void sendRenderedFirstFrameLog(final long elapsedTimeMs) {
        sendIntegratedLog(Event.create(Event.Group.PLAY, Event.Type.RENDERING_FIRST_FRAME, elapsedTimeMs));
    }

    private void sendSeekLog(final long oldPlayTimeMs, final long seekPlayTimeMs) {
        sendIntegratedLog(Event.create(Event.Group.PLAY, Event.Type.SEEK)
                .setMediaTime(MediaTime.create(oldPlayTimeMs, seekPlayTimeMs)));
    }

    private void sendScreenQualityChangeLog(final Quality selectedQuality) {
        sendIntegratedLog(Event.create(Event.Group.PLAY, Event.Type.CHANGE_SCREEN_QUALITY, selectedQuality.name()));
    }

    private void sendMcmsLog(String methodName, McmsLogType type, String message) {
        McmsLogger.i(tag, methodName, type, message, playbackInfo, player);
    }

    /**
     * Same as the overload above, but passes the exception to McmsLogger as well.
     */
    private void sendMcmsLog(String methodName, McmsLogType type, String message, Exception exception) {
        McmsLogger.i(tag, methodName, type, message, exception, playbackInfo, player);
    }
}
