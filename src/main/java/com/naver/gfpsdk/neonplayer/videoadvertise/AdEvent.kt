/*
 * Implementations supply the type, an untyped ad object that may be null, and string key-value
 * data, and listeners get each event through onAdEvent. The quartile types run in playback order
 * from STARTED to COMPLETED.
 */
package com.naver.gfpsdk.neonplayer.videoadvertise

/**
 * An event of the playing ad: its type, the ad it concerns, and the values it carries.
 */
interface AdEvent {
    val type: AdEventType
    val ad: Any?
    val adData: Map<String, String>

    enum class AdEventType {
        LOADED,
        STARTED,
        FIRST_QUARTILE,
        MIDPOINT,
        THIRD_QUARTILE,
        COMPLETED,
        ALL_ADS_COMPLETED,
        PAUSED,
        RESUMED,
        SKIPPED,
        CLICKED,
        PROGRESS
    }

    interface AdEventListener {
        fun onAdEvent(adEvent: AdEvent)
    }
}
