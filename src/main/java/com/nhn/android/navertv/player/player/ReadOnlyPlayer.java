package com.nhn.android.navertv.player.player;

import com.nhn.android.navertv.constants.PlaySpeed;
import com.nhn.android.navertv.player.analytics.PlayerAnalytics;
import com.nhn.android.navertv.player.constants.PlayerState;
import com.nhn.android.navertv.statistics.log.mcms.McmsParsable;
import com.nhn.android.navertv.ui.model.my.constants.Quality;

/**
 * Exposes player state and listener registration only; no method here changes playback.
 */
public interface ReadOnlyPlayer extends McmsParsable {
    boolean isBuffering();

    PlaySpeed getPlaybackSpeed();

    /**
     * 플레이어가 Playing 상태인지 확인하는 메서드
     * @return bool
     */
    boolean isPlaying();

    boolean isPlayableState();

    boolean isEnded();

    /**
     * 플레이어 현재 playWhenReady 값을 반환.
     * @return bool
     */
    boolean getPlayWhenReady();
    /**
     * 현재 재생된 시간을 초 단위 int 로 변환하여 반환.
     * @return int
     */
    int getCurrentPlayTimeToSec();
    /**
     * Unlike the neighbouring getters, this returns milliseconds rather than whole seconds.
     */
    long getCurrentPositionMs();
    int getBufferedPositionToSec();
    int getRunningTimeToSec();
    int getSeekableMaxPositionSec();
    Quality getPlaybackQuality();
    Quality getStreamQuality();
    PlayerAnalytics getPlayerAnalytics();
    long getBitrateEstimate();
    PlayerState getPlayerState();
    void addPlayerEventListener(PlayerEventListener listener);
    void removePlayerEventListener(PlayerEventListener listener);
}
