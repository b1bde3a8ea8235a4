/*
 * Measures responsiveness by posting a Runnable that sets a volatile flag, sleeping for the
 * timeout, then checking whether the flag was set; a new tick is posted only after the old one has
 * run, and interrupting the thread ends it.
 */
package com.naver.nelo.sdk.android.anr

/**
 * A watchdog thread: it posts a tick into the target thread and, when the tick has not run within
 * the timeout, tells the listener the target thread is not responding (once per stall).
 */
class AnrListener(
    private val target: ThreadTarget,
    private val timeoutMillis: Long,
    private val listener: Listener
) : Thread("Nelo.AnrListener") {

    interface Listener {
        fun onAnr(error: ApplicationNotResponding)
    }

    /**
     * Written by the target thread and read by the watchdog, hence volatile; starting at true
     * makes the first loop post a tick.
     */
    @Volatile
    private var ticked = true

    private val ticker = Runnable { ticked = true }

    init {
        isDaemon = true
    }

    override fun run() {
        var reported = false
        while (!isInterrupted) {
            if (ticked) {
                ticked = false
                reported = false
                target.post(ticker)
            }
            try {
                sleep(timeoutMillis)
            } catch (e: InterruptedException) {
                return
            }
            // Example with 5000 ms: a tick posted at 0 and still pending at 5000 is reported; at
            // 10000 it is skipped as already reported; once the tick runs, the next loop posts a
            // fresh one and resets reported.
            if (!ticked && !reported) {
                reported = true
                listener.onAnr(
                    ApplicationNotResponding(
                        "Application Not Responding for at least $timeoutMillis ms.",
                        target.currentThread()
                    )
                )
            }
        }
    }
}
