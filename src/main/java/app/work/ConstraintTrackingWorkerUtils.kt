/*
 * Holds the worker argument key and log tag, and helpers that complete a worker result future with
 * retry or failure.
 */
package app.work

import androidx.work.ListenableWorker
import androidx.work.Logger
import androidx.work.impl.utils.futures.SettableFuture

internal const val argumentClassName =
    "androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME"

internal val tag: String =
    Logger.tagWithPrefix("ConstraintTrkngWrkr")

/**
 * Returns true only if this call completed the future; a future that is already done keeps its
 * first result.
 */
internal fun SettableFuture<ListenableWorker.Result>.setRetry(): Boolean =
    this.setRetryResult()

internal fun SettableFuture<ListenableWorker.Result>.setFailed(): Boolean =
    this.setFailureResult()

private fun SettableFuture<ListenableWorker.Result>.setRetryResult(): Boolean =
    this.set(ListenableWorker.Result.retry())

private fun SettableFuture<ListenableWorker.Result>.setFailureResult(): Boolean =
    this.set(ListenableWorker.Result.failure())
