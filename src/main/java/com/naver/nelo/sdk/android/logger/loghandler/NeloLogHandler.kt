/*
 * Turns log, ANR, session and crash calls into log records for one report server, attaching a
 * snapshot of the handler's attributes to each. Attributes live in two maps plus a set of removed
 * keys. Every mutation and snapshot happens under synchronized(this), so each record sees one
 * consistent state. Ordinary, ANR and session logs are wrapped in Runnables and put on
 * TrackEventQueue, where LogRunnable or LogFactory later builds them; the two nested tasks hand
 * their result to FlushManager. Crash logs are built on the calling thread and can be added and
 * flushed at once. An optional delegate, such as a logcat handler, sees every ordinary log before
 * any filtering.
 */
package com.naver.nelo.sdk.android.logger.loghandler

import com.naver.nelo.sdk.android.LogLevel
import com.naver.nelo.sdk.android.SessionMode
import com.naver.nelo.sdk.android.buffer.LogRunnable
import com.naver.nelo.sdk.android.buffer.TrackEventQueue
import com.naver.nelo.sdk.android.flush.FlushManager
import com.naver.nelo.sdk.android.log.Log
import com.naver.nelo.sdk.android.log.LogFactory
import com.naver.nelo.sdk.android.log.LogType
import com.naver.nelo.sdk.android.log.SystemAttributes
import com.naver.nelo.sdk.android.logger.NeloLogger
import com.naver.nelo.sdk.android.utils.LogUtils
import java.util.concurrent.ConcurrentHashMap

/**
 * attributesToAdd holds attributes set through addAttribute, and attributesPre holds attributes
 * set with the prefix flag off. A key present in both resolves to attributesPre, both in
 * snapshots, where it is putAll'd last, and in getAttribute. attributesToRemove lists keys the log
 * builders are told to drop.
 */
class NeloLogHandler(
    private val reportServer: String,
    private var logLevel: LogLevel = LogLevel.DEBUG,
    private val attributesPre: ConcurrentHashMap<String, Any> = ConcurrentHashMap(),
    private val attributesToAdd: ConcurrentHashMap<String, Any> = ConcurrentHashMap(),
    private val attributesToRemove: MutableSet<String>,
    val sessionMode: SessionMode = SessionMode.NONE,
    private val delegate: LogHandler? = null
) :
    LogHandler {


    override fun handleLog(
        level: LogLevel,
        msg: String,
        throwable: Throwable?,
        localAttributes: Map<String, Any>,
        outerException: Long?
    ) {
        try {
            // The delegate is called before the level check, so it receives logs this handler then
            // discards.
            delegate?.handleLog(level, msg, throwable, localAttributes, outerException)

            synchronized(this) {

                // For example, with logLevel DEBUG, any level whose value is below DEBUG's returns
                // here and nothing is queued.
                if (level.value < logLevel.value) {
                    NeloLogger.logInternal(
                        LogUtils.internalTag(),
                        "The log's level is lower than the logger setting, ignored"
                    )
                    return
                }

                // The cap is 500 * 1024 = 512000 characters; a 600000-character message keeps only
                // its first 512000.
                val safeMsg = if (msg.length > 500 * 1024) {
                    NeloLogger.logInternal(
                        LogUtils.internalTag(),
                        "The msg is too long, maximum supported length 512000, msg Length: ${msg.length}"
                    )
                    msg.substring(0, 500 * 1024)
                } else {
                    msg
                }
                // toMap and toSet copy the collections, so attribute changes made after this call
                // do not alter the queued task.
                val attributesAllToAdd = attributesToAdd.toMap().toMutableMap()
                attributesAllToAdd.putAll(attributesPre)

                val attributesToRemoveCopy = attributesToRemove.toSet()
                // The SessionID is read when the log is queued, not when it is built, and it
                // overwrites any user attribute with that key.
                attributesAllToAdd["SessionID"] =
                    SystemAttributes.getSystemAttribute("SessionID")
                val runnable = LogRunnable(
                    reportServer,
                    attributesAllToAdd,
                    attributesToRemoveCopy,
                    outerException,
                    localAttributes,
                    level,
                    safeMsg,
                    throwable
                )
                // The record is built later, on whatever thread drains TrackEventQueue; this
                // method returns once the task is queued.
                TrackEventQueue.addTrackEventTask(
                    runnable
                )
            }
        } catch (e: Throwable) {
            NeloLogger.logInternal(
                LogUtils.internalTag(),
                "handleLog, handleLog error",
                e
            )
        }


    }


    /**
     * Unlike handleLog, this path skips the delegate, the level filter, message truncation and the
     * SessionID stamp. It queues an AnrTask, which builds a NORMAL log and passes it to
     * FlushManager.
     */
    fun handleAnr(
        level: LogLevel,
        msg: String,
        throwable: Throwable?,
        localAttributes: MutableMap<String, Any>,
        outerException: Long?
    ) {
        try {
            synchronized(this) {
                val attributesAllToAdd = attributesToAdd.toMap().toMutableMap()
                attributesAllToAdd.putAll(attributesPre)
                val attributesToRemoveCopy = attributesToRemove.toSet()
                val runnable = AnrTask(
                    attributesAllToAdd,
                    attributesToRemoveCopy,
                    this,
                    outerException,
                    localAttributes,
                    level,
                    msg,
                    throwable
                )
                TrackEventQueue.addTrackEventTask(
                    runnable
                )
            }
        } catch (e: Throwable) {
            NeloLogger.logInternal(
                LogUtils.internalTag(), "handleAnr, error", e
            )
        }
    }

    /**
     * Holds the handler only to read its reportServer when run. A failure while building or adding
     * the log is reported internally and does not escape the queue thread.
     */
    private class AnrTask(
        private val map: Map<String, Any>,
        private val set: Set<String>,
        private val handler: NeloLogHandler,
        private val outerException: Long?,
        private val localAttributes: Map<String, Any>,
        private val level: LogLevel,
        private val msg: String,
        private val throwable: Throwable?
    ) : Runnable {
        override fun run() {
            try {
                LogFactory.createLog(
                    handler.reportServer,
                    LogType.NORMAL,
                    map,
                    set,
                    outerException,
                    localAttributes,
                    level,
                    msg,
                    throwable
                ).let {
                    FlushManager.addLog(it)
                }

            } catch (e: Throwable) {
                NeloLogger.logInternal(
                    LogUtils.internalTag(),
                    "addTrackEventTask, handleAnr error",
                    e
                )
            }
        }
    }

    /**
     * Builds a CRASH log at level FATAL synchronously, with no queue, no level filter and no outer
     * exception. The attribute snapshot is taken under the same lock as every other path.
     */
    fun createCrashLog(
        msg: String,
        throwable: Throwable?,
        localAttributes: Map<String, Any> = mapOf()
    ): Log {
        synchronized(this) {
            val attributesAllToAdd = attributesToAdd.toMap().toMutableMap()
            attributesAllToAdd.putAll(attributesPre)
            val attributesToRemoveCopy = attributesToRemove.toSet()
            val crashLog = LogFactory.createLog(
                reportServer,
                LogType.CRASH,
                attributesAllToAdd,
                attributesToRemoveCopy,
                null,
                localAttributes,
                LogLevel.FATAL,
                msg,
                throwable
            )
            return crashLog
        }

    }


    /**
     * createCrashLog takes the same monitor again, which works because JVM monitors are
     * re-entrant. The log is added and flushed immediately, so it does not wait on
     * TrackEventQueue.
     */
    fun flushCrashLog(
        msg: String,
        throwable: Throwable?,
        localAttributes: Map<String, Any> = mapOf()
    ) {
        synchronized(this) {
            val log = createCrashLog(msg, throwable, localAttributes)
            FlushManager.addLog(log)
            FlushManager.flush()
        }
    }

    /**
     * Queues a session log stamped with the current SessionID. It carries no throwable and, like
     * ANR logs, bypasses the delegate, the level filter and truncation.
     */
    fun handleSessionLog(
        level: LogLevel,
        msg: String,
        localAttributes: Map<String, Any>,
        outerException: Long?
    ) {
        try {
            synchronized(this) {
                val attributesAllToAdd = attributesToAdd.toMap().toMutableMap()
                attributesAllToAdd.putAll(attributesPre)
                val attributesToRemoveCopy = attributesToRemove.toSet()
                attributesAllToAdd["SessionID"] =
                    SystemAttributes.getSystemAttribute("SessionID")

                val sessionLogTask = SessionLogTask(
                    attributesAllToAdd,
                    attributesToRemoveCopy,
                    this,
                    outerException,
                    localAttributes,
                    level,
                    msg
                )
                TrackEventQueue.addTrackEventTask(
                    sessionLogTask
                )
            }
        } catch (e: Throwable) {
            NeloLogger.logInternal(
                LogUtils.internalTag(),
                "handleSessionLog, handleSessionLog error",
                e
            )
        }
    }

    /**
     * Mirrors AnrTask except that the log is built with a null throwable.
     */
    private class SessionLogTask(
        private val map: Map<String, Any>,
        private val set: Set<String>,
        private val handler: NeloLogHandler,
        private val outerException: Long?,
        private val localAttributes: Map<String, Any>,
        private val level: LogLevel,
        private val msg: String
    ) : Runnable {
        override fun run() {
            try {
                LogFactory.createLog(
                    handler.reportServer,
                    LogType.NORMAL,
                    map,
                    set,
                    outerException,
                    localAttributes,
                    level,
                    msg,
                    null
                ).let {
                    FlushManager.addLog(it)
                }

            } catch (e: Throwable) {
                NeloLogger.logInternal(
                    LogUtils.internalTag(),
                    "addTrackEventTask, handleSessionLog error",
                    e
                )
            }
        }
    }


    /**
     * Removal clears the key from both maps and records it, so later snapshots tell the log
     * builder to drop it, and getAttribute returns null for it.
     */
    override fun removeAttribute(key: String) {
        try {
            synchronized(this) {
                attributesToAdd.remove(key)
                attributesPre.remove(key)
                attributesToRemove.add(key)
            }
        } catch (e: Exception) {
            NeloLogger.logInternal(
                LogUtils.internalTag(),
                "removeAttribute error",
                e
            )
        }
    }

    override fun addAttribute(key: String, value: String?) {
        putAttribute(key, value, true)
    }

    /**
     * With the prefix flag on, the value always goes to attributesToAdd, and attributesPre is
     * updated only if it already holds the key, so the two stay in agreement. With the flag off,
     * only attributesPre changes. Either way the key is no longer treated as removed.
     */
    fun putAttribute(key: String, value: String?, shouldDuplicateWithPrefixKey: Boolean) {
        try {
            synchronized(this) {
                // A null value is stored as the string "null", not omitted.
                val safeValue = value ?: "null"
                if (shouldDuplicateWithPrefixKey) {
                    if (attributesPre.containsKey(key)) {
                        attributesPre[key] = safeValue
                    }
                    attributesToAdd[key] = safeValue
                } else {
                    attributesPre[key] = safeValue
                }
                attributesToRemove.remove(key)
            }
        } catch (e: Exception) {
            NeloLogger.logInternal(
                LogUtils.internalTag(),
                "addAttribute error",
                e
            )
        }
    }

    /**
     * Checks only attributesToAdd and reads without the lock, so a key held only in attributesPre
     * reports false.
     */
    fun hasAttribute(key: String): Boolean {
        return attributesToAdd.containsKey(key)
    }

    override fun getAttribute(key: String): String? {
        try {
            synchronized(this) {
                // Lookup order is the logLevel pseudo-key first, then removed keys, which give
                // null even when a system attribute exists, then attributesPre, then
                // attributesToAdd. Only when none of these match is SystemAttributes consulted.
                when {
                    "logLevel" == key -> return logLevel.toString()
                    attributesToRemove.contains(key) -> return null
                    attributesPre.containsKey(key) -> return attributesPre[key].toString()
                    attributesToAdd.containsKey(key) -> return attributesToAdd[key].toString()
                }
            }
            // system attributes are looked up outside the lock
            return SystemAttributes.getSystemAttribute(key)
        } catch (e: Exception) {
            NeloLogger.logInternal(
                LogUtils.internalTag(),
                "removeAttribute error",
                e
            )
            return null
        }
    }

    @Suppress("unused")
    fun setLogLevel(level: LogLevel?) {
        // A null level leaves the current threshold unchanged. The assignment is not made under
        // the lock, so a log already past the level check is unaffected.
        if (level == null) {
            return
        }
        try {
            logLevel = level
        } catch (e: Exception) {
            NeloLogger.logInternal(LogUtils.internalTag(), "setLogLevel, error", e)
        }
    }


    /**
     * Counts only attributesToAdd; entries held only in attributesPre are not included.
     */
    @Suppress("unused")
    fun getAttributeCount(): Int {
        return attributesToAdd.size
    }
}
