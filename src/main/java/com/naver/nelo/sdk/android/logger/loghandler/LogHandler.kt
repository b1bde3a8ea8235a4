/*
 * Implementations take each log with its level, throwable and per-call local attributes. They also
 * keep a set of string attributes that can be added, read and removed by key.
 */
package com.naver.nelo.sdk.android.logger.loghandler

import com.naver.nelo.sdk.android.LogLevel

/**
 * Receives the logs of a logger and keeps its attributes.
 */
interface LogHandler {
    fun handleLog(
        level: LogLevel,
        msg: String,
        throwable: Throwable?,
        localAttributes: Map<String, Any>,
        outerException: Long?
    )

    fun removeAttribute(key: String)

    fun addAttribute(key: String, value: String?)

    fun getAttribute(key: String): String?
}
