/*
 * Holds at most one current download task in an atomic reference and forwards lifecycle calls to
 * it. execute stores the task and then calls its execute directly. Cancel and pause act only on
 * the stored task, then release clears the reference so another task can be started.
 */
package com.nhn.android.navertv.base.download;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.atomic.AtomicReference;

public class DownloadTaskExecutor {

    private static final String TAG = "com.nhn.android.navertv.base.download.DownloadTaskExecutor";

    /**
     * Null when no task is held; a task that is held may already have stopped executing, which
     * isExecuting reports separately.
     */
    private final AtomicReference<DownloadTask> currentExecutingTask =
            new AtomicReference<>();

    public void cancelCurrentExecutingTask() {
        // When the held task reports it is not executing, nothing is cancelled and the reference
        // is left in place.
        if (isIdle()) {
            return;
        }

        final DownloadTask downloadTask = currentExecutingTask.get();
        if (downloadTask == null) {
            return;
        }

        // Cancels with isError false, then drops the reference so isExecuting becomes false.
        downloadTask.cancel(false);
        this.release();
    }

    public void cancelTask(@NonNull DownloadItem downloadItem) {
        // Acts only when the held task says it is running this exact item, so calling it for an
        // item that is only queued does nothing.
        if (!isExecuting(downloadItem)) {
            return;
        }

        final DownloadTask downloadTask = currentExecutingTask.get();
        if (downloadTask == null) {
            return;
        }

        downloadTask.cancel(false);
        this.release();
    }

    public void execute(@NonNull DownloadTask downloadTask) {
        // Stored before running, so isExecuting and getCurrentExecutingTask see the task while its
        // execute runs; any previous reference is replaced without being cancelled.
        currentExecutingTask.set(downloadTask);

        downloadTask.execute();
    }

    @Nullable
    public DownloadTask getCurrentExecutingTask() {
        return currentExecutingTask == null ? null : currentExecutingTask.get();
    }

    public boolean isExecuting() {
        final DownloadTask downloadTask = currentExecutingTask.get();
        if (downloadTask == null) {
            return false;
        }

        return downloadTask.isExecuting();
    }

    public boolean isExecuting(@NonNull DownloadItem downloadItem) {
        final DownloadTask downloadTask = currentExecutingTask.get();
        if (downloadTask == null) {
            return false;
        }

        return downloadTask.isExecuting(downloadItem);
    }

    public boolean isIdle() {
        return !isExecuting();
    }

    public void pauseTask(@NonNull DownloadItem downloadItem) {
        if (!isExecuting(downloadItem)) {
            return;
        }

        final DownloadTask downloadTask = currentExecutingTask.get();
        if (downloadTask == null) {
            return;
        }

        // Like cancel, pause also releases the task, so the paused item is no longer tracked here.
        downloadTask.pause(false);
        this.release();
    }

    public void release() {
        currentExecutingTask.set(null);
    }

}
