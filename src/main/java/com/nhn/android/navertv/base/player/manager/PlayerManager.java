/*
 * Defines the contract for a player controller. It covers the lifecycle (prepare, then release
 * with a caller string), seeking in seconds, listener registration, play and pause through
 * playWhenReady, and configuration, quality and speed setters. takePlayerSnapshot hands back the
 * current state as a PlaybackInfo. ErrorCode lists the failure reasons, and Callback is how an
 * implementation reports errors and asks its host about screen keeping and multi-window mode.
 */
package com.nhn.android.navertv.base.player.manager;

import com.nhn.android.navertv.base.constants.PlaySpeed;
import com.nhn.android.navertv.base.player.PlaybackInfo;
import com.nhn.android.navertv.base.player.PlayerConfiguration;
import com.nhn.android.navertv.base.player.constants.PlayerState;
import com.nhn.android.navertv.base.player.error.PlayerManagerException;
import com.nhn.android.navertv.base.player.player.PlayerEventListener;
import com.nhn.android.navertv.base.player.subtitle.SubtitleModel;
import com.nhn.android.navertv.base.ui.model.my.constants.Quality;

public interface PlayerManager {

    /**
     * Only five codes have is* helpers. Other codes must be compared directly.
     */
    enum ErrorCode {
        PLAYER_ERROR,
        PLAYER_CREATE_FAILED,
        SUBTITLE_PARSING_FAILED,
        EXTERNAL_DISPLAY_CONNECTED,
        NETWORK_DISCONNECTED,
        MOBILE_NETWORK_DISALLOWED,
        PERMISSION_NOT_GRANTED,
        NOT_LOGIN,
        NCG_MANAGER_INIT_FAILED,
        /**
         * Two constants share this line: NETWORK_INVALID and NEXT_EPISODE_PLAY_FAILED.
         */
        NETWORK_INVALID, NEXT_EPISODE_PLAY_FAILED,
        UNEXPECTED_FINISH,
        NOT_RETRY,
        // Widevine 에러
        WIDEVINE_ERROR,
        ;

        public boolean isPlayerError() { return this == PLAYER_ERROR; }
        public boolean isSubtitleParsingFailed() { return this == SUBTITLE_PARSING_FAILED; }
        public boolean isExternalDisplayConnected() { return this == EXTERNAL_DISPLAY_CONNECTED; }
        public boolean isNetworkDisconnected() { return this == NETWORK_DISCONNECTED; }
        public boolean isMobileNetworkDisallowed() { return this == MOBILE_NETWORK_DISALLOWED; }
    }

    /**
     * Implementers must supply onError, onHandleKeepScreen and onIsInMultiWindowMode. The other
     * three methods default to doing nothing.
     */
    interface Callback {
        void onError(PlayerManagerException e);

        default void onNetworkAvailableForPlaying() {
        }

        void onHandleKeepScreen(boolean keepScreen);

        default void onPlaybackInfoChanged(PlaybackInfo playbackInfo) {
        }

        default void onSubtitleModelChanged(SubtitleModel subtitleModel) {
        }

        /**
         * This is the only callback that returns a value, so the manager reads the host's
         * multi-window state through it.
         */
        boolean onIsInMultiWindowMode();
    }

    void prepare();

    void release(String caller);

    /**
     * The position is in whole seconds, the same unit as getCurrentPlayTimeSec.
     */
    void seekTo(int seekPositionSec);

    void addPlayerEventListener(PlayerEventListener playerEventListener);

    void removePlayerEventListener(PlayerEventListener playerEventListener);

    PlayerState getPlayerState();

    void setPlayWhenReady(boolean playWhenReady);

    boolean getPlayWhenReady();

    int getCurrentPlayTimeSec();

    void setPlayerConfiguration(PlayerConfiguration playerConfiguration);

    PlayerConfiguration getPlayerConfiguration();

    void setPlaybackQuality(Quality quality);

    void setPlaybackSpeed(PlaySpeed speed);

    PlaybackInfo takePlayerSnapshot();
}
