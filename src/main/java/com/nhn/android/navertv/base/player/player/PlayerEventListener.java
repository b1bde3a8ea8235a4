/*
 * Lets a class hear player events by overriding only the callbacks it needs; BasePlayer's
 * dispatcher calls them in listener order, on the thread that reports the event.
 */
package com.nhn.android.navertv.base.player.player;

import com.nhn.android.navertv.base.player.constants.PlayerState;
import com.nhn.android.navertv.base.player.error.PlayerException;
import com.nhn.android.navertv.base.ui.model.my.constants.Quality;

/**
 * Events a {@link ReadOnlyPlayer} sends to its listeners. Every event does nothing by default, so
 * a listener overrides only the ones it needs.
 */
public interface PlayerEventListener {

    default void onPlayerStateChanged(PlayerState playerState) {
    }

    default void onError(PlayerException e) {
    }

    /**
     * bufferingType is one of {@link Player.BufferingType}; durationMs is how long the buffering
     * lasted, reported when it ends.
     */
    default void onBufferingStateChanged(@Player.BufferingType int bufferingType, boolean isBuffering, long durationMs) {
    }

    /**
     * Both positions are in seconds.
     */
    default void onSeekProceed(int fromPositionSec, int toPositionSec) {
    }

    /**
     * pixelWidthHeightRatio is the width-to-height ratio of one pixel, 1.0 for square pixels.
     */
    default void onVideoSizeChanged(int width, int height, float pixelWidthHeightRatio) {
    }

    default void onRenderedFirstFrame(int playTimeSec, long elapsedTimeMs) {
    }

    default void onTrackSourcePrepared(String videoUrl, String subtitleUrl) {
    }

    default void onStreamQualityChanged(Quality quality) {
    }
}
