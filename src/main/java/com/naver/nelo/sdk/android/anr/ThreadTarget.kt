/*
 * Lets AnrListener post its tick and name the stalled thread in the report.
 */
package com.naver.nelo.sdk.android.anr

/**
 * The thread watched for ANRs, and a way to post runnables into it.
 */
interface ThreadTarget {
    fun currentThread(): Thread

    fun post(r: Runnable)
}
