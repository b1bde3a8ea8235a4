/*
 * Two phases only, so every failure is classed as either LOAD or PLAY.
 */
package com.naver.gfpsdk.neonplayer.videoadvertise

/**
 * Whether an ad failed while loading or while playing.
 */
enum class AdErrorType {
    LOAD,
    PLAY
}
