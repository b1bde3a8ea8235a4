/*
 * Formats a millisecond duration as a clock string, truncating to whole seconds and showing an
 * hours field only once the duration reaches one hour.
 */
package com.naver.gfpsdk.neonplayer.videoadvertise.util

import java.util.Formatter
import java.util.Locale
import java.util.concurrent.TimeUnit

internal class TimeStringFormatter() {

    private val builder = StringBuilder()
    private val formatter = Formatter(builder, Locale.getDefault())

    internal fun format(timeMs: Long): String {
        val totalSeconds = TimeUnit.SECONDS.convert(timeMs, TimeUnit.MILLISECONDS)
        val seconds = TimeUnit.SECONDS.toSeconds(totalSeconds) - TimeUnit.MINUTES.toSeconds(
            TimeUnit.SECONDS.toMinutes(totalSeconds)
        )
        val minutes = TimeUnit.SECONDS.toMinutes(totalSeconds) - TimeUnit.HOURS.toMinutes(
            TimeUnit.SECONDS.toHours(totalSeconds)
        )
        val hours = TimeUnit.SECONDS.toHours(totalSeconds)

        // The Formatter appends into the shared builder, so clearing it keeps earlier results out
        // of this one.
        builder.setLength(0)
        // Example: 3725000 ms gives 1:02:05, while 65000 ms gives 01:05.
        return if (hours > 0) {
            formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString()
        } else {
            formatter.format("%02d:%02d", minutes, seconds).toString()
        }
    }

}
