/*
 * Turns ExoPlayer playback-state changes into buffering start and end callbacks for subclasses.
 * The state starts as idle.
 */
package com.nhn.android.navertv.player.player.jetplayer;

import com.google.android.exoplayer2.Player;

public abstract class BufferingListener implements Player.EventListener {

    private volatile int prevPlaybackState = Player.STATE_IDLE;

    @Override
    final public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // Repeated reports of the same state are ignored, so each buffering period fires one start
        // and one end.
        if (prevPlaybackState == playbackState) {
            return;
        }
        
        if (playbackState == Player.STATE_BUFFERING) {
            onBufferingStart();
        } else if (prevPlaybackState == Player.STATE_BUFFERING) {
            onBufferingEnd();
        }
        prevPlaybackState = playbackState;
    }

    protected abstract void onBufferingStart();

    protected abstract void onBufferingEnd();

}
