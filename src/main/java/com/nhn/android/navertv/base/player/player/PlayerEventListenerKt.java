/*
 * Static hooks, one for each player event, that each take the listener as their first argument
 * along with that event's data. Every body is empty, so calling any of them has no effect. Seek
 * and position events are given in seconds, while elapsed and buffering times are given in
 * milliseconds.
 */
package com.nhn.android.navertv.base.player.player;

import com.nhn.android.navertv.base.player.constants.PlayerState;
import com.nhn.android.navertv.base.player.error.PlayerException;
import com.nhn.android.navertv.base.ui.model.my.constants.Quality;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class PlayerEventListenerKt {

    public static void onPlayerStateChanged(PlayerEventListener eventListener, PlayerState playerState) {

    }

    public static void onPlayerError(PlayerEventListener eventListener, PlayerException e) {

    }

    public static void onBufferingChanged(PlayerEventListener eventListener, @Player.BufferingType int bufferingType, boolean isBuffering, long durationMs) {

    }

    public static void onSeekPerformed(PlayerEventListener eventListener, int fromPositionSec, int toPositionSec) {

    }

    public static void onVideoSizeChanged(PlayerEventListener eventListener, int width, int height, float pixelWidthHeightRatio) {

    }

    public static void onPositionChanged(PlayerEventListener eventListener, int positionSec, long elapsedTimeMs) {

    }

    public static void onSourceChanged(PlayerEventListener eventListener, @NonNull String videoUrl, @Nullable String subtitleUrl) {

    }

    public static void onQualityChanged(PlayerEventListener eventListener, @NonNull Quality quality) {

    }
}
