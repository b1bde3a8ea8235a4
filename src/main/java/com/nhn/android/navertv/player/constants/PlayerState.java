/*
 * Lifecycle states of a player, with one test per state and one grouped test.
 */
package com.nhn.android.navertv.player.constants;

public enum PlayerState {
    IDLE,
    PREPARING,
    PREPARED,
    PLAYING,
    PAUSED,
    ENDED,
    ERROR,
    RELEASED;

    public boolean isEnded() {
        return this == ENDED;
    }

    public boolean isError() {
        return this == ERROR;
    }

    public boolean isIdle() {
        return this == IDLE;
    }

    public boolean isPaused() {
        return this == PAUSED;
    }

    /**
     * True for PLAYING, PAUSED, PREPARED and ENDED. IDLE, PREPARING, ERROR and RELEASED are not
     * playable.
     */
    public boolean isPlayableState() {
        return isPlaying() || isPaused() || isPrepared() || isEnded();
    }

    public boolean isPlaying() {
        return this == PLAYING;
    }

    public boolean isPrepared() {
        return this == PREPARED;
    }

    public boolean isPreparing() {
        return this == PREPARING;
    }

    public boolean isReleased() {
        return this == RELEASED;
    }
}
