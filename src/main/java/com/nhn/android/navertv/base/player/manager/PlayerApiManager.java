/*
 * Turns playback events into two kinds of saved progress: a local bookmark of the last play
 * position, and a server call that reports how many seconds of the purchased content are left.
 * Events come from either a ReadOnlyPlayer through PlayerEventListenerImpl or an ExoPlayer Player
 * through ExoPlayerEventListenerImpl, and each setPlayer overload moves the matching listener to
 * the new player. Both listeners share this object's playbackInfo and two flags. The
 * continue-watching flag gates bookmarks, and the simultaneous-playback-lock flag, together with a
 * non-file source, gates the server call. The flags are read from the configuration in the
 * constructor and again in setPlaybackInfo. When the ReadOnlyPlayer reports RELEASED, both
 * listeners are detached.
 */
package com.nhn.android.navertv.base.player.manager;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.naver.android.nlog.NLogLevel;
import com.navercorp.nid.login.NidLoginManager;
import com.nhn.android.navertv.base.network.callback.RetrofitCallableCallback;
import com.nhn.android.navertv.base.network.client.McmsApiClient;
import com.nhn.android.navertv.base.network.client.model.navertv.McmsResultResponse;
import com.nhn.android.navertv.base.network.exception.ResponseCode;
import com.nhn.android.navertv.base.network.exception.ResponseException;
import com.nhn.android.navertv.base.player.PlaybackInfo;
import com.nhn.android.navertv.base.player.constants.PlayerState;
import com.nhn.android.navertv.base.player.constants.SourceType;
import com.nhn.android.navertv.base.player.player.PlayerEventListener;
import com.nhn.android.navertv.base.player.player.ReadOnlyPlayer;
import com.nhn.android.navertv.base.repository.BookmarkRepository;
import com.nhn.android.navertv.base.repository.RepositoryProvider;
import com.nhn.android.navertv.base.statistics.log.NLogger;
import com.nhn.android.navertv.base.statistics.log.mcms.McmsLogEvent2;
import com.nhn.android.navertv.base.utils.DeviceManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PlayerApiManager {
    private static final String TAG = PlayerApiManager.class.getSimpleName();

    /**
     * Replaced by setPlaybackInfo. It supplies the duration, purchase and contents ids, and start
     * position for every save.
     */
    private PlaybackInfo playbackInfo;
    /**
     * Captured once in the constructor. setPlaybackInfo does not update it, so the
     * file-or-streaming check keeps the first source type.
     */
    private final SourceType sourceType;
    private final BookmarkRepository bookmarkRepository;
    @Nullable
    private ReadOnlyPlayer player;
    private final PlayerEventListener playerEventListener;
    @Nullable
    private Player exoPlayer;
    private final Player.EventListener exoPlayerEventListener;

    private boolean enabledContinueWatching;  // 이어보기 저장 여부
    private boolean enabledSimultaneousPlaybackLock;  // 동시재생방지 스트리밍 때만 사용

    public PlayerApiManager(PlaybackInfo playbackInfo) {
        this.playbackInfo = playbackInfo;
        this.sourceType = playbackInfo.getSourceType();
        this.bookmarkRepository = RepositoryProvider.INSTANCE.get(BookmarkRepository.class);
        this.playerEventListener = new PlayerEventListenerImpl();
        this.exoPlayerEventListener = new ExoPlayerEventListenerImpl();
        // The flags are copies of the configuration at this moment. Later changes to that
        // configuration are not seen until setPlaybackInfo is called.
        this.enabledContinueWatching = playbackInfo.getPlayerConfiguration().isEnabledContinueWatching();
        this.enabledSimultaneousPlaybackLock = playbackInfo.getPlayerConfiguration().isEnabledSimultaneousPlaybackLock();
    }

    public void setPlaybackInfo(@NonNull PlaybackInfo playbackInfo) {
        this.playbackInfo = playbackInfo;
        this.enabledContinueWatching = playbackInfo.getPlayerConfiguration().isEnabledContinueWatching();
        this.enabledSimultaneousPlaybackLock = playbackInfo.getPlayerConfiguration().isEnabledSimultaneousPlaybackLock();
    }

    /**
     * Detaches the listener from the previous player before attaching it to the new one, so at
     * most one ReadOnlyPlayer feeds this manager. Passing null only detaches.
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
     * Does the same as the ReadOnlyPlayer overload, but for the ExoPlayer listener. Both players
     * can be set at once, and each gets its own listener.
     */
    public void setPlayer(@Nullable Player exoPlayer) {
        if (this.exoPlayer != null) {
            this.exoPlayer.removeListener(exoPlayerEventListener);
        }
        this.exoPlayer = exoPlayer;
        if (this.exoPlayer != null) {
            this.exoPlayer.addListener(exoPlayerEventListener);
        }
    }

    /**
     * Clamps the remaining seconds at zero. With duration 600: play 450 gives 150, and play 700
     * gives -100, which becomes 0.
     */
    private int getLeftRuntimeSec(int playTimeSec) {
        int leftRuntimeSec = playbackInfo.getDurationSec() - playTimeSec;
        return leftRuntimeSec <= 0 ? 0 : leftRuntimeSec;
    }

    /**
     * Does nothing when continue-watching is off. Otherwise it stores the position under the
     * purchase id and contents id pair.
     */
    private void saveLastPlayPositionSec(int lastPlayPositionSec) {
        if (!enabledContinueWatching) {
            return;
        }

        bookmarkRepository.insertOrUpdateBookmark(
            playbackInfo.getPurchaseId(),
            playbackInfo.getContentsId(),
            lastPlayPositionSec
        );
    }

    /**
     * Sends the request asynchronously with the login id, device id, purchase id and remaining
     * seconds. It is not retried, and both kinds of failure end up in the single log call below.
     */
    private void savePlayPeriod(final int leftRuntimeSec) {
        McmsApiClient
                .INSTANCE
                .getApi()
                .savePlayPeriod(
                        NidLoginManager.INSTANCE.getNaverFullId(),
                        DeviceManager.INSTANCE.getDeviceId(),
                        playbackInfo.getPurchaseId(),
                        leftRuntimeSec
                )
                .enqueue(new RetrofitCallableCallback<McmsResultResponse>() {
                    @Override
                    public void onResponse(@NonNull McmsResultResponse response) {
                        // A response that arrives but reports failure is routed through onFailure,
                        // so it is logged the same way as a transport error.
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
                                .build()
                        );
                    }
                });
    }

    /**
     * Downloaded files never report to the server. Only streaming sources with the lock enabled
     * reach savePlayPeriod.
     */
    private void savePlayPeriodOnStreaming(int leftRuntimeSec) {
        if (sourceType.isFile()) {
            return;
        }

        // 동시재생방지 설정이 꺼져 있으면 재생 기간을 서버에 저장하지 않는다.
        if (!enabledSimultaneousPlaybackLock) {
            return;
        }

        savePlayPeriod(leftRuntimeSec);
    }

    private class PlayerEventListenerImpl implements PlayerEventListener {

        @Override
        public void onPlayerStateChanged(PlayerState playerState) {
            switch (playerState) {
                case PREPARED:
                    // Nothing has played yet when PREPARED arrives, so the remaining time is
                    // measured from the configured start position.
                    savePlayPeriodOnStreaming(getLeftRuntimeSec(playbackInfo.getStartPositionSec()));
                    break;

                // PAUSED reports the remaining time and saves the bookmark. Both use the player's
                // current time, and the null check skips both if no player is set.
                case PAUSED:
                    if (player != null) {
                        savePlayPeriodOnStreaming(getLeftRuntimeSec(player.getCurrentPlayTimeToSec()));
                        saveLastPlayPositionSec(player.getCurrentPlayTimeToSec());
                    }
                    break;

                case ENDED:
                    // Finishing the content stores position 0 and reports 0 seconds left.
                    saveLastPlayPositionSec(0);
                    savePlayPeriodOnStreaming(0);
                    break;

                case RELEASED:
                    // Reports 0 seconds left even when the player is null. It then saves a
                    // calibrated position and detaches both listeners, but the player fields keep
                    // their references.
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

        @Override
        public void onRenderedFirstFrame(int videoDurationSec, long durationMs) {
            // Reports the same start-position value as PREPARED, so one playback can send this
            // figure to the server more than once.
            savePlayPeriodOnStreaming(getLeftRuntimeSec(playbackInfo.getStartPositionSec()));
        }

        @Override
        public void onSeekProceed(int fromSec, int toSec) {
            // A seek saves the target position right away and reports the remaining time from that
            // target, not from where the seek began.
            saveLastPlayPositionSec(toSec);
            savePlayPeriodOnStreaming(getLeftRuntimeSec(toSec));
        }

        /**
         * Falls back to 0 when the current time is past the seekable maximum, and never returns a
         * negative value. With max 100: current 30 gives 30, current 120 gives 0, and current -5
         * gives 0.
         */
        public int calibrateLastPlayPositionSec(@NonNull ReadOnlyPlayer p) {
            boolean safeCheck = p.getCurrentPlayTimeToSec() <= p.getSeekableMaxPositionSec();
            return safeCheck ? Math.max(p.getCurrentPlayTimeToSec(), 0) : 0;
        }
    }

    private class ExoPlayerEventListenerImpl implements Player.EventListener {

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            // Only STATE_READY has an effect. ExoPlayer can re-enter READY after buffering, and
            // each time it reports from the start position, not the current one.
            switch (playbackState) {
                case Player.STATE_READY:
                    savePlayPeriodOnStreaming(getLeftRuntimeSec(playbackInfo.getStartPositionSec()));
                    break;

                case Player.STATE_IDLE:
                case Player.STATE_BUFFERING:
                case Player.STATE_ENDED:
                default:
                    break;
            }
        }

        /**
         * This and the remaining overrides only call the interface defaults, so they add no
         * behavior.
         */
        @Override
        public void onTimelineChanged(Timeline timeline, @Nullable Object manifest, int reason) {
            Player.EventListener.super.onTimelineChanged(timeline, manifest, reason);
        }

        @Override
        public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
            Player.EventListener.super.onTracksChanged(trackGroups, trackSelections);
        }

        @Override
        public void onLoadingChanged(boolean isLoading) {
            Player.EventListener.super.onLoadingChanged(isLoading);
        }

        @Override
        public void onRepeatModeChanged(int repeatMode) {
            Player.EventListener.super.onRepeatModeChanged(repeatMode);
        }

        @Override
        public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
            Player.EventListener.super.onShuffleModeEnabledChanged(shuffleModeEnabled);
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            Player.EventListener.super.onPlayerError(error);
        }

        @Override
        public void onPositionDiscontinuity(int reason) {
            Player.EventListener.super.onPositionDiscontinuity(reason);
        }

        @Override
        public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
            Player.EventListener.super.onPlaybackParametersChanged(playbackParameters);
        }

        @Override
        public void onSeekProcessed() {
            Player.EventListener.super.onSeekProcessed();
        }
    }
}
