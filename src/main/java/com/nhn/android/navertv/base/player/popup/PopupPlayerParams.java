/*
 * Immutable holder for what the popup player needs at start: the playback info to play and the
 * initial aspect ratio of the floating window.
 */
package com.nhn.android.navertv.base.player.popup;

import com.nhn.android.navertv.base.player.PlaybackInfo;

public class PopupPlayerParams {

    private final PlaybackInfo playbackInfo;
    private final float aspectRatio;

    public PopupPlayerParams(PlaybackInfo playbackInfo, float aspectRatio) {
        this.playbackInfo = playbackInfo;
        this.aspectRatio = aspectRatio;
    }

    public float getAspectRatio() {
        return aspectRatio;
    }

    public PlaybackInfo getPlaybackInfo() {
        return playbackInfo;
    }
}
