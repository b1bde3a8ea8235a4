/*
 * Immutable pair of the playback to start and the initial aspect ratio for the popup window,
 * stored by PopupPlayerServiceManager and read by PopupPlayerService.startPopupPlayer.
 */
package com.nhn.android.navertv.player.popup;

import com.nhn.android.navertv.player.PlaybackInfo;

public class PopupPlayerParams {

    public PopupPlayerParams(PlaybackInfo playbackInfo, float aspectRatio) {
        this.playbackInfo = playbackInfo;
        this.aspectRatio = aspectRatio;
    }

    private final PlaybackInfo playbackInfo;
    private final float aspectRatio;

    public float getAspectRatio() {
        return aspectRatio;
    }

    public PlaybackInfo getPlaybackInfo() {
        return playbackInfo;
    }
}
