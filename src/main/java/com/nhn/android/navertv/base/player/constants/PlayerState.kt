/*
 * Player lifecycle states with one-state checks; isPlayableState groups PREPARED, PLAYING, PAUSED
 * and ENDED, and excludes IDLE, PREPARING, ERROR and RELEASED.
 */
package com.nhn.android.navertv.base.player.constants

enum class PlayerState {
    IDLE,
    PREPARING,
    PREPARED,
    PLAYING,
    PAUSED,
    ENDED,
    ERROR,
    RELEASED;

    val isIdle get() = this == IDLE

    /**
     * 아래의 상태인지 확인
     * @see [PLAYING]
     * @see [PAUSED]
     * @see [PREPARED]
     * @see [ENDED]
     */
    val isPlayableState get() = isPlaying || isPaused || isPrepared || isEnded

    val isPlaying get() = this == PLAYING

    val isPaused get() = this == PAUSED

    val isEnded get() = this == ENDED

    val isPrepared get() = this == PREPARED

    val isPreparing get() = this == PREPARING

    val isError get() = this == ERROR

    val isReleased get() = this == RELEASED
}
