/*
 * Forwards a detected ANR to the logger that AppLogger.requireLogger() returns, stamped with the
 * time it is handled.
 */
package com.naver.nelo.sdk.android.anr

import com.naver.nelo.sdk.android.AppLogger

/**
 * Sends a detected ANR as a log of the app logger.
 */
object AnrMonitor {
    fun handleAnr(error: ApplicationNotResponding) {
        AppLogger.requireLogger().handleAnr(error, System.currentTimeMillis())
    }
}
