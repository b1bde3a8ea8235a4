/*
 * Holds the fixed strings and sentinel values that the VAST helpers compare parsed ads against:
 * the pre-roll phase, NDA extension and icon codes, tracking event names and timestamp markers.
 */
package com.naver.gfpsdk.neonplayer.videoadvertise.vast

object VastConstants {

    const val SCHEDULE_PHASE_PRE_ROLL = "pre"

    const val EXTENSION_FEATURE_LOUDNESS_NORMALIZATION = "NDA.loudnessNormalization"
    const val EXTENSION_FEATURE_NDA_NONLINEAR = "NDA.nonlinear.ext"

    const val ICON_NDA_CODE_PROVIDER = "NDA.MESSAGE.PROVIDER_NOTICE"
    const val ICON_NDA_CODE_EVENT_ALERT = "NDA.MESSAGE.EVENT_ALERT"
    const val ICON_NDA_CODE_ELECTION_PRESIDENT = "NDA.MESSAGE.ELECTION_AD"
    const val ICON_NDA_CODE_AD_PROVIDER = "NDA.MESSAGE.AD_PROVIDER_NOTICE"

    const val TRACKING_EVENT_CLOSE = "close"
    const val TRACKING_EVENT_CLOSE_LINEAR = "closeLinear"
    const val TRACKING_EVENT_COMPLETE = "complete"
    const val TRACKING_EVENT_PAUSE = "pause"
    const val TRACKING_EVENT_RESUME = "resume"
    const val TRACKING_EVENT_SKIP = "skip"
    const val TRACKING_EVENT_START = "start"
    const val TRACKING_EVENT_FIRST_QUARTILE = "firstQuartile"
    const val TRACKING_EVENT_MID_POINT = "midpoint"
    const val TRACKING_EVENT_THIRD_QUARTILE = "thirdQuartile"
    const val TRACKING_EVENT_PROGRESS = "progress"

    /**
     * -1 means "no usable time"; parseTimeToMilliSecond returns it on bad input, and
     * getTrackingInfoPair uses it when a creative has no duration. Durations must exceed the 0
     * marker below before any tracking is built.
     */
    const val VAST_INVALID_TIMESTAMP = -1L
    const val VAST_INITIAL_TIMESTAMP = 0L
}
