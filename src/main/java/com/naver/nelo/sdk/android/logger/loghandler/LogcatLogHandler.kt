/*
 * Writes each log line to Android logcat and keeps no attributes of its own. handleLog clamps the
 * level and builds a tag. In debuggable apps it also appends the caller's method, file and line,
 * found by walking a fresh stack trace past the classes in ignoredClassNames. A throwable's stack
 * trace goes out as a second logcat entry at the same priority and tag. initIgnoredClassNames must
 * run before frame skipping has any effect, because the list starts empty.
 */
package com.naver.nelo.sdk.android.logger.loghandler

import android.os.Build
import android.util.Log
import com.naver.nelo.sdk.android.AppLogger
import com.naver.nelo.sdk.android.LogLevel
import com.naver.nelo.sdk.android.logger.InternalLogger
import com.naver.nelo.sdk.android.logger.NeloLogger

class LogcatLogHandler(private val tag: String? = null) : LogHandler {
    override fun handleLog(
        level: LogLevel,
        msg: String,
        throwable: Throwable?,
        localAttributes: Map<String, Any>,
        outerException: Long?
    ) {
        try {
            val callElement = getCallerElement()
            val tag = getTag()
            // For example, a level value of 8 is sent as priority 7, and values up to 7 pass
            // unchanged.
            val logLevel = level.value.takeIf { it <= 7 } ?: 7 // clamp to the highest logcat priority
            // Messages of 4096 characters or more are printed without the caller suffix.
            if (msg.length < 4 * 1024) {
                Log.println(logLevel, tag, msg + formatElement(callElement))
            } else {
                Log.println(logLevel, tag, msg)
            }
            // stack trace
            throwable?.let {
                val stack = Log.getStackTraceString(it)
                Log.println(logLevel, tag, stack)
            }
        } catch (e: Throwable) {
            // If printing fails, one warning is logged instead, and a failure of that warning is
            // swallowed too, so handleLog never throws to its caller.
            try {
                Log.w("[NeloIn]", "LogcatLogHandler error", e)
            } catch (ignored: Throwable) {
            }
        }
    }

    override fun addAttribute(key: String, value: String?) {
        // do nothing , attributes would not be managed by this
    }

    override fun getAttribute(key: String): String? {
        return null
    }

    override fun removeAttribute(key: String) {
        // do nothing , attributes would not be managed by this
    }


    /**
     * Returns the first frame whose class is not listed, or null if every frame is listed; while
     * the list is still empty this is simply the first frame of the trace.
     */
    private fun findCallerElement(elements: Array<StackTraceElement>): StackTraceElement? {
        elements.forEach {
            if (!ignoredClassNames.contains(it.className)) {
                return it
            }
        }
        return null
    }

    private fun getCallerElement(): StackTraceElement? {
        // The stack is captured only when AppLogger.debuggable is true, so release builds pay no
        // stack-walk cost and get no caller suffix.
        return if (AppLogger.debuggable) {
            val stack = Throwable().stackTrace
            findCallerElement(stack)
        } else {
            null
        }
    }

    private fun formatElement(element: StackTraceElement?): String {
        return if (element == null) {
            ""
        } else {
            "\t| at .${element.methodName}(${element.fileName}:${element.lineNumber})"
        }
    }

    private fun getTag(): String {
        var tag = tag ?: "[NeloLog]"
        // Below Android N, tags of 23 or more characters are cut to their first 23, so a
        // 30-character tag keeps 23.
        if (tag.length >= MAX_TAG_LENGTH && Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            tag = tag.substring(0, MAX_TAG_LENGTH)
        }
        return tag
    }

    companion object {
        private const val MAX_TAG_LENGTH = 23
        internal var ignoredClassNames: Array<String> = arrayOf()

        internal fun initIgnoredClassNames() {
            ignoredClassNames = arrayOf(
                NeloLogger::class.java.canonicalName as String,
                InternalLogger::class.java.canonicalName as String,
                LogHandler::class.java.canonicalName as String,
                LogcatLogHandler::class.java.canonicalName as String,
                NeloLogHandler::class.java.canonicalName as String,
                NoOpLogHandler::class.java.canonicalName as String,
            )
        }

    }
}
