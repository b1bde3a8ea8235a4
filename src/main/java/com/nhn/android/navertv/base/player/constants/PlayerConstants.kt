/*
 * Player-wide constants: sentinels for unset time and aspect ratio, plus interval, tolerance and
 * download thresholds.
 */
package com.nhn.android.navertv.base.player.constants

object PlayerConstants {
    const val UNSET_TIME_SEC = -1

    const val DEFAULT_LOGGING_INTERVAL_SEC = 10

    const val MAX_SEEKING_INTERVAL_IN_SEC = 5

    const val RATIO_GAP_TOLERANCE = 0.1f

    const val UNSET_ASPECT_RATIO = -1f

    const val REQUIRED_DOWNLOAD_PERCENT_FOR_PLAY = 5
}
