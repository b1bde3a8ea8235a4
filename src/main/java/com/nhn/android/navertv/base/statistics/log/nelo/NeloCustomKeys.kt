/*
 * Holds the string key names for buffering, bitrate, network speed and source type values, plus a
 * list gathering all five.
 */
package com.nhn.android.navertv.base.statistics.log.nelo

class NeloCustomKeys {
    companion object {
        const val BUFFERING_COUNT = "bufferingCount"
        const val BUFFERING_ELAPSED_TIME_MS = "bufferingElapsedTimeMs"
        const val BITRATE = "bitrate"
        const val NETWORK_SPEED = "networkSpeed"
        const val SOURCE_TYPE = "sourceType"

        /**
         * JvmStatic exposes the list to Java as a static getter.
         */
        @JvmStatic
        val all: List<String> = listOf(
            BUFFERING_COUNT,
            BUFFERING_ELAPSED_TIME_MS,
            BITRATE,
            NETWORK_SPEED,
            SOURCE_TYPE,
        )
    }
}
