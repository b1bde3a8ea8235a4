package com.nhn.android.navertv.base.player.player;

import com.nhn.android.navertv.base.constants.PlaySpeed;
import com.nhn.android.navertv.base.player.analytics.PlayerAnalytics;
import com.nhn.android.navertv.base.player.constants.PlayerState;
import com.nhn.android.navertv.base.statistics.log.mcms.McmsParsable;
import com.nhn.android.navertv.base.ui.model.my.constants.Quality;

/**
 * 생명주기에 직접적으로 간섭할 수 있는 메소드가 없는 instance
 * 단순히 재생 정보 정도만 쓰고 싶을 때 사용하면 됨.
 */
public interface ReadOnlyPlayer extends McmsParsable {

    /**
     * Adding and removing listeners are the only changes this view allows. It has no play, pause
     * or release.
     */
    void addPlayerEventListener(PlayerEventListener eventListener);

    void removePlayerEventListener(PlayerEventListener eventListener);

    boolean isBuffering();

    /**
     * 현재 position에서 재생이 가능한지에 대한 여부
     */
    boolean isPlayableState();

    /**
     * Duration
     */
    int getRunningTimeToSec();

    /**
     * ExoPlayer Position
     */
    long getCurrentPositionMs();

    /**
     * ExoPlayer Superset ( player의 현재 PlayState로부터 감지된 현재 사용자의 의도가 기록됨 )
     */
    boolean getPlayWhenReady();

    /**
     * isPlaying, isEnded and isBuffering are separate queries with no shared contract stated here.
     */
    boolean isPlaying();

    boolean isEnded();

    /**
     * 스트림의 버퍼링 양을 기록함.
     */
    int getBufferedPositionToSec();

    int getCurrentPlayTimeToSec();

    /**
     * 타임라인 상에서 "seek" 가능한 영역을 가져옴.
     */
    int getSeekableMaxPositionSec();

    /**
     * 스트림의 속도를 기록함.
     */
    long getBitrateEstimate();

    PlaySpeed getPlaybackSpeed();

    /**
     * 현재 설정된 재생 품질
     */
    Quality getPlaybackQuality();

    Quality getStreamQuality();

    PlayerState getPlayerState();

    PlayerAnalytics getPlayerAnalytics();

}
