package com.nhn.android.navertv.base.statistics.log.mcms

import com.naver.android.nlog.NLogEvent
import com.naver.android.nlog.NScheduler
import com.naver.android.nlog.error.NLogException
import com.naver.android.nlog.f_2
import com.naver.android.nlog.g_2
import com.naver.android.nlog.i_2
import com.naver.android.nlog.k_2
import com.naver.android.nlog.p_2
import com.naver.android.nlog.r_2
import com.nhn.android.navertv.base.NGlobalApplication
import com.nhn.android.navertv.base.statistics.log.NLogComponentFactory
import com.nhn.android.navertv.base.statistics.log.NLogger
import com.nhn.android.navertv.base.storage.FileUtils

/**
 * Builds the NLog components for the MCMS log; every create method returns a new instance on each
 * call.
 */
class McmsLogFactory : NLogComponentFactory {

    override fun createAction(): i_2.a_2 = McmsLogAction()

    override fun createCallback(): i_2.b_2 {
        return object : i_2.b_2 {
            /**
             * Successful writes are ignored; only failures reach the app log.
             */
            override fun onWriteSucceed(nLogEvent: NLogEvent) {}

            override fun onWriteFailed(nLogEvent: NLogEvent, exception: NLogException) {
                NLogger.w(TAG, "onWriteFailed", "[MCMSLog] : $nLogEvent", exception)
            }
        }
    }

    override fun createConfiguration(): k_2 {
        return k_2.a()
            .d(true)
            .b(2)
            .c(10000L)
            .a()
    }

    override fun createLogQueue(): p_2 {
        // Kept in the app's internal files directory, so the queue file is private to the app.
        val filePath = NGlobalApplication.getContext().filesDir.absolutePath + "/mcms.nlog"
        val logQueue = try {
            f_2(
                filePath,
                MCMS_LOG_QUEUE_LIMIT_BYTES,
                MCMS_LOG_MAXIMUM_FILE_SPLIT_SIZE,
                McmsLogConverter()
            ).also {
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
            // If building the queue on the file throws, fall back to g_2() so this method still
            // returns a queue instead of propagating.
            g_2().also {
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
            // Runs on whichever queue was built, so queue errors are logged in both branches.
            c(object : p_2.a_2 {
                override fun onError(exception: NLogException) {
                    NLogger.w(TAG, "onError", "[McmsLog] logQueue error", exception)
                }
            })
        }

        return logQueue
    }

    override fun createNScheduler(): NScheduler = r_2(NGlobalApplication.getContext())

    companion object {
        private val TAG = McmsLogFactory::class.java.simpleName

        // 1 * 1024 * 1024 = 1,048,576 bytes.
        private const val MCMS_LOG_QUEUE_LIMIT_BYTES: Long = 1 * 1024 * 1024 // 1MB
        private const val MCMS_LOG_MAXIMUM_FILE_SPLIT_SIZE = 10
    }
}
