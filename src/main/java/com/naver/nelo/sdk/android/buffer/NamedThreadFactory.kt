/*
 * Creates threads that all carry the single given name and log any uncaught exception through the
 * SDK logger, so a failing task is reported rather than passing silently.
 */
package com.naver.nelo.sdk.android.buffer

import com.naver.nelo.sdk.android.logger.error
import com.naver.nelo.sdk.android.utils.LogUtils
import java.util.concurrent.ThreadFactory

internal class NamedThreadFactory(private val name: String) : ThreadFactory {
    override fun newThread(r: Runnable): Thread {
        val thread = Thread(r, name)
        thread.uncaughtExceptionHandler = ThreadExceptionHandler()
        return thread
    }

    private class ThreadExceptionHandler : Thread.UncaughtExceptionHandler {
        override fun uncaughtException(thread: Thread, throwable: Throwable) {
            LogUtils.logger.error(
                "ThreadPoolException: thread = $thread", throwable
            )
        }
    }

}
