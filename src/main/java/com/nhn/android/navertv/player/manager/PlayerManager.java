package com.nhn.android.navertv.player.manager;

import com.nhn.android.navertv.constants.PlaySpeed;
import com.nhn.android.navertv.player.PlaybackInfo;
import com.nhn.android.navertv.player.PlayerConfiguration;
import com.nhn.android.navertv.player.constants.PlayerState;
import com.nhn.android.navertv.player.error.PlayerManagerException;
import com.nhn.android.navertv.player.player.PlayerEventListener;
import com.nhn.android.navertv.player.subtitle.SubtitleModel;
import com.nhn.android.navertv.ui.model.my.constants.Quality;

/**
 * Player 의 생성부터 해제까지의 생명주기를 책임지며, Player 가 일으키는 Event 를 연결해서 연출을 설계함
 */
@SuppressWarnings({"PMD.NonStaticInitializer", "PMD.AtLeastOneConstructor"})
public interface PlayerManager {

    /**
     * PlayerManager 의 Callback 이다.
     */
    interface Callback {
        /**
         * 모종의 에러가 발생하여 재생이(또는 진행중이던 작업이) 불가능한 상황이다.
         *
         * @param playerManagerException 모종의 에러 발생시 던져진 exception
         */
        void onError(PlayerManagerException playerManagerException);

        /**
         * 자막 모델이 바뀌었음을 알린다.
         *
         * @param model 자막 모델
         */
        void onSubtitleModelChanged(SubtitleModel model);

        /**
         * 재생정보가 바뀌었을때 재생정보가 전달된다.
         *
         * @param playbackInfo 변경된 재생정보
         */
        void onPlaybackInfoChanged(PlaybackInfo playbackInfo);

        /**
         * {@code true} 일때는 scree on 을({@link
         * android.view.WindowManager.LayoutParams#FLAG_KEEP_SCREEN_ON}) 켜준다. <br/>
         * {@code false} 일때는 {@link android.view.WindowManager.LayoutParams#FLAG_KEEP_SCREEN_ON}
         * 을 clear 해준다.
         *
         * @param flag 스크린 flag
         */
        void onHandleKeepScreen(boolean flag);

        /**
         * 멀티 윈도우 모드 여부를 반환한다.
         */
        boolean onIsInMultiWindowMode();

        /**
         * 재생 가능한 네트워크가 되었음을 알린다.
         */
        void onNetworkAvailableForPlaying();
    }


    /**
     * PlayerManager 에서 처리되는 에러 코드이다.
     */
    enum ErrorCode {
        /**
         * Only five of these codes have an is...() helper. Check the others, such as NOT_RETRY or
         * UNEXPECTED_FINISH, with == directly.
         */
        PLAYER_ERROR,
        PLAYER_CREATE_FAILED,
        SUBTITLE_PARSING_FAILED,
        EXTERNAL_DISPLAY_CONNECTED,
        NETWORK_DISCONNECTED,
        MOBILE_NETWORK_DISALLOWED,
        PERMISSION_NOT_GRANTED,
        NOT_LOGIN,
        NCG_MANAGER_INIT_FAILED,
        NETWORK_INVALID,
        NEXT_EPISODE_PLAY_FAILED,
        UNEXPECTED_FINISH,
        NOT_RETRY;

        /**
         * Each helper is an identity comparison, so it is true for exactly one constant. Adding or
         * reordering constants does not change its result.
         */
        public boolean isSubtitleParsingFailed() {
            return this == SUBTITLE_PARSING_FAILED;
        }

        /**
         * True only for PLAYER_ERROR, not for PLAYER_CREATE_FAILED or the other failure codes.
         */
        public boolean isPlayerError() {
            return this == PLAYER_ERROR;
        }

        /**
         * True only for NETWORK_DISCONNECTED. NETWORK_INVALID and MOBILE_NETWORK_DISALLOWED are
         * separate codes.
         */
        public boolean isNetworkDisconnected() {
            return this == NETWORK_DISCONNECTED;
        }

        /**
         * True only for MOBILE_NETWORK_DISALLOWED, so a disconnected network does not match here.
         */
        public boolean isMobileNetworkDisallowed() {
            return this == MOBILE_NETWORK_DISALLOWED;
        }

        public boolean isExternalDisplayConnected() {
            return this == EXTERNAL_DISPLAY_CONNECTED;
        }

    }


    /**
     * 새로운 PlayerEventListener를 등록한다.
     *
     * @param listener 추가할 PlayerEventListener
     */
    void addPlayerEventListener(PlayerEventListener listener);

    /**
     * PlayerEventListener를 제거한다.
     *
     * @param listener 지울 PlayerEventListener
     */
    void removePlayerEventListener(PlayerEventListener listener);

    /**
     * 현재 재생 시간(초)를 반환한다
     *
     * @return 재생 시간(초)
     */
    int getCurrentPlayTimeSec();

    /**
     * 지정한 위치(초)로 이동한다.
     *
     * @param positionSec seekTo
     */
    void seekTo(int positionSec);

    /**
     * 플레이어를 준비한다.
     */
    void prepare();

    /**
     * 플레이어의 재생/pause 를 전환한다.
     *
     * @param playWhenReady 재생할지 여부
     */
    void setPlayWhenReady(boolean playWhenReady);

    /**
     * 현재 플레이어의 재생/pause 여부를 가져온다.
     *
     * @return 현재 playWhenReady 여부
     */
    boolean getPlayWhenReady();


    /**
     * PlayerState 를 리턴한다.
     *
     * @return Player 의 상태
     */
    PlayerState getPlayerState();


    /**
     * 플레이어와 manager 의 자원을 해제한다.
     *
     * @param message 해제 사유
     */
    void release(String message);

    /**
     * Manager 에 붙은 Player 의 PlayerConfiguration 을 설정한다.
     *
     * @param playerConfiguration Player 에 적용할 {@link PlayerConfiguration}
     */
    void setPlayerConfiguration(PlayerConfiguration playerConfiguration);

    /**
     * 현재 재생 상태를 반영한 {@link PlaybackInfo} 를 리턴한다.
     */
    PlaybackInfo takePlayerSnapshot();

    /**
     * Player 에 {@link PlayerConfiguration} 를 리턴한다.
     */
    PlayerConfiguration getPlayerConfiguration();

    /**
     * {@link PlaySpeed} 로 재생속도를 변경한다.
     *
     * @param playbackSpeed 적용할 속도
     */
    void setPlaybackSpeed(PlaySpeed playbackSpeed);

    /**
     * 재생 화질을 변경한다.
     *
     * @param quality 적용할 화질
     */
    void setPlaybackQuality(Quality quality);
}
