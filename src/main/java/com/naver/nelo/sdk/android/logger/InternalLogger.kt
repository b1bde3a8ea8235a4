/*
 * Forwards each log call to its handler only when enabled is true or the level's value is at least
 * ERROR's, and always drops the caller's local attributes by passing an empty map.
 */
package com.naver.nelo.sdk.android.logger

import com.naver.nelo.sdk.android.LogLevel
import com.naver.nelo.sdk.android.logger.loghandler.LogHandler

internal class InternalLogger(handler: LogHandler) : NeloLogger(handler) {
    var enabled: Boolean = false

    override fun handleLog(
        level: LogLevel,
        message: String,
        throwable: Throwable?,
        localAttributes: Map<String, Any?>,
        timestampMillis: Long?,
    ) {
        if (enabled || level.value >= LogLevel.ERROR.value) {
            handler.handleLog(level, message, throwable, emptyMap(), timestampMillis)
        }
    }
}
