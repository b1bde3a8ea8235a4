/*
 * Levels are declared from least to most severe, so ordinal and value rise together.
 */
package com.naver.nelo.sdk.android

/**
 * Log levels; [value] is the logcat priority (VERBOSE 2 .. ASSERT 7), FATAL sits above them.
 */
enum class LogLevel(val value: Int) {
    VERBOSE(2),
    DEBUG(3),
    INFO(4),
    WARN(5),
    ERROR(6),
    ASSERT(7),
    FATAL(8)
}
