/*
 * Snapshot of an ad's playback times; VIDEO_TIME_NOT_READY sets all three fields to -1.
 */
package com.naver.gfpsdk.neonplayer.videoadvertise.player

import java.util.Arrays

data class VideoProgressUpdate(
    val currentTime: Long,
    val bufferedTime: Long,
    val duration: Long,
){
    companion object {
        val VIDEO_TIME_NOT_READY = VideoProgressUpdate(-1,-1,-1)
    }

    /**
     * Equality compares only currentTime and duration, so (5, 2, 30) equals (5, 9, 30). hashCode
     * uses the same two fields to stay consistent with equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || VideoProgressUpdate::class.java != other.javaClass
            || currentTime != (other as VideoProgressUpdate).currentTime || duration != other.duration
        ) return false
        return true
    }

    override fun hashCode(): Int {
        return Arrays.hashCode(arrayOf(currentTime, duration))
    }

    override fun toString(): String {
        return "VideoProgressUpdate [currentTime=$currentTime , bufferedTime=$bufferedTime, duration=$duration]"
    }
}
