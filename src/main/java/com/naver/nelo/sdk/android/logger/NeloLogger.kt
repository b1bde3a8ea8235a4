/*
 * Wraps a LogHandler and checks input before it reaches that handler. The level methods and
 * crash() all go through handleLog, which filters the per-call attribute map before passing it to
 * the handler. Attribute setters check keys and values before storing them in the handler.
 * Session, crash and ANR entry points act only when the handler is a NeloLogHandler; otherwise
 * they log a warning and return. Most public methods catch Exception and log it through LogUtils
 * instead of throwing, but startSession does not.
 */
package com.naver.nelo.sdk.android.logger

import com.naver.nelo.sdk.android.AppLogger
import com.naver.nelo.sdk.android.LogLevel
import com.naver.nelo.sdk.android.SessionMode
import com.naver.nelo.sdk.android.buffer.SessionStore
import com.naver.nelo.sdk.android.log.Log
import com.naver.nelo.sdk.android.logger.loghandler.LogHandler
import com.naver.nelo.sdk.android.logger.loghandler.LogcatLogHandler
import com.naver.nelo.sdk.android.logger.loghandler.NeloLogHandler
import com.naver.nelo.sdk.android.utils.KeyValidator
import com.naver.nelo.sdk.android.utils.LogUtils
import kotlin.jvm.JvmOverloads

/**
 * handler is a val, so each `handler !is NeloLogHandler` check below smart-casts it for the rest
 * of that method.
 */
open class NeloLogger(val handler: LogHandler) {

    class Builder(reportServer: String?, txtToken: String?, projectVersion: String?) :
        LoggerBuilder<Builder>(reportServer, txtToken, projectVersion) {

        /**
         * The logger is read only after super.build() has run, so this returns whatever instance
         * LoggerBuilder holds at that point.
         */
        override fun build(): NeloLogger {
            super.build()
            return super.logger
        }
    }


    /**
     * Passes byCustomAttr = false, so "UserId" skips the 40-attribute cap and the reserved-key
     * check. It still has to pass the 64-character key limit and KeyValidator.isValid.
     */
    fun setUserId(userId: String?) {
        try {
            LogUtils.logger().i("Logger.setUserId userId = $userId")
            addAttribute("UserId", userId, false)
        } catch (e: Exception) {
            LogUtils.logger().e("Logger setUserId error", e)
        }
    }

    fun removeAttribute(key: String?) {
        LogUtils.logger().i("Logger.removeAttribute, key = $key")
        try {
            if (key == null) {
                LogUtils.logger().e("removeAttribute, the key is null")
                return
            }
            // Protected keys are refused here even though addAttribute has no matching isProtected
            // check.
            if (KeyValidator.isProtected(key)) {
                LogUtils.logger().e("The key [$key] can not be removed in logger!")
                return
            }
            handler.removeAttribute(key)
        } catch (e: Exception) {
            LogUtils.logger().w("removeAttribute error", e)
        }
    }

    fun setLogLevel(logLevel: LogLevel?) {
        try {
            LogUtils.logger().i("Logger.setLogLevel logLevel = $logLevel")
            // Any other handler type turns this call into a logged no-op.
            if (handler !is NeloLogHandler) {
                LogUtils.logger().w("setLogLevel, The Logger has no NeloLogHandler")
                return
            }
            handler.setLogLevel(logLevel)
        } catch (e: Exception) {
            LogUtils.logger().e("Logger setLogLevel error", e)
        }
    }

    /**
     * Custom attributes get the full checks in addAttribute, including the 40-attribute cap and
     * the reserved-key rejection.
     */
    fun addCustomAttribute(key: String?, value: String?) {
        addAttribute(key, value, true)
    }

    @JvmOverloads
    fun d(orgMessage: String?, tr: Throwable? = null, attributes: Map<String, Any?> = emptyMap()) {
        // Kotlin's Any?.toString() turns a null message into the text "null". No eventTime is
        // passed, so handleLog stamps the log with System.currentTimeMillis() at call time.
        handleLog(LogLevel.DEBUG, orgMessage.toString(), tr, attributes)
    }

    @JvmOverloads
    fun i(orgMessage: String?, tr: Throwable? = null, attributes: Map<String, Any?> = emptyMap()) {
        handleLog(LogLevel.INFO, orgMessage.toString(), tr, attributes)
    }

    @JvmOverloads
    fun w(orgMessage: String?, tr: Throwable? = null, attributes: Map<String, Any?> = emptyMap()) {
        handleLog(LogLevel.WARN, orgMessage.toString(), tr, attributes)
    }

    @JvmOverloads
    fun e(orgMessage: String?, tr: Throwable? = null, attributes: Map<String, Any?> = emptyMap()) {
        handleLog(LogLevel.ERROR, orgMessage.toString(), tr, attributes)
    }

    @JvmOverloads
    fun v(orgMessage: String?, tr: Throwable? = null, attributes: Map<String, Any?> = emptyMap()) {
        handleLog(LogLevel.VERBOSE, orgMessage.toString(), tr, attributes)
    }

    @JvmOverloads
    fun wtf(orgMessage: String?, tr: Throwable? = null, attributes: Map<String, Any?> = emptyMap()) {
        handleLog(LogLevel.ASSERT, orgMessage.toString(), tr, attributes)
    }

    @JvmOverloads
    fun crash(orgMessage: String?, tr: Throwable? = null, attributes: Map<String, Any?> = emptyMap()) {
        // A FATAL log always carries a throwable; a substituted one has a stack trace pointing at
        // this call site.
        val throwable =
            tr ?: RuntimeException("No Throwable param passed for crash() API, so this is just a pre-defined Exception ")
        handleLog(LogLevel.FATAL, orgMessage.toString(), throwable, attributes)
    }

    fun handleCrash(message: String, tr: Throwable? = null) {
        try {
            if (handler !is NeloLogHandler) {
                LogUtils.logger().w("handleCrash, The Logger has no NeloLogHandler")
                return
            }
            handler.flushCrashLog(message, tr)
        } catch (e: Exception) {
            LogUtils.logger().w("handleCrash error", e)
        }
    }

    /**
     * The default logTime is taken when handleAnr is called, not when the handler processes the
     * log.
     */
    fun handleAnr(tr: Throwable? = null, logTime: Long? = System.currentTimeMillis()) {
        try {
            if (handler !is NeloLogHandler) {
                LogUtils.logger().w("handleAnr, The Logger has no NeloLogHandler")
                return
            }
            // This map goes straight to the handler without filterLocalMap, so "logType" is not
            // checked against the reserved keys.
            val localAttributes = HashMap<String, Any>()
            localAttributes["logType"] = "nelo-anr-log"
            handler.handleAnr(LogLevel.ERROR, "ANR detected by NELO", tr, localAttributes, logTime)
        } catch (e: Exception) {
            LogUtils.logger().w("handleAnr error", e)
        }
    }

    fun handleSessionLog(
        neloEvent: String,
        message: String,
        sessionMode: SessionMode,
        eventTime: Long? = System.currentTimeMillis()
    ) {
        try {
            if (handler !is NeloLogHandler) {
                LogUtils.logger().w("handleSessionLog, The Logger has no NeloLogHandler")
                return
            }
            val localAttributes = HashMap<String, Any>()
            localAttributes["logType"] = "NeloInit"
            localAttributes["NeloEvent"] = neloEvent
            // Only SEND_WITH_SAVE marks the log as saved; other modes send no SessionSaved key at
            // all.
            if (sessionMode == SessionMode.SEND_WITH_SAVE) {
                localAttributes["SessionSaved"] = "true"
            }
            handler.handleSessionLog(LogLevel.DEBUG, message, localAttributes, eventTime)
        } catch (e: Exception) {
            LogUtils.logger().w("handleSessionLog error", e)
        }
    }

    fun startSession(isFromInit: Boolean, eventTime: Long?) {
        // Unlike the other handler-type checks, this one logs at error level.
        if (handler !is NeloLogHandler) {
            LogUtils.logger().e("Logger startSession, NoOpLogHandler startSession canceled")
            return
        }
        if (handler.sessionMode == SessionMode.NONE) {
            LogUtils.logger().i("Logger startSession, sessionMode == SessionMode.NONE")
            return
        }
        var messageToSave: String
        var event: String
        // The init path needs the txtToken and projectVersion attributes. If either is missing, !!
        // throws NullPointerException out of this method, because nothing here catches it.
        if (isFromInit) {
            // needed for Update Detection
            val txtToken: String = getAttribute("txtToken")!!
            val version: String = getAttribute("projectVersion")!!
            val savedVersion = SessionStore.getSavedVersion(txtToken)
            val isFirst = AppLogger.ready
            // When AppLogger.ready is true, the current version is saved and reported as
            // AppInstalled without comparing it to the stored one.
            if (isFirst) {
                SessionStore.saveVersion(version, txtToken)
                event = "AppInstalled"
                messageToSave = "SessionCreated > App Installed"
            } else {
                event = "SessionCreated"
                // Case-insensitive full match; any other version string is logged as an update.
                if (version.equals(savedVersion, true)) {
                    messageToSave = "SessionCreated"
                } else {
                    // Example: stored "1.2.0" and current "1.3.0" give "SessionCreated > App
                    // Updated : 1.2.0 -> 1.3.0" and event AppUpdated. A null stored version never
                    // matches, so it appears as "null -> 1.3.0".
                    messageToSave = "SessionCreated > App Updated : $savedVersion -> $version"
                    SessionStore.saveVersion(version, txtToken)
                    event = "AppUpdated"
                }
            }
        } else {
            event = "SessionCreated"
            messageToSave = "SessionCreated > Turning foreground"
        }
        // The handler's current session mode is passed on, so SEND_WITH_SAVE adds SessionSaved to
        // the session log.
        handleSessionLog(event, messageToSave, handler.sessionMode, eventTime)
    }


    /**
     * Checks run in order: null key, key length, handler type, attribute cap, reserved key, key
     * validity, then value length. The first failure logs an error and stores nothing.
     */
    private fun addAttribute(key: String?, value: String?, byCustomAttr: Boolean = true) {
        try {
            LogUtils.logger().i("Logger.addAttribute, {$key, $value}, needCheckReserved = $byCustomAttr")
            if (key == null) {
                LogUtils.logger().e("addAttribute, key null will be ignored")
                return
            }
            // A 64-character key is accepted; a 65-character key is rejected.
            if (key.length > 64) {
                LogUtils.logger().e(
                    ("The key [" + LogUtils.abbreviate(key)
                            + "] name is too long, " + "maximum supported length " + 64)
                )
                return
            }
            if (handler !is NeloLogHandler) {
                LogUtils.logger().e("addAttribute, The Logger has no NeloLogHandler")
                return
            }
            // The 40-attribute cap and the reserved-key check apply only to custom attributes;
            // setUserId passes false, so "UserId" bypasses both. An existing key may still be
            // replaced at the cap.
            if (byCustomAttr && handler.getAttributeCount() >= 40 && !handler.hasAttribute(key)) {
                LogUtils.logger().e("Logger can't contain more than 40 custom attrs, $key ignored")
                return
            }


            //ATTRIBUTE KEY
            if (byCustomAttr && KeyValidator.isReserved(key)) {
                LogUtils.logger().e("The key [$key] can not be override in logger!")
                return
            }
            if (!KeyValidator.isValid(key)) {
                LogUtils.logger().e("Logger key [$key] is invalid!")
                return
            }


            //ATTRIBUTE VALUE
            if (value != null && value.length > 30720) {
                val abbreviatedValue =
                    value.substring(0, 30720)
                handler.putAttribute(key, abbreviatedValue, byCustomAttr)

                LogUtils.logger().e(
                    ("The attr value is too long, " + "maximum supported length " +
                            30720 + " attr: " + key
                            + ", value length: " + "${value.length}")
                )
            } else {
                handler.putAttribute(key, value, byCustomAttr)
            }
        } catch (e: Exception) {
            LogUtils.logger().w("addAttribute error", e)
        }
    }


    // Drops null, too long, reserved or invalid keys and truncates overly long values.
    private fun filterLocalMap(orgLocalAttributes: Map<String, Any?>): Map<String, Any> {
        // Only accepted keys are added, so rejected keys do not count toward the 20-entry limit.
        val filteredLocalAttributes: MutableMap<String, Any> = HashMap()
        val keys: Set<String?> = orgLocalAttributes.keys
        for (key in keys) {
            // The key type is non-null, but Java callers can still put a null key in the map.
            if (key == null) {
                LogUtils.logger().e("filterLocalMap, key null will be ignored")
                continue
            }
            // Once 20 entries have been kept, the break drops every later key in the caller's
            // iteration order. With a HashMap, which 20 survive depends on that order.
            if (filteredLocalAttributes.size >= 20 && !filteredLocalAttributes.containsKey(key)) {
                LogUtils.logger().e(
                    ("" +
                            "localAttributes can't contain more than 20 attrs, key [" + key + "] ignored")
                )
                break
            }
            if (key.length > 64) {
                LogUtils.logger().e(
                    (("The key [") + LogUtils.abbreviate(key)
                            + "] name is too long, " +
                            "maximum supported length " + 64)
                )
                continue
            }
            if (KeyValidator.isReserved(key)) {
                LogUtils.logger().e("The key [$key] can not be override!")
                continue
            }
            if (!KeyValidator.isValid(key)) {
                LogUtils.logger().e("[handleLog] The key [$key] is invalid!")
                continue
            }
            // Non-string values are checked through toString(). If the text is longer than 30,720
            // characters, the original object is replaced by a truncated string; otherwise the
            // object is kept as is (an Int 5 stays an Int).
            if (orgLocalAttributes[key] != null && orgLocalAttributes[key]!!.toString().length > 30720) {
                val abbreviated = orgLocalAttributes[key].toString().substring(0, 30720)
                filteredLocalAttributes[key] = abbreviated
                LogUtils.logger().e(
                    ("[handleLog] The attr value is too long, " +
                            "maximum supported length " + 30720 +
                            " attr: " + key
                            + ", value Length: " + orgLocalAttributes[key].toString().length)
                )
            } else {
                // A null value is stored as the string "null", so the result map never holds null
                // values.
                val value = orgLocalAttributes[key] ?: "null"
                filteredLocalAttributes[key] = value
            }
        }
        return filteredLocalAttributes
    }


    /**
     * Returns null for a null key or for any exception thrown by the handler. Callers such as
     * startSession cannot tell these cases apart from a missing attribute.
     */
    fun getAttribute(key: String?): String? {
        try {
            if (key == null) {
                LogUtils.logger().e("getAttribute, the key is null")
                return null
            }
            return handler.getAttribute(key)
        } catch (e: Exception) {
            LogUtils.logger().w("getAttribute error", e)
            return null
        }
    }


    /**
     * Subclasses may override this method; the level methods and crash() all route through it.
     */
    protected open fun handleLog(
        level: LogLevel, message: String, tr: Throwable?, localAttributes: Map<String, Any?>,
        eventTime: Long? = System.currentTimeMillis()
    ) {
        try {
            // The raw map is logged before filtering, so keys that get dropped still appear in
            // this internal log.
            if (!localAttributes.isEmpty()) {
                LogUtils.logger().i("handleLog, localAttributes = $localAttributes")
            }
            val filteredLocalAttributes = filterLocalMap(localAttributes)
            handler.handleLog(level, message, tr, filteredLocalAttributes, eventTime)
        } catch (e: Exception) {
            LogUtils.logger().w("handle log error", e)
        }
    }


    /**
     * Builds the crash Log without sending it, unlike handleCrash, which calls flushCrashLog.
     * Returns null for a non-Nelo handler or on any exception.
     */
    fun handleGenerateCrashLog(message: String, tr: Throwable? = null): Log? {
        try {
            if (handler !is NeloLogHandler) {
                LogUtils.logger().w("handleGenerateCrashLog, The Logger has no NeloLogHandler")
                return null
            }
            return handler.createCrashLog(message, tr)
        } catch (e: Exception) {
            LogUtils.logger().w("handleGenerateCrashLog error", e)
            return null
        }
    }



    /**
     * The SDK's own messages under a given tag: printed to logcat, below ERROR only when internal
     * logging is enabled (LogUtils's internal logger).
     */
    companion object {
        @JvmOverloads
        fun debug(tag: String, msg: String, tr: Throwable? = null) {
            // debug and logInternal both log at DEBUG, and warn and logWarning both log at WARN,
            // so each pair behaves the same.
            logTagged(LogLevel.DEBUG, tag, msg, tr)
        }

        @JvmOverloads
        fun warn(tag: String, msg: String, tr: Throwable? = null) {
            logTagged(LogLevel.WARN, tag, msg, tr)
        }

        @JvmOverloads
        fun error(tag: String, msg: String, tr: Throwable? = null) {
            logTagged(LogLevel.ERROR, tag, msg, tr)
        }

        @JvmOverloads
        fun logInternal(tag: String, msg: String, tr: Throwable? = null) {
            logTagged(LogLevel.DEBUG, tag, msg, tr)
        }

        @JvmOverloads
        fun logWarning(tag: String, msg: String, tr: Throwable? = null) {
            logTagged(LogLevel.WARN, tag, msg, tr)
        }

        private fun logTagged(level: LogLevel, tag: String, msg: String, tr: Throwable?) {
            // ERROR and any level with a higher value always print. DEBUG and WARN print only when
            // the internal logger is enabled.
            if (LogUtils.internalLogger().enabled || level.value >= LogLevel.ERROR.value) {
                // A new LogcatLogHandler is created for each call, with no attributes and a null
                // event time.
                LogcatLogHandler(tag).handleLog(level, msg, tr, emptyMap(), null)
            }
        }
    }
}
