/*
 * Playback states of a video ad, with a helper for states counted as ongoing playback.
 */
package com.naver.gfpsdk.neonplayer.videoadvertise.player

/**
 * 비디오 광고 재생 상태
 *
 */
enum class VideoAdState {
    IDLE,
    INITIALIZING,
    PAUSED,
    PLAYING,
    BUFFERING,
    STOPPED,
    FINISHED,
    ERROR;

    companion object {
        /**
         * True only for INITIALIZING, PAUSED, PLAYING and BUFFERING.
         */
        fun isPlayingState(state: VideoAdState): Boolean {
            return state in listOf(
                INITIALIZING,
                PAUSED,
                PLAYING,
                BUFFERING
            )
        }
    }
}
