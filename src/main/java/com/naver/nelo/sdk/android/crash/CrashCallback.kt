/*
 * A single-method interface; implementations get only the throwable and return nothing.
 */
package com.naver.nelo.sdk.android.crash

/**
 * Told of an uncaught exception before the crash handler reports it.
 */
interface CrashCallback {
    fun onCrash(throwable: Throwable)
}
