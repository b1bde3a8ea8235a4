/*
 * Process-wide settings kept in volatile fields, so values set while AppLogger is built are seen
 * by the flush thread, which reads flushInterval each time it schedules and flushTriggerSize on
 * every buffered log. sessionTimeout defaults to 30 minutes.
 */
package com.naver.nelo.sdk.android.config

import com.naver.nelo.sdk.android.logger.NeloLogger
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The loggers that keep sessions, and the buffer and flush settings AppLogger's builder applies.
 */
object LoggerRegistry {
    /**
     * Maximum size of the log buffer, in characters of stored data.
     */
    @Volatile
    var cacheSize: Long = 16777216L

    /**
     * This many buffered logs ask for a flush.
     */
    @Volatile
    var flushTriggerSize: Int = 100

    /**
     * Buffered logs are flushed every this many milliseconds.
     */
    @Volatile
    var flushInterval: Long = 5000L

    /**
     * Coming back to the foreground after this many milliseconds in the background starts a new
     * session.
     */
    @Volatile
    var sessionTimeout: Long = 30L * 60 * 1000

    /**
     * Loggers that start a session on each new session; held weakly. Copy-on-write, so entries can
     * be removed while it is walked.
     */
    val loggers = CopyOnWriteArrayList<WeakReference<NeloLogger>>()

    /**
     * Returns the ReportConfig object itself, so reads through it see the same live values.
     */
    val config: ReportConfig
        get() = ReportConfig

    /**
     * Example: clamp(150, 1, 100) returns 100 and clamp(0, 1, 100) returns 1; any Comparable
     * works, such as Int or Long.
     */
    fun <T : Comparable<T>> clamp(value: T, min: T, max: T): T {
        return when {
            value < min -> min
            value > max -> max
            else -> value
        }
    }
}
