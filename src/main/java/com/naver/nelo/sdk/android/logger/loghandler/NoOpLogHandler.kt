/*
 * Fills the LogHandler slot when no real handler is available. Each of the four methods only
 * writes a warning through NeloLogger.logWarning and does nothing else. Nothing is stored or sent,
 * so logs and attributes passed here are dropped and getAttribute always returns null. The
 * warnings make a logger that was built without a working handler easy to spot in the SDK's
 * internal output.
 */
package com.naver.nelo.sdk.android.logger.loghandler

import com.naver.nelo.sdk.android.LogLevel
import com.naver.nelo.sdk.android.logger.NeloLogger
import com.naver.nelo.sdk.android.utils.LogUtils

internal class NoOpLogHandler : LogHandler {
    override fun handleLog(
        level: LogLevel,
        msg: String,
        throwable: Throwable?,
        localAttributes: Map<String, Any>,
        outerException: Long?
    ) {
        NeloLogger.logWarning(
            LogUtils.internalTag(),
            "NoOpLogHandler handleLog, It's a no op log handler! There may be something wrong when building the logger"
        )
    }

    override fun removeAttribute(key: String) {
        NeloLogger.logWarning(
            LogUtils.internalTag(),
            "NoOpLogHandler removeAttribute, It's a no op log handler! There may be something wrong when building the logger"

        )
    }

    override fun addAttribute(key: String, value: String?) {
        NeloLogger.logWarning(
            LogUtils.internalTag(),
            "NoOpLogHandler addAttribute, It's a no op log handler! There may be something wrong when building the logger"

        )
    }

    override fun getAttribute(key: String): String? {
        NeloLogger.logWarning(
            LogUtils.internalTag(),
            "NoOpLogHandler getAttribute, It's a no op log handler! There may be something wrong when building the logger"

        )
        // Attributes are never kept here, so every lookup yields null after its warning.
        return null
    }
}
