/*
 * Hands every ANR received through the listener to AnrMonitor.handleAnr.
 */
package com.naver.nelo.sdk.android.anr

class AnrReporter internal constructor() : AnrListener.Listener {
    override fun onAnr(error: ApplicationNotResponding) {
        AnrMonitor.handleAnr(error)
    }
}
