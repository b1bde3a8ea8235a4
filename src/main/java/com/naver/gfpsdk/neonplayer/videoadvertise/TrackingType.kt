/*
 * Each tracking URL is of exactly one kind, never both.
 */
package com.naver.gfpsdk.neonplayer.videoadvertise

/**
 * Whether a VAST tracking URL fires at a point of playback time or on a player event.
 */
enum class TrackingType {
    TIME_TRACKING,
    EVENT_TRACKING
}
