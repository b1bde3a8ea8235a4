/*
 * Turns ExoPlayer playback-state changes into buffering start and end callbacks by remembering the
 * last state it saw. Repeated reports of the same state are ignored. An end callback fires only
 * when the state moves away from BUFFERING.
 */
package com.nhn.android.navertv.base.player.player.jetplayer;

import com.google.android.exoplayer2.Player;

/**
 * 버퍼링에 대한 이벤트를 등록하는 리스너.
 */
public abstract class BufferingListener implements Player.EventListener {

    /**
     * Starts at IDLE, so the first BUFFERING report triggers a start callback.
     */
    private volatile int prevPlaybackState = Player.STATE_IDLE;

    protected abstract void onBufferingStart();

    protected abstract void onBufferingEnd();

    @Override
    public final void onPlayerStateChanged(boolean playWhenReady, int currentPlaybackState) {
        if (prevPlaybackState == currentPlaybackState) {
            return;
        }

        if (currentPlaybackState == Player.STATE_BUFFERING) {
            onBufferingStart();
        } else if (isPreviousStateEqual(Player.STATE_BUFFERING)) {
            onBufferingEnd();
        }
        prevPlaybackState = currentPlaybackState;
    }

    private boolean isPreviousStateEqual(int playbackState) {
        return prevPlaybackState == playbackState;
    }

}
