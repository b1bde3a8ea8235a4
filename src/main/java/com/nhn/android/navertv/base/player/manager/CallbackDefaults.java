/*
 * Lets Java code name a Callback default for each event; every method here ignores the callback
 * and its argument, so a call has no effect.
 */
package com.nhn.android.navertv.base.player.manager;

import com.nhn.android.navertv.base.player.PlaybackInfo;
import com.nhn.android.navertv.base.player.subtitle.SubtitleModel;

/**
 * Static helpers that run a {@link PlayerManager.Callback}'s default behaviour for one event. Each
 * default does nothing, as in the interface.
 */
public final class CallbackDefaults {

    /**
     * The private constructor leaves only the static methods for callers.
     */
    private CallbackDefaults() {
    }

    public static void applyPlaybackInfoDefault(PlayerManager.Callback callback, PlaybackInfo playbackInfo) {
    }

    public static void applySubtitleModelDefault(PlayerManager.Callback callback, SubtitleModel subtitleModel) {
    }

    public static void applyCallbackDefaults(PlayerManager.Callback callback) {
    }
}
