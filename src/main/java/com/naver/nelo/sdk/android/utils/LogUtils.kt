/*
 * The internal logger is one shared InternalLogger, and several accessors return that same
 * instance. Crash times go to their own preference file through commit, so the value is on disk
 * before the method returns, even if the process dies right after. isRecentCrash and
 * isCrashInErrorActivity let crash handling tell a repeated or self-caused crash. The file helpers
 * only build paths under filesDir and never create files.
 */
package com.naver.nelo.sdk.android.utils

import android.content.Context
import com.naver.nelo.sdk.android.AppLogger
import com.naver.nelo.sdk.android.crash.CrashReportDialog
import com.naver.nelo.sdk.android.logger.InternalLogger
import com.naver.nelo.sdk.android.logger.loghandler.LogcatLogHandler
import java.io.File

/**
 * Helpers of the SDK: its internal logger and tags, the crash-time record that keeps the crash
 * dialog out of restart loops, and the files it keeps under the app's files dir.
 */
internal object LogUtils {
    private const val TAG = "[NeloLog]"
    private const val INTERNAL_TAG = "[NeloIn]"

    private const val CRASH_PREF_NAME = "nelo_crash_pref"
    private const val LAST_CRASH_TIME = "last_crash_time"

    /**
     * A crash within this many milliseconds of the last one counts as a recent crash.
     */
    private const val RECENT_CRASH_INTERVAL = 3000L

    /**
     * Longer keys are cut to this many characters in messages.
     */
    private const val SHORT_KEY_LENGTH = 30

    /**
     * The SDK's own logger. It prints to logcat; below ERROR only once internal logging is enabled.
     */
    private val internalLogger = InternalLogger(LogcatLogHandler(INTERNAL_TAG))

    /**
     * The JvmName keeps the property getter from clashing on the JVM with the getLogger() function
     * below.
     */
    @get:JvmName("loggerProperty")
    val logger: InternalLogger
        get() = internalLogger

    fun logger(): InternalLogger = internalLogger

    fun getLogger(): InternalLogger = internalLogger

    fun internalLogger(): InternalLogger = internalLogger

    fun tag(): String = TAG

    fun internalTag(): String = INTERNAL_TAG

    fun dpToPx(context: Context, dp: Float): Int {
        // Adding 0.5 before truncation rounds to the nearest pixel: 3 dp at density 2.5 gives 7.5
        // + 0.5 = 8.
        return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
    }

    fun saveLastCrashTime(context: Context, time: Long) {
        context.getSharedPreferences(CRASH_PREF_NAME, Context.MODE_PRIVATE).edit()
            .putLong(LAST_CRASH_TIME, time).commit()
    }

    fun setLastCrashTime(context: Context, time: Long) {
        saveLastCrashTime(context, time)
    }

    fun isRecentCrash(context: Context): Boolean {
        val last = context.getSharedPreferences(CRASH_PREF_NAME, Context.MODE_PRIVATE)
            .getLong(LAST_CRASH_TIME, 0L)
        // Zero means no crash was saved. Example: a crash saved at 10000 and a check at 12000 give
        // 2000, under 3000, so it counts as recent.
        return last != 0L && System.currentTimeMillis() - last < RECENT_CRASH_INTERVAL
    }

    fun clearCrashTime() {
        // Uses AppLogger.context, unlike the other crash-time methods, which take a context.
        AppLogger.context.getSharedPreferences(CRASH_PREF_NAME, Context.MODE_PRIVATE).edit()
            .remove(LAST_CRASH_TIME).commit()
    }

    /**
     * True when the crash went through the crash dialog itself or the Application's onCreate.
     */
    fun isCrashInErrorActivity(ex: Throwable): Boolean {
        val applicationClass = AppLogger.context.javaClass.name
        var cause: Throwable? = ex
        // Follows the cause chain and checks every frame of each throwable; the self-reference
        // check ends the walk at a throwable that is its own cause.
        while (cause != null) {
            for (element in cause.stackTrace) {
                if (element.className == CrashReportDialog::class.java.name) {
                    return true
                }
                // Matches onCreate frames of the runtime class of AppLogger.context itself.
                if (element.className == applicationClass && element.methodName == "onCreate") {
                    return true
                }
            }
            cause = if (cause.cause === cause) null else cause.cause
        }
        return false
    }

    fun shortenKey(key: String): String {
        // Example: a 35-character key becomes its first 30 characters plus "...", 33 in all.
        return if (key.length > SHORT_KEY_LENGTH) key.substring(0, SHORT_KEY_LENGTH) + "..." else key
    }

    fun abbreviate(key: String): String {
        return shortenKey(key)
    }

    fun getNeloInstallIdFile(context: Context): File {
        return File(context.filesDir, "nelo_install_id")
    }

    /**
     * One file per project; encodedToken is the project token in URL-safe Base64.
     */
    fun projectVersionFile(context: Context, encodedToken: String): File {
        return File(context.filesDir, "nelo_project_version_$encodedToken")
    }
}
