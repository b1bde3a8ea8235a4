/*
 * Keeps a purchase's concurrent-playback lock period and its continue-watching bookmark in step
 * with a player's lifecycle. The constructor and setPlaybackInfo read two switches from the
 * PlayerConfiguration, and the two setPlayer overloads attach inner listeners to a ReadOnlyPlayer
 * and an ExoPlayer Player. Listener callbacks turn positions into remaining seconds with
 * getLeftRuntimeSec and hand them to savePlayPeriodOnStreaming, which calls the remote API only
 * for non-file sources with the lock enabled. Bookmark writes go through saveLastPlayPositionSec,
 * which acts only when continue watching is on.
 */
package com.nhn.android.navertv.player.manager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Player;
import com.naver.android.nlog.NLogLevel;
import com.nhn.android.login.NLoginManager;
import com.nhn.android.navertv.network.callback.RetrofitCallableCallback;
import com.nhn.android.navertv.network.client.McmsApiClient;
import com.nhn.android.navertv.network.client.model.navertv.McmsResultResponse;
import com.nhn.android.navertv.network.exception.ResponseCode;
import com.nhn.android.navertv.network.exception.ResponseException;
import com.nhn.android.navertv.player.PlaybackInfo;
import com.nhn.android.navertv.player.constants.PlayerState;
import com.nhn.android.navertv.player.constants.SourceType;
import com.nhn.android.navertv.player.player.PlayerEventListener;
import com.nhn.android.navertv.player.player.ReadOnlyPlayer;
import com.nhn.android.navertv.repository.BookmarkRepository;
import com.nhn.android.navertv.repository.RepositoryProvider;
import com.nhn.android.navertv.statistics.log.NLogger;
import com.nhn.android.navertv.statistics.log.mcms.McmsLogEvent2;
import com.nhn.android.navertv.utils.DeviceManager;

/**
 * 스트리밍 재생 시 동시재생잠금 API 를 호출하고,
 * 이어보기 위치를 로컬 북마크 저장소에 저장한다.
 */
public class PlayerApiManager {
    private static final String TAG = "PlayerApiManager";

    /**
     * Set once in the constructor; setPlaybackInfo does not change it, so the file check keeps
     * using the first PlaybackInfo's source type.
     */
    private final SourceType sourceType;
    private final BookmarkRepository bookmarkRepository;

    /**
     * Callbacks read the duration, start position and ids from whatever info is current when the
     * event arrives, and the async failure logger reads it when the failure is reported.
     */
    private PlaybackInfo playbackInfo;

    private boolean enabledContinueWatching;            // 이어보기 유무
    private boolean enabledSimultaneousPlaybackLock;    // 동시재생잠금 유무

    @Nullable
    private ReadOnlyPlayer player;
    @Nullable
    private Player exoPlayer;

    private final PlayerEventListener playerEventListener;
    private final Player.EventListener exoPlayerEventListener;

    public PlayerApiManager(PlaybackInfo playbackInfo) {
        this.playbackInfo = playbackInfo;
        this.sourceType = playbackInfo.getSourceType();
        this.bookmarkRepository = RepositoryProvider.INSTANCE.get(BookmarkRepository.class);

        playerEventListener = new PlayerEventListenerImpl();
        exoPlayerEventListener = new ExoPlayerEventListenerImpl();

        this.enabledContinueWatching = playbackInfo.getPlayerConfiguration().isEnabledContinueWatching();
        this.enabledSimultaneousPlaybackLock = playbackInfo.getPlayerConfiguration().isEnabledSimultaneousPlaybackLock();
    }

    /**
     * Clamps so the API never receives a negative value; with a duration of 600, position 590
     * gives 10 and position 650 gives -50, returned as 0.
     */
    private int getLeftRuntimeSec(int currentPlayTimeToSec) {
        final int leftRuntimeSec = playbackInfo.getDurationSec() - currentPlayTimeToSec;
        return leftRuntimeSec <= 0 ? 0 : leftRuntimeSec;
    }

    /**
     * 이어보기 기능이 켜져 있으면 재생 위치를 북마크 저장소에 저장한다.
     */
    private void saveLastPlayPositionSec(int inPlayTimeSec) {
        if (enabledContinueWatching) {
            bookmarkRepository.insertOrUpdateBookmark(
                    playbackInfo.getPurchaseId(),
                    playbackInfo.getContentsId(),
                    inPlayTimeSec
            );
        }
    }

    /**
     * 동시재생잠금 API 를 호출한다. 실패 시 에러 로그를 남긴다.
     *
     * @param leftRuntimeSec 남은 재생시간
     */
    private void savePlayPeriod(int leftRuntimeSec) {

        // The request is enqueued and returns at once; the outcome is only logged on failure and
        // nothing is retried.
        McmsApiClient.INSTANCE.getApi().savePlayPeriod(
                NLoginManager.getNaverFullId(),
                DeviceManager.INSTANCE.getDeviceId(),
                playbackInfo.getPurchaseId(),
                leftRuntimeSec
        ).enqueue(new RetrofitCallableCallback<McmsResultResponse>() {
            @Override
            public void onResponse(@NonNull McmsResultResponse response) {
                // A response that arrives but carries a failed result is routed into onFailure
                // with a generic UNKNOWN_ERROR, so both kinds of failure are logged the same way.
                if (McmsResultResponse.isFail(response)) {
                    onFailure(new ResponseException(ResponseCode.UNKNOWN_ERROR));
                }
            }

            @Override
            public void onFailure(@NonNull Throwable t) {
                NLogger.print(McmsLogEvent2.newBuilder(NLogLevel.ERROR, TAG + "::savePlayPeriod", "error_log")
                        .addBaseInfo("savePlayPeriod failed. leftRuntimeSec : " + leftRuntimeSec)
                        .parseModel(playbackInfo)
                        .setThrowable(t)
                        .build());
            }
        });
    }

    /**
     * 파일 재생이 아니고 동시재생잠금 기능이 켜져 있을 때만 동시재생잠금 API 를 호출한다.
     */
    private void savePlayPeriodOnStreaming(int leftRuntimeSec) {
        // File sources return here before the lock flag is even checked.
        if (sourceType.isFile()) {
            return;
        }

        if (!enabledSimultaneousPlaybackLock) {
            return;
        }

        savePlayPeriod(leftRuntimeSec);
    }

    /**
     * Only the info and the two switches are replaced; registered listeners stay attached.
     */
    public void setPlaybackInfo(@NonNull PlaybackInfo playbackInfo) {
        this.playbackInfo = playbackInfo;
        this.enabledContinueWatching = playbackInfo.getPlayerConfiguration().isEnabledContinueWatching();
        this.enabledSimultaneousPlaybackLock = playbackInfo.getPlayerConfiguration().isEnabledSimultaneousPlaybackLock();
    }

    /**
     * Detaching the old player before assigning keeps at most one registration of the listener;
     * passing null just detaches.
     */
    public void setPlayer(@Nullable ReadOnlyPlayer player) {
        if (this.player != null) {
            this.player.removePlayerEventListener(playerEventListener);
        }

        this.player = player;

        if (this.player != null) {
            this.player.addPlayerEventListener(playerEventListener);
        }
    }

    /**
     * Same replacement rule as the ReadOnlyPlayer overload, applied to the ExoPlayer listener.
     */
    public void setPlayer(@Nullable Player player) {
        if (this.exoPlayer != null) {
            this.exoPlayer.removeListener(exoPlayerEventListener);
        }

        this.exoPlayer = player;

        if (this.exoPlayer != null) {
            this.exoPlayer.addListener(exoPlayerEventListener);
        }
    }

    private class PlayerEventListenerImpl implements PlayerEventListener {
        @Override
        public void onPlayerStateChanged(PlayerState state) {
            switch (state) {
                case PREPARED:
                    // 시작 위치 기준 남은 재생시간
                    savePlayPeriodOnStreaming(getLeftRuntimeSec(playbackInfo.getStartPositionSec()));
                    break;
                // With no player attached a pause saves nothing; otherwise the lock and the
                // bookmark both use the current position.
                case PAUSED:
                    if (player != null) {
                        savePlayPeriodOnStreaming(getLeftRuntimeSec(player.getCurrentPlayTimeToSec()));
                        saveLastPlayPositionSec(player.getCurrentPlayTimeToSec());
                    }
                    break;
                // The bookmark is reset to 0 so the next playback of this content starts from the
                // beginning.
                case ENDED:
                    // 끝까지 보면 0초
                    saveLastPlayPositionSec(0);
                    savePlayPeriodOnStreaming(0);
                    break;
                // The lock is sent as 0 remaining seconds, the bookmark gets the calibrated
                // position, and both listeners detach so later events from the released player
                // trigger no more calls.
                case RELEASED:
                    // 중간에 나가도 0초
                    savePlayPeriodOnStreaming(0);
                    if (player != null) {
                        saveLastPlayPositionSec(calibrateLastPlayPositionSec(player));
                        player.removePlayerEventListener(this);
                    }
                    if (exoPlayer != null) {
                        exoPlayer.removeListener(exoPlayerEventListener);
                    }
                    break;
                default:
                    break;
            }
        }

        /**
         * Uses the position reported with the first frame, not the configured start position.
         */
        @Override
        public void onRenderedFirstFrame(int currentPositionSec, long elapsedRealtime) {
            // 스트리밍 재생 시 첫 프레임이 나오면
            savePlayPeriodOnStreaming(getLeftRuntimeSec(currentPositionSec));
        }

        /**
         * The bookmark is written before the lock call; both use the seek target.
         */
        @Override
        public void onSeekProceed(int fromPositionSec, int toPositionSec) {
            // seek 후 이어보기 위치 저장
            saveLastPlayPositionSec(toPositionSec);

            // seek 후 남은 재생시간으로 동시재생잠금 API 호출
            savePlayPeriodOnStreaming(getLeftRuntimeSec(toPositionSec));
        }

        /**
         * 현재 재생 위치가 탐색 가능한 최대 위치를 넘으면 0, 아니면 0 이상의 현재 재생 위치를 반환한다.
         */
        public int calibrateLastPlayPositionSec(@NonNull ReadOnlyPlayer player) {
            // With a seekable maximum of 100, a current time of 50 gives 50, 120 gives 0 and -3
            // gives 0.
            return player.getCurrentPlayTimeToSec() <= player.getSeekableMaxPositionSec() ?
                    Math.max(player.getCurrentPlayTimeToSec(), 0) : 0;
        }
    }

    private class ExoPlayerEventListenerImpl implements Player.EventListener {
        /**
         * Runs on every report of STATE_READY, which can repeat after buffering or seeking, and
         * each time computes the remaining time from the configured start position rather than the
         * current one.
         */
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            //야매 잠금 연장
            if (playbackState == Player.STATE_READY) {
                savePlayPeriodOnStreaming(getLeftRuntimeSec(playbackInfo.getStartPositionSec()));
            }
        }
    }
}
