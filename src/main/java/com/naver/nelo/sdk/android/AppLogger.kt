/*
 * Holds the process-wide logging state: a shared NeloLogger that starts as a no-op and is replaced
 * by the one that AppLoggerBuilder builds, plus flags that record init and build. init stores the
 * application context, checks whether the app is debuggable and queues ComponentStartTask on
 * TrackEventQueue to start encryption keysets, receivers, the session store, attribute collection
 * and flushing. build, init and requireLogger share one class lock. build applies the crash
 * settings, and on success it queues applyConfig, which passes cache size, flush trigger size and
 * flush interval through LoggerRegistry.clamp before storing them. Public entry points catch
 * exceptions and log them instead of throwing.
 */
package com.naver.nelo.sdk.android

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ApplicationInfo
import com.naver.nelo.sdk.android.anr.AnrDetector
import com.naver.nelo.sdk.android.buffer.BufferCrypto
import com.naver.nelo.sdk.android.buffer.SessionStore
import com.naver.nelo.sdk.android.buffer.TrackEventQueue
import com.naver.nelo.sdk.android.crash.CrashCallback
import com.naver.nelo.sdk.android.crash.CrashHandler
import com.naver.nelo.sdk.android.flush.FlushBroadcastReceiver
import com.naver.nelo.sdk.android.flush.FlushManager
import com.naver.nelo.sdk.android.flush.NetworkChangeReceiver
import com.naver.nelo.sdk.android.log.SystemAttributes
import com.naver.nelo.sdk.android.logger.LoggerBuilder
import com.naver.nelo.sdk.android.logger.NeloLogger
import com.naver.nelo.sdk.android.logger.debug
import com.naver.nelo.sdk.android.logger.error
import com.naver.nelo.sdk.android.logger.isInternalLogEnabled
import com.naver.nelo.sdk.android.logger.warn
import com.naver.nelo.sdk.android.logger.loghandler.LogcatLogHandler
import com.naver.nelo.sdk.android.logger.loghandler.NoOpLogHandler
import com.naver.nelo.sdk.android.utils.ContextUtils
import com.naver.nelo.sdk.android.utils.LogUtils
import com.naver.nelo.sdk.android.config.LoggerRegistry
import com.naver.nelo.sdk.android.config.ReportConfig
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Application-wide logger holding the shared [NeloLogger] and the SDK initialization state.
 */
@SuppressLint("StaticFieldLeak")
object AppLogger {
    /**
     * The application's [android.content.Context].
     */
    lateinit var context: Context

    /**
     * Starts with a NoOpLogHandler so that requireLogger has something harmless to return before
     * build; build replaces it.
     */
    private var logger: NeloLogger = NeloLogger(NoOpLogHandler())

    /**
     * Set only when build ends with a logger whose handler is still a NoOpLogHandler; it keeps
     * that builder.
     */
    var builder: AppLoggerBuilder? = null

    /**
     * Is there an application debuggable
     */
    var debuggable = false

    var ready = false

    /**
     * Set to true only after a build whose logger handler is not a NoOpLogHandler; once true,
     * later build calls return the existing logger.
     */
    val built = AtomicBoolean(false)

    /**
     * Makes init run its body once; later calls return at once, even with a different context.
     */
    val initialized = AtomicBoolean(false)

    /**
     * Clear all local logs.
     */
    @JvmStatic
    fun clearLocalLogs() {
        try {
            LogUtils.logger().debug("AppLogger.clearLocalLogs")
            FlushManager.clear()
        } catch (e: Exception) {
            LogUtils.logger().warn("AppLogger.clearLocalLogs error", e)
        }
    }

    @JvmStatic
    fun flush() {
        try {
            LogUtils.logger().debug("AppLogger.flush")

            // Flushes what is buffered now, then schedules the next flush.
            with(FlushManager) {
                flushAll()
                scheduleNextFlush()
            }
        } catch (e: Exception) {
            LogUtils.logger().warn("AppLogger.flush error", e)
        }
    }

    @JvmStatic
    internal fun requireLogger(): NeloLogger {
        // Uses the same lock as init and build, so it returns the logger that build assigned.
        synchronized(AppLogger::class.java) {
            // Only logs an error and still returns the current logger, which stays the no-op one
            // until a build succeeds.
            if (!built.get()) {
                LogUtils.logger().error(
                    "AppLogger has not been built, please first call the AppLogger.Builder().build() to build AppLogger"
                )
            }

            return logger
        }
    }

    /**
     * Judging whether current environment is debug or not.
     */
    private fun updateDebuggable(context: Context): Boolean {
        // Tests the FLAG_DEBUGGABLE bit of the manifest flags; any flags value with that bit set
        // gives true.
        debuggable = (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        if (debuggable) LogcatLogHandler.initIgnoredClassNames()

        return debuggable
    }

    @JvmStatic
    fun setCrashCallback(crashCallback: CrashCallback?) {
        try {
            LogUtils.logger().debug("AppLogger.setCrashCallback $crashCallback")
            // A null argument is stored as it is.
            CrashHandler.crashCallback = crashCallback
        } catch (e: Exception) {
            LogUtils.logger().warn("AppLogger.setCrashCallback error", e)
        }
    }

    @JvmStatic
    fun setCrashReportMode(mode: CrashReportMode?) {
        try {
            LogUtils.logger().debug("AppLogger.setCrashReportMode $mode")
            // A null mode is ignored and the current ReportConfig mode stays.
            if (mode != null) ReportConfig.setCrashReportMode(mode)
        } catch (e: Exception) {
            LogUtils.logger().warn("AppLogger.setCrashReportMode error", e)
        }
    }

    fun init(context: Context) {
        try {
            synchronized(AppLogger::class.java) {
                if (initialized.get()) return

                // always holds the application's context
                AppLogger.context = context.applicationContext
                updateDebuggable(context)

                TrackEventQueue.let {
                    it.reserved()

                    CrashHandler.clear()

                    it.addTrackEventTask(ComponentStartTask)
                }

                // Set only after every step above has finished; if one of them throws, the flag
                // stays false and a later init call runs everything again.
                initialized.set(true)
            }
        } catch (e: Exception) {
            LogUtils.logger().error("internalInit error", e)
        }
    }

    /**
     * The steps run in the order written, so the BufferCrypto keysets and the network receiver are
     * set up before SessionStore and FlushManager start.
     */
    private object ComponentStartTask : Runnable {
        override fun run() {
            BufferCrypto.initKeysets()

            NetworkChangeReceiver.init()
            SessionStore.start()

            SystemAttributes.collect()

            FlushManager.start()
            FlushBroadcastReceiver.init()
        }
    }

    /**
     * Used to build App Logger with config
     */
    class AppLoggerBuilder(tag: String?, reportServer: String?, txtToken: String?) :
        LoggerBuilder<AppLoggerBuilder>(tag, reportServer, txtToken) {
        /**
         * Copied into the internal LogUtils logger at the start of build.
         */
        private var internalLogEnabled: Boolean = false

        /**
         * The default 16777216 is 16 × 1048576, inside the range 10485760 to 31457280 that
         * applyConfig passes to clamp; applyConfig uses it to tell whether a caller changed the
         * value.
         */
        private var maxCacheSize = 16777216L

        /**
         * Both flush defaults lie inside their clamp ranges: 5000 within 5000 to 30000, and 100
         * within 50 to 200.
         */
        private var flushInterval = 5000L
        private var flushTriggerSize = 100
        private var crashReportMode = CrashReportMode.SILENT
        private var crashDialogText =
            "An unexpected error occurred forcing the application to stop. Please help us fix this by sending us error data, all you have to do is click OK."
        private var crashDialogTitle = "App has crashed."
        private var anrDetection = true

        /**
         * Runs on every build attempt that gets past super.build, even when the result is a no-op
         * logger.
         */
        private fun applyCrashSettings() {
            ReportConfig.setCrashReportMode(crashReportMode)
            ReportConfig.setCrashDialogTitle(crashDialogTitle)
            ReportConfig.setCrashDialogText(crashDialogText)
        }

        private fun applyConfig() {
            // The cache size is applied if the builder's context or the stored AppLogger context
            // belongs to the main process.
            if (ContextUtils.isMainProcess(this.context) ||
                (AppLogger::context.isInitialized && ContextUtils.isMainProcess(AppLogger.context))) {
                // If clamp returns something other than the input, for example raising 8388608 to
                // 10485760, the stored value differs and the error below is logged.
                LoggerRegistry.cacheSize = LoggerRegistry.clamp(
                    maxCacheSize, 10485760L, 31457280L
                )
                if (LoggerRegistry.cacheSize != maxCacheSize) {
                    LogUtils.logger().error(
                        "cacheSize configurable range is [10485760, 31457280], input = " +
                                maxCacheSize
                    )
                }
                // SessionStore gets the stored value, not the raw input.
                SessionStore.setMaxCacheSize(LoggerRegistry.cacheSize)
            } else if (16777216L != maxCacheSize) {
                LogUtils.logger().warn(
                    "cacheSize can only be set in the main process, ignored"
                )
            }

            // Unlike the cache size, the flush settings are stored in every process.
            LoggerRegistry.flushTriggerSize = LoggerRegistry.clamp(
                flushTriggerSize, 50, 200
            )
            if (LoggerRegistry.flushTriggerSize != flushTriggerSize) {
                LogUtils.logger().error(
                    "flushTriggerSize configurable range is [50, 200], input = " +
                            flushTriggerSize
                )
            }

            LoggerRegistry.flushInterval = LoggerRegistry.clamp(
                flushInterval, 5000L, 30000L
            )
            if (LoggerRegistry.flushInterval != flushInterval) {
                LogUtils.logger().error(
                    "flushInterval configurable range is [5000, 30000], input = " +
                            flushInterval
                )
            }

            LogUtils.logger().debug(
                "config set: " +
                        "cacheSize = ${LoggerRegistry.cacheSize}, " +
                        "flushTriggerSize = ${LoggerRegistry.flushTriggerSize}, " +
                        "flushInterval = ${LoggerRegistry.flushInterval}"
            )
        }

        /**
         * Setters only store values on the builder; nothing reaches ReportConfig, LoggerRegistry
         * or SessionStore until build.
         */
        fun setCrashDialogText(crashDialogText: String): AppLoggerBuilder {
            try {
                LogUtils.logger().debug("Builder.setCrashDialogText $crashDialogText")
                this.crashDialogText = crashDialogText
            } catch (e: Exception) {
                LogUtils.logger().error("setCrashDialogText error", e)
            }
            return this
        }

        fun setCrashDialogTitle(crashDialogTitle: String): AppLoggerBuilder {
            try {
                LogUtils.logger().debug("Builder.setCrashDialogTitle $crashDialogTitle")
                this.crashDialogTitle = crashDialogTitle
            } catch (e: Exception) {
                LogUtils.logger().error("setCrashDialogTitle error", e)
            }
            return this
        }

        fun setCrashReportMode(crashReportMode: CrashReportMode): AppLoggerBuilder {
            try {
                LogUtils.logger().debug("Builder.setCrashReportMode $crashReportMode")
                this.crashReportMode = crashReportMode
            } catch (e: Exception) {
                LogUtils.logger().error("setCrashReportMode error", e)
            }
            return this
        }

        fun setFlushTriggerSize(flushTriggerSize: Int): AppLoggerBuilder {
            try {
                LogUtils.logger().debug("Builder.setFLushTriggerSize $flushTriggerSize")
                this.flushTriggerSize = flushTriggerSize
            } catch (e: Exception) {
                LogUtils.logger().error("setFLushTriggerSize error", e)
            }
            return this
        }

        fun setFlushInterval(flushInterval: Long): AppLoggerBuilder {
            try {
                LogUtils.logger().debug("Builder.setFlushInterval $flushInterval")
                this.flushInterval = flushInterval
            } catch (e: Exception) {
                LogUtils.logger().error("setFlushInterval error", e)
            }
            return this
        }

        /**
         * The cache size is only applied in the main process.
         */
        fun setMaxCacheSize(maxCacheSize: Long): AppLoggerBuilder {
            try {
                LogUtils.logger().debug("Builder.setMaxCacheSize $maxCacheSize")
                // No range check here; the check happens in applyConfig after a successful build.
                this.maxCacheSize = maxCacheSize
            } catch (e: Exception) {
                LogUtils.logger().error("setMaxCacheSize error", e)
            }
            return this
        }

        override fun build(): NeloLogger {
            try {
                synchronized(AppLogger::class.java) {
                    // A repeated build ignores this builder's settings and returns the logger that
                    // is already stored.
                    if (built.get()) {
                        LogUtils.logger().error(
                            "AppLogger has already been built, please use Logger instead of AppLogger if you want build another~"
                        )

                        return AppLogger.logger
                    }

                    // Applied before super.build so that the debug line after it and the build
                    // itself follow this builder's internal log setting.
                    LogUtils.logger().isInternalLogEnabled = this.internalLogEnabled
                    LogUtils.logger().debug("Start building App Logger")
                    // The stored logger is replaced even when the new one turns out to have a
                    // NoOpLogHandler.
                    AppLogger.logger = super.build()

                    applyCrashSettings()

                    // A NoOpLogHandler marks a failed build: built stays false, so a later build
                    // call can try again.
                    if (logger.handler is NoOpLogHandler) {
                        LogUtils.logger().error("Builder App Logger failed~")
                        builder = this
                    } else {
                        // applyConfig is handed to TrackEventQueue instead of being run while the
                        // lock is held.
                        TrackEventQueue.addTrackEventTask { applyConfig() }

                        // Because built becomes true right after, ANR detection is started by at
                        // most one successful build.
                        if (anrDetection) AnrDetector.start()

                        built.set(true)
                    }
                }
            } catch (e: Exception) {
                LogUtils.logger().error("build AppLogger error", e)
            }

            // Also reached after a caught exception, in which case it returns whichever logger is
            // stored, possibly the no-op one.
            return logger
        }

        fun enableInternalLog(): AppLoggerBuilder {
            try {
                // Turns internal logging on now as well as at build, so the builder's own debug
                // lines after this call are logged.
                this.internalLogEnabled = true
                LogUtils.logger().isInternalLogEnabled = true
            } catch (e: Exception) {
                LogUtils.logger().error("enableInternalLog error", e)
            }
            return this
        }

        fun setAnrDetection(anrDetection: Boolean): AppLoggerBuilder {
            try {
                LogUtils.logger().debug("Builder.setAnrDetection $anrDetection")
                // false stops build from starting AnrDetector; the default is true.
                this.anrDetection = anrDetection
            } catch (e: Exception) {
                LogUtils.logger().error("setAnrDetection error", e)
            }
            return this
        }
    }
}
