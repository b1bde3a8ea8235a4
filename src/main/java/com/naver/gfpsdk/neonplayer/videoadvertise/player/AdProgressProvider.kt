/*
 * Each call returns a VideoProgressUpdate for the ad's current position.
 */
package com.naver.gfpsdk.neonplayer.videoadvertise.player

/**
 * Tells how far the playing ad is.
 */
interface AdProgressProvider {
    fun getAdProgress(): VideoProgressUpdate
}
