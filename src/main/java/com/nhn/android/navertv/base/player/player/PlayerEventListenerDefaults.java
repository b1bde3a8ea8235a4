/*
 * Gives Java code a named call for each listener default; every helper ignores the listener and
 * all its arguments, so calling one has the same effect as not calling it.
 */
package com.nhn.android.navertv.base.player.player;

import com.nhn.android.navertv.base.player.error.PlayerException;
import com.nhn.android.navertv.base.ui.model.my.constants.Quality;

/**
 * Static helpers that run a listener's default behaviour for one event, for Java listeners that
 * override an event only to keep its default. Each default does nothing.
 */
public final class PlayerEventListenerDefaults {

    /**
     * The private constructor leaves only the static helpers for callers.
     */
    private PlayerEventListenerDefaults() {
    }

    public static void applyTrackSourcePreparedDefault(PlayerEventListener listener, String videoUrl, String subtitleUrl) {
    }

    /**
     * bufferingType is a plain int here, without the BufferingType annotation, so lint does not
     * check it against the three constants.
     */
    public static void applyBufferingStateChangedDefault(PlayerEventListener listener, int bufferingType, boolean isBuffering, long durationMs) {
    }

    public static void applyStreamQualityChangedDefault(PlayerEventListener listener, Quality quality) {
    }

    public static void applyRenderedFirstFrameDefault(PlayerEventListener listener, int playTimeSec, long elapsedTimeMs) {
    }

    public static void applySeekProceedDefault(PlayerEventListener listener, int fromPositionSec, int toPositionSec) {
    }

    public static void applyErrorDefault(PlayerEventListener listener, PlayerException e) {
    }
}
