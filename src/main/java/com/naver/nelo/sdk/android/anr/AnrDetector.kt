/*
 * Creates one watchdog thread per process. It probes through LooperThreadProbe with a 5000 ms
 * timeout and passes each stall to AnrReporter.
 */
package com.naver.nelo.sdk.android.anr

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Watches the main thread for ANRs once started; a second start does nothing.
 */
object AnrDetector {
    /**
     * The main thread counts as not responding after this many milliseconds.
     */
    private const val ANR_TIMEOUT_MILLIS = 5000L

    private val started = AtomicBoolean(false)

    fun start() {
        // compareAndSet lets only the first caller, on any thread, create the listener.
        if (!started.compareAndSet(false, true)) {
            return
        }
        AnrListener(LooperThreadProbe(), ANR_TIMEOUT_MILLIS, AnrReporter()).start()
    }
}
