/*
 * Severity levels from least to most severe. LogcatLogWriter maps them to logcat priorities.
 */
package com.naver.android.nlog;

public enum NLogLevel {
    VERBOSE,
    DEBUG,
    INFO,
    WARN,
    ERROR
}
