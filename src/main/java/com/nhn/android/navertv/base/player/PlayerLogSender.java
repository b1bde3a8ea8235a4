/*
 * Turns player events from the listener interface into three kinds of logs: integrated event logs,
 * MCMS logs, and Nelo buffering logs printed through NLogger. Integrated logs and the keep-playing
 * interval logic are posted to this Handler's own queue, so they run in order with one another.
 * MCMS logs and buffering counts are handled at once on the calling thread. The keep-playing
 * interval opens when the state becomes playing, moves on each seek, and closes when playback
 * leaves a playing state. On RELEASED the sender removes itself from the player.
 */
package com.nhn.android.navertv.base.player;

import android.media.MediaFormat;
import android.os.Handler;
import android.os.Message;
import android.util.Pair;
import android.util.SparseIntArray;

import com.naver.android.nlog.NLogLevel;
import com.nhn.android.navertv.base.network.client.model.integratedlog.Event;
import com.nhn.android.navertv.base.network.client.model.integratedlog.MediaTime;
import com.nhn.android.navertv.base.player.constants.PlayerState;
import com.nhn.android.navertv.base.player.constants.SourceType;
import com.nhn.android.navertv.base.player.error.PlayerException;
import com.nhn.android.navertv.base.player.player.IntegratedLogInfo;
import com.nhn.android.navertv.base.player.player.PlayerEventListener;
import com.nhn.android.navertv.base.player.player.PlayerUtils;
import com.nhn.android.navertv.base.player.player.ReadOnlyPlayer;
import com.nhn.android.navertv.base.statistics.log.NLogger;
import com.nhn.android.navertv.base.statistics.log.integratedlog.IntegratedLogEvent;
import com.nhn.android.navertv.base.statistics.log.mcms.McmsLogType;
import com.nhn.android.navertv.base.statistics.log.mcms.McmsLogger;
import com.nhn.android.navertv.base.statistics.log.nelo.NeloLogEvent;
import com.nhn.android.navertv.base.ui.model.my.constants.Quality;
import com.nhn.android.navertv.base.utils.CodecUtils;
import com.nhn.android.navertv.base.utils.LogUtils;

import androidx.annotation.NonNull;

import java.util.Objects;

/**
 * {@link ReadOnlyPlayer}에서 {@link PlayerEventListener}를 통해 전달받은 이벤트를 기반으로 로그를 전송하는 역할을 한다.
 */
public class PlayerLogSender extends Handler implements PlayerEventListener {
    /**
     * Used as the log tag for every integrated, MCMS and Nelo log this sender produces.
     */
    private final String tag;
    private final ReadOnlyPlayer player;
    private final PlaybackInfo playbackInfo;
    private final SourceType sourceType;
    /**
     * Supplies the contents and auth fields of each integrated log and the keep-playing period.
     * onStreamQualityChanged changes it, so later logs carry the new file info.
     */
    private final IntegratedLogInfo integratedLogInfo;

    // 인터빌 로그 관련
    private final int UNSET_POSITION = -1;
    /**
     * Message codes for the keep-playing interval, dispatched in handleMessage.
     */
    private final int MSG_WHAT_ACTIVE_KEEP_PLAYING = 100;
    private final int MSG_WHAT_UPDATE_KEEP_PLAYING_ON_SEEK_PROCEED = 101;
    private final int MSG_WHAT_STOP_KEEP_PLAYING = 102;
    /**
     * True from the first tick handled while playing until handleStopKeepPlaying; seek updates are
     * ignored while it is false.
     */
    private boolean keepPlayingActivated = false;
    /**
     * Start position of the interval not yet logged; UNSET_POSITION (-1) means no interval is
     * open.
     */
    private long prevKeepPlayingPositionMs = -1;

    // 버퍼링 관련
    private final SparseIntArray bufferingCountMap;

    // 재생 상태 관련
    private PlayerState prevPlayerState = PlayerState.IDLE;

    /**
     * sourceType and integratedLogInfo are read from playbackInfo once here; buffering counts
     * start empty.
     */
    public PlayerLogSender(String tag, PlaybackInfo playbackInfo, ReadOnlyPlayer player) {
        this.tag = tag;
        this.playbackInfo = playbackInfo;
        this.player = player;
        this.sourceType = playbackInfo.getSourceType();
        this.integratedLogInfo = playbackInfo.getIntegratedLogInfo();
        this.bufferingCountMap = new SparseIntArray();
    }

    /**
     * Removing earlier ACTIVE messages also cancels a pending delayed tick, so at most one tick
     * chain runs and it restarts at once.
     */
    private void postStartKeepPlaying(Long startPositionMillis) {
        removeMessages(MSG_WHAT_ACTIVE_KEEP_PLAYING);
        Message msg = Message.obtain();
        msg.what = MSG_WHAT_ACTIVE_KEEP_PLAYING;
        msg.obj = startPositionMillis;
        sendMessage(msg);
    }

    /**
     * The stop position is boxed as Long because handleStopKeepPlaying ignores any other obj type.
     */
    private void postStopKeepPlaying(Long stopPositionMillis) {
        Message msg = Message.obtain();
        msg.what = MSG_WHAT_STOP_KEEP_PLAYING;
        msg.obj = stopPositionMillis;
        sendMessage(msg);
    }

    /**
     * Both positions are boxed into a Pair of Longs, which handleUpdateKeepPlayingOnSeekProceed
     * checks for before casting.
     */
    private void postUpdateKeepPlayingOnSeekProceed(long fromPositionMillis, long toPositionMillis) {
        Message msg = Message.obtain();
        msg.what = MSG_WHAT_UPDATE_KEEP_PLAYING_ON_SEEK_PROCEED;
        msg.obj = Pair.create(fromPositionMillis, toPositionMillis);
        sendMessage(msg);
    }

    private void sendIntegratedLog(@NonNull Event event) {
        NLogger.print(createIntegratedLogBuilder(event).build());
    }

    /**
     * Fills each integrated log from integratedLogInfo as it stands when the builder is made,
     * which for posted logs is when the runnable runs.
     */
    private IntegratedLogEvent.Builder createIntegratedLogBuilder(@NonNull Event event) {
        IntegratedLogEvent.Builder builder = IntegratedLogEvent.newBuilder(NLogLevel.INFO, tag)
                .setContents(integratedLogInfo.getContents())
                .setAuthToken(integratedLogInfo.getAuthToken())
                .setRightRequestContext(integratedLogInfo.getRightRequestContext())
                .addEvent(event);

        // Bitrate is only attached when the estimate is positive; 0 or a negative value leaves the
        // field unset.
        long bitrate = player.getBitrateEstimate();
        if (bitrate > 0) {
            builder.setBitrate(bitrate);
        }
        return builder;
    }

    /**
     * Both overloads pass playbackInfo and player along so the MCMS logger can read playback state
     * itself.
     */
    private void sendMcmsLog(String method, McmsLogType mcmsLogType, String message) {
        McmsLogger.i(tag, method, mcmsLogType, message, playbackInfo, player);
    }

    private void sendMcmsLog(String method, McmsLogType mcmsLogType, String message, Exception e) {
        McmsLogger.i(tag, method, mcmsLogType, message, e, playbackInfo, player);
    }

    @Override
    public void handleMessage(Message msg) {
        // Message codes other than the three interval codes are ignored.
        switch (msg.what) {
            case MSG_WHAT_ACTIVE_KEEP_PLAYING:
                handleActiveKeepPlaying(msg);
                break;

            case MSG_WHAT_STOP_KEEP_PLAYING:
                handleStopKeepPlaying(msg);
                break;

            case MSG_WHAT_UPDATE_KEEP_PLAYING_ON_SEEK_PROCEED:
                handleUpdateKeepPlayingOnSeekProceed(msg);
                break;

            default:
                break;
        }
    }

    @Override
    public void onBufferingStateChanged(int bufferingType, boolean isBuffering, long elapsedTimeMillis) {
        // 통합로그
        post(() -> sendIntegratedLog(Event
                .create(Event.Group.PLAY,
                        isBuffering ? Event.Type.START_BUFFERING : Event.Type.END_BUFFERING,
                        Event.Value.getBufferingTypeOf(bufferingType),
                        elapsedTimeMillis)
                .setMediaTime(MediaTime.to(player.getCurrentPositionMs()))
        ));

        // NLog - 버퍼링이 끝난 경우에만 전송
        if (!isBuffering) {
            // Counts are kept per buffering type and only rise when buffering ends. For example,
            // the second end of type 1 logs count 2. They are never reset for this sender.
            int bufferingCount = bufferingCountMap.get(bufferingType, 0) + 1;
            bufferingCountMap.put(bufferingType, bufferingCount);

            NeloLogEvent event = new NeloLogEvent(NLogLevel.INFO, tag);
            event.addMessage("message", "finished buffering")
                    .addMessage("bufferingType", PlayerUtils.getBufferingTypeString(bufferingType))
                    .addMessage("bufferingElapsedTimeMs", String.valueOf(elapsedTimeMillis))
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
                    .addMessage("bufferingElapsedTimeMs", String.valueOf(elapsedTimeMillis))
                    .addMessage("bufferingCount", String.valueOf(bufferingCount));
            // Printed at once on the calling thread, unlike the posted integrated log above, whose
            // position is read only when it runs.
            NLogger.print(event);
        }
    }

    /**
     * The MCMS log is sent at once with the wrapped exception. The integrated ERROR log is posted
     * and carries the stack trace, the error code name and the position at run time.
     */
    @Override
    public void onError(PlayerException e) {
        // MCMS 로그
        sendMcmsLog("onError", McmsLogType.PLAYER_ERROR, "player error code : " + e.getPlayerErrorCode(), e.getException());

        // 통합로그
        post(() -> sendIntegratedLog(Event
                .create(Event.Group.PLAY, Event.Type.ERROR, LogUtils.getFormattedStackTrace(e), e.getErrorCodeName())
                .setMediaTime(MediaTime.to(player.getCurrentPositionMs()))));
    }

    @Override
    public void onPlayerStateChanged(PlayerState playerState) {
        // The position is captured now, so the START log and the new interval share one start
        // value.
        if (playerState.isPlaying()) {
            long positionMillis = player.getCurrentPositionMs();

            // 통합 로그
            post(() -> sendIntegratedLog(Event.create(Event.Group.PLAY, Event.Type.START).setMediaTime(MediaTime.from(positionMillis))));

            // 인터빌로그 시작
            postStartKeepPlaying(positionMillis);
        } else if (prevPlayerState.isPlaying()) {
            // Runs only on a move from a playing to a non-playing state. The stop message is
            // queued before the STOP log, so the last KEEP_PLAYING interval is logged first.
            long positionMillis = player.getCurrentPositionMs();

            // 인터발로그 종료
            postStopKeepPlaying(positionMillis);

            // 통합로그
            post(() -> sendIntegratedLog(Event.create(Event.Group.PLAY, Event.Type.STOP).setMediaTime(MediaTime.to(positionMillis))));
        }

        // PREPARING sends request logs, with file or streaming chosen by sourceType.isFile().
        switch (playerState) {
            case PREPARING:
                sendMcmsLog("onPlayerStateChanged", sourceType.isFile() ? McmsLogType.REQUEST_PLAY_FILE : McmsLogType.REQUEST_PLAY_STREAMING, "request play");
                // Logs the device's codec info for the AVC video MIME type.
                sendMcmsLog("onPlayerStateChanged", McmsLogType.CODEC_INFO, CodecUtils.getMediaCodecInfo(MediaFormat.MIMETYPE_VIDEO_AVC));

                // 통합로그
                post(() -> sendIntegratedLog(Event.create(Event.Group.PLAY, sourceType.isFile() ? Event.Type.REQUEST_PLAYING_FILE : Event.Type.REQUEST_STREAMING)));
                break;

            case RELEASED:
                // After unregistering, this call still updates prevPlayerState and sends the
                // state-change MCMS log below.
                player.removePlayerEventListener(this);
                break;

            default:
                break;
        }

        // Must run after the playing checks above, because the else-if branch compares against the
        // old state.
        prevPlayerState = playerState;
        sendMcmsLog("onPlayerStateChanged", McmsLogType.PLAYER_STATE_CHANGED, "playerState changed : " + playerState);
    }

    @Override
    public void onRenderedFirstFrame(int positionSec, long elapsedTimeMillis) {
        // The MCMS log is sent directly, while the integrated log with the elapsed time is posted.
        sendMcmsLog("onRenderedFirstFrame", McmsLogType.RENDERED_FIRST_FRAME, "rendered first frame position : " + positionSec + ", elapsedTimeMillis : " + elapsedTimeMillis);

        // 통합로그
        post(() -> sendIntegratedLog(Event.create(Event.Group.PLAY, Event.Type.RENDERING_FIRST_FRAME, elapsedTimeMillis)));
    }

    @Override
    public void onSeekProceed(int fromPosition, int toPosition) {
        // Positions are converted with PlayerUtils.toMills so they match the millisecond positions
        // the interval state uses.
        long fromPositionMillis = PlayerUtils.toMills(fromPosition);
        long toPositionMillis = PlayerUtils.toMills(toPosition);

        // keep playing 이벤트 업데이트
        postUpdateKeepPlayingOnSeekProceed(fromPositionMillis, toPositionMillis);

        // 통합로그
        post(() -> sendIntegratedLog(Event.create(Event.Group.PLAY, Event.Type.SEEK).setMediaTime(MediaTime.create(fromPositionMillis, toPositionMillis))));
    }

    /**
     * Posted logs read integratedLogInfo only when they run, so ones still queued also see this
     * update.
     */
    @Override
    public void onStreamQualityChanged(@NonNull Quality quality) {
        // 통합로그를 위해 파일 정보 변경
        integratedLogInfo.updateFileInfo(quality);

        // 통합로그
        post(() -> sendIntegratedLog(Event.create(Event.Group.PLAY, Event.Type.CHANGE_SCREEN_QUALITY, quality.name())));
    }

    /**
     * Adds no logging; it only delegates to the interface default.
     */
    @Override
    public void onTrackSourcePrepared(String videoTrackSourcePayload, String audioTrackSourcePayload) {
        PlayerEventListener.super.onTrackSourcePrepared(videoTrackSourcePayload, audioTrackSourcePayload);
    }

    /**
     * Adds no logging; it only delegates to the interface default.
     */
    @Override
    public void onVideoSizeChanged(int width, int height, float pixelWidthHeightRatio) {
        PlayerEventListener.super.onVideoSizeChanged(width, height, pixelWidthHeightRatio);
    }

    /**
     * Does nothing when not playing, so the tick chain ends without resetting state. The first
     * tick opens the interval at msg.obj, the position captured at the state change, and logs
     * nothing. Later ticks log KEEP_BUFFERING or KEEP_PLAYING from the previous position to now.
     * For example, with a 10000 ms period and a start at 5000, the next tick logs about
     * 5000→15000.
     */
    private void handleActiveKeepPlaying(Message msg) {
        if (player.isPlaying()) {
            long positionMillis = player.getCurrentPositionMs();
            if (prevKeepPlayingPositionMs != UNSET_POSITION) {
                sendIntegratedLog(Event.create(Event.Group.PLAY, player.isBuffering() ? Event.Type.KEEP_BUFFERING : Event.Type.KEEP_PLAYING)
                        .setMediaTime(MediaTime.create(prevKeepPlayingPositionMs, positionMillis)));
            } else {
                positionMillis = (msg.obj instanceof Long) ? (Long) msg.obj : positionMillis;
            }
            keepPlayingActivated = true;
            prevKeepPlayingPositionMs = positionMillis;

            // Reschedules itself as an empty message; its null obj is only consulted while no
            // interval is open.
            sendEmptyMessageDelayed(MSG_WHAT_ACTIVE_KEEP_PLAYING, integratedLogInfo.getLogIntervalTimeMs());
        }
    }

    /**
     * Logs the final interval as KEEP_PLAYING, even while buffering, up to the stop position. It
     * then cancels the pending tick and clears the start position, so the next start opens a fresh
     * interval.
     */
    private void handleStopKeepPlaying(Message msg) {
        if (!(msg.obj instanceof Long)) {
            return;
        }

        if (keepPlayingActivated) {
            long positionMillis = (Long) msg.obj;
            if (prevKeepPlayingPositionMs != UNSET_POSITION) {
                sendIntegratedLog(Event.create(Event.Group.PLAY, Event.Type.KEEP_PLAYING)
                        .setMediaTime(MediaTime.create(prevKeepPlayingPositionMs, positionMillis)));
            }

            keepPlayingActivated = false;
            removeMessages(MSG_WHAT_ACTIVE_KEEP_PLAYING);
            prevKeepPlayingPositionMs = UNSET_POSITION;
        }
    }

    /**
     * Closes the current interval at the seek origin and opens a new one at the target. The
     * pending tick is rescheduled, so the next one comes a full period after the seek.
     */
    private void handleUpdateKeepPlayingOnSeekProceed(Message msg) {
        if (!(msg.obj instanceof Pair)) {
            return;
        }

        if (keepPlayingActivated) {
            Pair<Long, Long> positionMillisPair = (Pair<Long, Long>) msg.obj;
            // The larger of the interval start and the seek origin is taken so the logged range
            // never runs backward. For example, start 20000 with a seek from 18000 to 60000 logs
            // 20000→20000, and the next interval starts at 60000.
            long fromPositionMillis = prevKeepPlayingPositionMs > positionMillisPair.first ? prevKeepPlayingPositionMs : positionMillisPair.first;
            long toPositionMillis = positionMillisPair.second;

            if (prevKeepPlayingPositionMs != UNSET_POSITION) {
                sendIntegratedLog(Event.create(Event.Group.PLAY, Event.Type.KEEP_PLAYING)
                        .setMediaTime(MediaTime.create(prevKeepPlayingPositionMs, fromPositionMillis)));
            }

            prevKeepPlayingPositionMs = toPositionMillis;
            removeMessages(MSG_WHAT_ACTIVE_KEEP_PLAYING);
            sendEmptyMessageDelayed(MSG_WHAT_ACTIVE_KEEP_PLAYING, integratedLogInfo.getLogIntervalTimeMs());
        }
    }
}
