/*
 * Callback pair invoked when a LoadingJob starts and when it ends.
 */
package com.nhn.android.navertv.base.ui

interface LoadingJobListener {
    fun onStart(loadingJob: LoadingJob)
    fun onEnd(loadingJob: LoadingJob)
}
