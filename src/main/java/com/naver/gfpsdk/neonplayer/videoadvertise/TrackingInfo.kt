/*
 * Immutable event-tracking record; only eventName is required, and trackingMs defaults to -1.
 */
package com.naver.gfpsdk.neonplayer.videoadvertise

data class TrackingInfo(
    val eventName: String,
    val trackingUrl: String = "",
    val type: TrackingType = TrackingType.EVENT_TRACKING,
    val trackingMs: Long = -1
)
