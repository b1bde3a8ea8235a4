package com.naver.nelo.sdk.android.anr

import java.util.Objects

/**
 * Represents a state where the application is unresponsive to user input.
 */
class ApplicationNotResponding(message: String?, thread: Thread) : RuntimeException(message) {
    val thread: Thread = Objects.requireNonNull(thread, "Thread must be provided.")

    init {
        // Reports the stuck thread's frames, not where this exception was constructed.
        stackTrace = thread.stackTrace
    }

    companion object {
        private const val serialVersionUID = 1L
    }
}
