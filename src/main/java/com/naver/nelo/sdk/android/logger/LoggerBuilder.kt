/*
 * Collects logger settings through chained setters that return the builder as its self type T and
 * catch and log any exception instead of throwing. Attributes are split between a predefined map
 * (Tag, UserId, VersionCode, plus txtToken and projectVersion at build) and a custom map, with
 * removed keys tracked in attributesToRemove until the same key is stored again. build validates
 * version, server and token, runs AppLogger.init when it has not run and a context was given, then
 * hands the two maps and the removal set to a NeloLogHandler. Every failure path returns a new
 * logger backed by NoOpLogHandler. logInitEvent then queues a session start and registers the
 * logger, but only in the main process and with a session mode other than NONE.
 */
package com.naver.nelo.sdk.android.logger

import android.content.Context
import com.naver.nelo.sdk.android.AppLogger
import com.naver.nelo.sdk.android.LogLevel
import com.naver.nelo.sdk.android.SessionMode
import com.naver.nelo.sdk.android.buffer.TrackEventQueue
import com.naver.nelo.sdk.android.logger.loghandler.LogHandler
import com.naver.nelo.sdk.android.logger.loghandler.LogcatLogHandler
import com.naver.nelo.sdk.android.logger.loghandler.NeloLogHandler
import com.naver.nelo.sdk.android.logger.loghandler.NoOpLogHandler
import com.naver.nelo.sdk.android.utils.ContextUtils
import com.naver.nelo.sdk.android.utils.KeyValidator
import com.naver.nelo.sdk.android.utils.LogUtils
import com.naver.nelo.sdk.android.config.LoggerRegistry
import java.lang.ref.WeakReference
import java.util.Collections
import java.util.HashSet
import java.util.concurrent.ConcurrentHashMap

/**
 * Every `this as T` is the unchecked cast suppressed here; it only holds when a subclass declares
 * itself as T.
 */
@Suppress("UNCHECKED_CAST")
open class LoggerBuilder<T : LoggerBuilder<T>>(
    private val reportServer: String?,
    protected val txtToken: String?,
    protected val projectVersion: String?,
) {

    /**
     * Read only by build, where it picks the handler variant that gets a logcat delegate.
     */
    private var logcatEnabled = false

    /**
     * Handed to the handler when build runs; later calls to setLogLevel change only this field,
     * not an already built handler.
     */
    private var logLevel = LogLevel.VERBOSE

    /**
     * With the default NONE, logInitEvent returns before queueing a session start or registering
     * the logger.
     */
    private var sessionMode = SessionMode.NONE

    /**
     * Used as the logcat handler's tag and also stored as the predefined "Tag" attribute.
     */
    private var tag: String? = null

    /**
     * Set by enableMultiProcess and read by build only while AppLogger is not yet initialized.
     */
    protected open var context: Context? = null

    /**
     * Stays a no-op logger until build succeeds.
     */
    protected var logger: NeloLogger = NeloLogger(NoOpLogHandler())

    /**
     * Predefined attributes, written by setters that call addAttribute with ignoreCustom false, by
     * setVersionCode, and by build.
     */
    private val attributes: ConcurrentHashMap<String?, Any?> = ConcurrentHashMap()

    /**
     * Custom attributes; addAttribute rejects a new key once this map holds 40 entries.
     */
    private val customAttributes: ConcurrentHashMap<String?, Any?> = ConcurrentHashMap()

    /**
     * Keys removed by removeAttribute; putAttribute takes a key out again, so storing a key
     * cancels its earlier removal.
     */
    private val attributesToRemove: MutableSet<String> = Collections.synchronizedSet(HashSet())

    /**
     * The field is set before addAttribute runs its checks, so the logcat tag changes even if the
     * "Tag" attribute is rejected.
     */
    fun setTag(tag: String?): T {
        return try {
            LogUtils.internalLogger().debug("BaseBuilder.setTag tag = $tag")
            this.tag = tag
            addAttribute("Tag", tag, ignoreCustom = false)
        } catch (e: Exception) {
            LogUtils.internalLogger().error("setTag error", e)
            this as T
        }
    }

    /**
     * A null mode keeps the previous value.
     */
    fun setSessionMode(sessionMode: SessionMode?): T {
        return try {
            LogUtils.internalLogger().debug("Builder.setSessionMode $sessionMode")
            if (sessionMode != null) {
                this.sessionMode = sessionMode
            }
            this as T
        } catch (e: Exception) {
            LogUtils.internalLogger().error("setSessionMode error", e)
            this as T
        }
    }

    /**
     * Calls putAttribute directly, so none of addAttribute's key checks or length limits apply,
     * and the Int is stored as is in the predefined map.
     */
    fun setVersionCode(versionCode: Int): T {
        return try {
            LogUtils.internalLogger().debug("BaseBuilder.setVersionCode versionCode = $versionCode")
            putAttribute("VersionCode", versionCode, isCustom = false)
            this as T
        } catch (e: Exception) {
            LogUtils.internalLogger().error("setVersionCode error", e)
            this as T
        }
    }

    /**
     * Checks run in order: version, server, token, then initialization; the first failure returns
     * a fresh no-op logger and leaves the logger field unchanged.
     */
    open fun build(): NeloLogger {
        return try {
            LogUtils.internalLogger().debug("BaseBuilder.build")
            if (!KeyValidator.isValidVersion(projectVersion)) {
                LogUtils.internalLogger().error("BaseBuilder, Logger build failed, projectVersion is invalid! projectVersion: $projectVersion")
                return NeloLogger(NoOpLogHandler())
            }
            if (KeyValidator.isEmptyString(reportServer?.trim())) {
                LogUtils.internalLogger().error("BaseBuilder, Logger build failed, reportServer is invalid! reportServer: $reportServer")
                return NeloLogger(NoOpLogHandler())
            }
            if (KeyValidator.isEmptyString(txtToken?.trim())) {
                LogUtils.internalLogger().error("BaseBuilder, Logger build failed, txtToken is invalid! txtToken: $txtToken")
                return NeloLogger(NoOpLogHandler())
            }

            // A context is needed only when initialization has not happened; its application
            // context is passed rather than the given context itself.
            if (!AppLogger.initialized.get()) {
                LogUtils.internalLogger().debug("BaseBuilder, not init yet")
                if (context != null) {
                    LogUtils.internalLogger().debug("BaseBuilder, start init...")
                    AppLogger.init(context!!.applicationContext!!)
                } else {
                    LogUtils.internalLogger().error(
                        "BaseBuilder, Logger build failed, please call enableMultiProcess(context)" +
                            " if in a ContentProvider or not in main process",
                    )
                    return NeloLogger(NoOpLogHandler())
                }
            }

            // Written only after validation passes, so a failed build never adds these keys.
            attributes["txtToken"] = txtToken
            attributes["projectVersion"] = projectVersion

            val sessionHandler = createSessionHandler(logcatEnabled)
            logger = NeloLogger(sessionHandler)
            // logInitEvent inspects the logger field, so it must be assigned first.
            logInitEvent()

            logger
        } catch (e: Exception) {
            LogUtils.internalLogger().error("build logger error", e)
            NeloLogger(NoOpLogHandler())
        }
    }

    /**
     * Stored in the predefined map, skipping the custom cap and the reserved-key checks.
     */
    fun setUserId(userId: String?): T {
        return try {
            LogUtils.internalLogger().debug("BaseBuilder.setUserId userId = $userId")
            addAttribute("UserId", userId, ignoreCustom = false)
        } catch (e: Exception) {
            LogUtils.internalLogger().error("setUserId error", e)
            this as T
        }
    }

    /**
     * Goes through the custom path: the 40-key cap, reserved-key check and predefined-key conflict
     * check all apply.
     */
    fun addCustomAttribute(key: String?, value: String?): T {
        return addAttribute(key, value, ignoreCustom = true)
    }

    /**
     * A null or unremovable key leaves both maps and the removal set untouched; otherwise the key
     * leaves both maps and is recorded for removal.
     */
    fun removeAttribute(key: String?): T {
        return try {
            LogUtils.internalLogger().debug("BaseBuilder.removeAttribute, key = $key")
            if (key == null) {
                LogUtils.internalLogger().error("removeAttribute, key is null, ignored")
                return this as T
            }
            if (KeyValidator.isUnremovableKey(key)) {
                LogUtils.internalLogger().error("The key [$key] can not be removed!")
                return this as T
            }
            customAttributes.remove(key)
            attributes.remove(key)
            attributesToRemove.add(key)
            this as T
        } catch (e: Exception) {
            LogUtils.internalLogger().wtf("removeAttribute error", e)
            this as T
        }
    }

    fun setLogLevel(logLevel: LogLevel?): T {
        return try {
            if (logLevel != null) {
                this.logLevel = logLevel
                LogUtils.internalLogger().debug("BaseBuilder.setLogLevel logLevel = $logLevel")
            }
            this as T
        } catch (e: Exception) {
            LogUtils.internalLogger().error("setLogLevel error", e)
            this as T
        }
    }

    /**
     * Only sets a flag; nothing changes until build picks the handler.
     */
    fun enableLogcat(): T {
        return try {
            logcatEnabled = true
            this as T
        } catch (e: Exception) {
            LogUtils.internalLogger().error("enableLogcat error", e)
            this as T
        }
    }

    /**
     * A null context is accepted; build then fails only if AppLogger is not initialized.
     */
    fun enableMultiProcess(context: Context?): T {
        return try {
            this.context = context
            LogUtils.internalLogger().debug("BaseBuilder.enableMultiProcess")
            this as T
        } catch (e: Exception) {
            LogUtils.internalLogger().error("enableMultiProcess error", e)
            this as T
        }
    }

    /**
     * isCustom picks the target map and defaults to true, so callers writing predefined attributes
     * must pass false.
     */
    private fun putAttribute(key: String?, value: Any?, isCustom: Boolean = true) {
        // The maps cannot hold null values, so a missing value is stored as the text "null".
        val valueToPut = value ?: "null"
        when (isCustom) {
            true -> {
                customAttributes[key] = valueToPut
            }

            false -> {
                attributes[key] = valueToPut
            }
        }
        // Cancels any pending removal of this key.
        attributesToRemove.remove(key)
    }

    private fun createLogcatHandler(): LogHandler {
        return LogcatLogHandler(tag)
    }

    /**
     * ignoreCustom true marks a custom attribute: only then do the 40-key cap, reserved-key and
     * predefined-conflict checks apply, and putAttribute writes to the custom map.
     */
    private fun addAttribute(key: String?, value: String?, ignoreCustom: Boolean = true): T {
        try {
            LogUtils.internalLogger().debug("BaseBuilder.addAttribute, {$key, $value}, needCheckReserved = $ignoreCustom")
            if (key == null) {
                LogUtils.internalLogger().error("addAttribute, The key is null, ignored")
                return this as T
            }
            if (key.length > 64) {
                LogUtils.internalLogger().error(
                    "The key [" + LogUtils.shortenKey(key) + "] name is too long, " +
                        "maximum supported length 64",
                )
                return this as T
            }
            if (!KeyValidator.isValidKey(key)) {
                LogUtils.internalLogger().error("The key [$key] is invalid!")
                return this as T
            }
            // Replacing an existing key is allowed at the cap: with 40 stored keys, "a" already
            // present is updated, while a new "b" is rejected.
            if (ignoreCustom && customAttributes.size >= 40 && !customAttributes.containsKey(key)) {
                LogUtils.internalLogger().error("can't contain more than 40 custom attrs, $key ignored")
                return this as T
            }
            if (ignoreCustom && KeyValidator.isReservedKey(key)) {
                LogUtils.internalLogger().error("The key [$key] can not be override!")
                return this as T
            }
            // Keeps a custom key from shadowing a predefined one such as "UserId" once that is
            // set.
            if (ignoreCustom && attributes.containsKey(key)) {
                LogUtils.internalLogger().error("The key [$key] has been added as a pre-defined attribute!")
                return this as T
            }
            // A 40000-character value is stored as its first 30720 characters, and the error then
            // reports the original length 40000.
            if (value != null && value.length > 30720) {
                val limitValue = value.substring(0, 30720)
                putAttribute(key, limitValue, ignoreCustom)
                LogUtils.internalLogger().error(
                    "[addAttribute] The attr value is too long, " +
                        "maximum supported length 30720" +
                        " attr: $key" + ", value length: " + value.length,
                )
            } else {
                putAttribute(key, value, ignoreCustom)
            }
            return this as T
        } catch (e: Exception) {
            LogUtils.internalLogger().wtf("addAttribute error", e)
            return this as T
        }
    }

    /**
     * Both branches pass the same arguments; only the logcat delegate differs.
     */
    private fun createSessionHandler(withLogcat: Boolean): NeloLogHandler {
        return if (withLogcat) {
            NeloLogHandler(
                reportServer = reportServer.toString(),
                logLevel = logLevel,
                attributesPre = attributes as ConcurrentHashMap<String, Any>,
                attributesToAdd = customAttributes as ConcurrentHashMap<String, Any>,
                attributesToRemove = attributesToRemove,
                sessionMode = sessionMode,
                delegate = createLogcatHandler(),
            )
        } else {
            NeloLogHandler(
                reportServer = reportServer.toString(),
                logLevel = logLevel,
                attributesPre = attributes as ConcurrentHashMap<String, Any>,
                attributesToAdd = customAttributes as ConcurrentHashMap<String, Any>,
                attributesToRemove = attributesToRemove,
                sessionMode = sessionMode,
            )
        }
    }

    /**
     * Protected so subclasses can call it; a logger whose handler is not a NeloLogHandler, such as
     * the default no-op one, is skipped.
     */
    protected fun logInitEvent() {
        if (logger.handler !is NeloLogHandler) {
            LogUtils.internalLogger().error("BaseBuilder, NoOpLogHandler logInitEvent canceled")
            return
        }

        if (!ContextUtils.isMainProcess(AppLogger.context)) {
            LogUtils.internalLogger().wtf("BaseBuilder, not support session log for multi-process")
            return
        }

        if (sessionMode == SessionMode.NONE) {
            LogUtils.internalLogger().debug("BaseBuilder, sessionMode == SessionMode.NONE")
            return
        }

        // Runs later on TrackEventQueue and reads the logger field when it runs, not when it is
        // queued; a Throwable is caught and logged so it does not escape into the queue.
        val task = Runnable {
            try {
                logger.startSession(
                    isFromInit = true,
                    eventTime = System.currentTimeMillis(),
                )
            } catch (t: Throwable) {
                LogUtils.internalLogger().wtf("logInitEvent, in addTrackEventTask error", t)
            }
        }
        TrackEventQueue.addTrackEventTask(task)

        // Registration happens only after all three checks pass, and the weak reference does not
        // keep the logger from being garbage collected.
        LoggerRegistry.loggers.add(WeakReference(logger))
    }
}
