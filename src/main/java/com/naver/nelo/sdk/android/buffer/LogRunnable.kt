/*
 * Carries the arguments of one log call so that a worker thread can later turn them into a log
 * record. run builds a NORMAL-type log with LogFactory.createLog and hands it to
 * FlushManager.handleLog. payloadSize gives a rough size estimate, which TrackEventQueue adds when
 * it accepts the task and subtracts when it removes it.
 */
package com.naver.nelo.sdk.android.buffer

import com.naver.nelo.sdk.android.LogLevel
import com.naver.nelo.sdk.android.flush.FlushManager
import com.naver.nelo.sdk.android.log.Log
import com.naver.nelo.sdk.android.log.LogFactory
import com.naver.nelo.sdk.android.log.LogType
import com.naver.nelo.sdk.android.logger.warn
import com.naver.nelo.sdk.android.utils.LogUtils

/**
 * LogRunnable is a actual intermediator to package the [Log] to another classes executed in a new
 * thread.
 */
class LogRunnable(
    private val reportServer: String,
    private val copyAttrsAdd: Map<String, Any>,
    private val copyAttrsRemove: Set<String>,
    private val timestamp: Long?,
    private val localAttributes: Map<String, Any>,
    private val level: LogLevel,
    private val msg: String,
    private val throwable: Throwable?
) : Runnable {

    /**
     * Counts characters, not bytes: each key and the toString of each value in both attribute
     * maps, plus msg. The removed keys, timestamp and throwable are not counted. Example:
     * copyAttrsAdd {"ab" to 12}, no local attributes, msg "hello" gives 2 + 2 + 5 = 9.
     */
    fun payloadSize(): Long {
        var sizeCal: Long = 0
        copyAttrsAdd.forEach { (key, value) ->
            sizeCal += key.length
            sizeCal += value.toString().length
        }
        localAttributes.forEach { (key, value) ->
            sizeCal += key.length
            sizeCal += value.toString().length
        }
        sizeCal += msg.length
        return sizeCal
    }

    /**
     * Catches Throwable, not only Exception, so a failure while building or handing off the log is
     * only warned about and never propagates out of run.
     */
    override fun run() {
        try {
            val innerLog = LogFactory.createLog(
                reportServer,
                LogType.NORMAL,
                copyAttrsAdd,
                copyAttrsRemove,
                timestamp,
                localAttributes,
                level,
                msg,
                throwable
            )
            FlushManager.handleLog(innerLog)
        } catch (any: Throwable) {
            LogUtils.internalLogger().warn(
                "NeloLogRunnable, handleLog error"
                , any
            )
        }
    }
}
