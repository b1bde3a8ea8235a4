/*
 * Supplies the parts an NLogger2 pipeline needs for MCMS logs: the event writer, a listener, the
 * configuration, an event queue and a connectivity-based scheduler. Each create method returns a
 * new object, and the factory itself holds no state between calls. The queue is stored in a file
 * under the app's files directory and falls back to memory if that file cannot be used. Both the
 * listener and the queue listener pass only failures to NLogger, so successful writes and ordinary
 * queue activity leave no trace.
 */
package com.nhn.android.navertv.base.statistics.log.mcms

import com.naver.android.nlog.NLogEvent
import com.naver.android.nlog.NScheduler
import com.naver.android.nlog.error.NLogException
import com.naver.android.nlog.ConnectivityScheduler
import com.naver.android.nlog.EventQueue
import com.naver.android.nlog.FileLogQueue
import com.naver.android.nlog.MemoryEventQueue
import com.naver.android.nlog.NLogConfig
import com.naver.android.nlog.NLogger2
import com.nhn.android.navertv.base.NGlobalApplication
import com.nhn.android.navertv.base.statistics.log.NLogComponentFactory
import com.nhn.android.navertv.base.statistics.log.NLogger
import com.nhn.android.navertv.base.storage.FileUtils

class McmsLogFactory : NLogComponentFactory {

    /**
     * A new McmsLogAction is built on every call, so no writer state is shared between pipelines.
     */
    override fun createAction(): NLogger2.EventWriter = McmsLogAction()

    override fun createCallback(): NLogger2.NLogListener {
        return object : NLogger2.NLogListener {
            // Only write results are logged; logger errors are not.
            override fun onError(e: NLogException) {}

            override fun onWriteSucceed(nLogEvent: NLogEvent) {}

            /**
             * Failed writes log the event with the exception at warning level; this is the only
             * listener callback that does anything.
             */
            override fun onWriteFailed(nLogEvent: NLogEvent, exception: NLogException) {
                NLogger.w(TAG, "onWriteFailed", "[MCMSLog] : $nLogEvent", exception)
            }
        }
    }

    /**
     * Debug mode on, at most 2 retries, and a flush every 10000 ms, which is 10 seconds.
     */
    override fun createConfiguration(): NLogConfig {
        return NLogConfig.builder()
            .setDebug(true)
            .setRetryLimit(2)
            .setFlushIntervalMillis(10000L)
            .build()
    }

    override fun createLogQueue(): EventQueue {
        // The path is fixed, so every call opens the same "mcms.nlog" file inside the app's
        // private files directory.
        val filePath = NGlobalApplication.getContext().filesDir.absolutePath + "/mcms.nlog"
        val logQueue = try {
            FileLogQueue(
                filePath,
                MCMS_LOG_QUEUE_LIMIT_BYTES,
                MCMS_LOG_MAXIMUM_FILE_SPLIT_SIZE,
                McmsLogConverter()
            ).also {
                // On success the log records the queue's event count and the file's byte size,
                // which helps check what was left over from earlier runs.
                NLogger.i(
                    TAG,
                    "createLogQueue",
                    "Succeed to create mcms fileLogQueue. path : ${filePath},log size : ${it.size()}, file size : ${
                        FileUtils.getFileSizeByte(
                            filePath
                        )
                    }"
                )
            }
        } catch (e: Exception) {
            // If building the queue on the file throws, fall back to MemoryEventQueue() so this method still
            // returns a queue instead of propagating.
            MemoryEventQueue().also {
                // The file size is read again from the same path, so the log shows what is on disk
                // even though the file queue was not built.
                NLogger.e(
                    TAG,
                    "createLogQueue",
                    "Failed to create mcms fileLogQueue. path : ${filePath}file size : ${
                        FileUtils.getFileSizeByte(
                            filePath
                        )
                    }",
                    e
                )
            }
        }.apply {
            // The listener is attached after the try/catch, so the file queue and the memory
            // fallback both report queue errors.
            addListener(object : EventQueue.QueueListener {
                // Only queue errors are logged; the queue's other events are not.
                override fun onEventAdded(event: NLogEvent) {}
                override fun onEventRemoved(nLogEvent: NLogEvent) {}
                override fun onFlushed() {}
                override fun onFailed(e: NLogException) {}
                override fun onCleared() {}

                override fun onError(exception: NLogException) {
                    NLogger.w(TAG, "onError", "[McmsLog] logQueue error", exception)
                }
            })
        }

        return logQueue
    }

    override fun createNScheduler(): NScheduler = ConnectivityScheduler(NGlobalApplication.getContext())

    companion object {
        private val TAG = McmsLogFactory::class.java.simpleName

        // 1 * 1024 * 1024 = 1,048,576 bytes, passed to FileLogQueue as its size limit.
        private const val MCMS_LOG_QUEUE_LIMIT_BYTES: Long = 1 * 1024 * 1024 // 1MB
        // Passed to FileLogQueue as its third argument next to the byte limit.
        private const val MCMS_LOG_MAXIMUM_FILE_SPLIT_SIZE = 10
    }
}
