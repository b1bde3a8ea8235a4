/*
 * Holds at most one download task in an atomic reference and forwards start, cancel and pause to
 * it. Cancel and pause act only while the task reports it is executing, then clear the slot with
 * release, which lets the service start the next item.
 */
package com.nhn.android.navertv.download;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.atomic.AtomicReference;

public class DownloadTaskExecutor {
    private static final String TAG = DownloadTaskExecutor.class.getName();

    private final AtomicReference<DownloadTask> currentExecutingTask = new AtomicReference<>();

    public void cancelCurrentExecutingTask() {
        if (isIdle()) {
            return;
        }

        DownloadTask currentTask = currentExecutingTask.get();
        if (currentTask == null) {
            return;
        }

        // Cancel and pause both pass false for isForce; the slot is cleared right after, whatever
        // the task returns.
        currentTask.cancel(false);
        release();
    }

    public void cancelTask(@NonNull DownloadItem downloadItem) {

        if (!isExecuting(downloadItem)) {
            return;
        }

        DownloadTask currentTask = currentExecutingTask.get();
        if (currentTask == null) {
            return;
        }

        currentTask.cancel(false);
        release();
    }

    public void execute(@NonNull DownloadTask downloadTask) {
        // The slot is set before execute, so getCurrentExecutingTask returns the task while its
        // execute call is still running.
        currentExecutingTask.set(downloadTask);
        downloadTask.execute();
    }

    @Nullable
    public DownloadTask getCurrentExecutingTask() {
        return currentExecutingTask == null ? null : currentExecutingTask.get();
    }

    /**
     * A task left in the slot that no longer executes counts as idle, so startDownload can replace
     * it without a release.
     */
    public boolean isExecuting() {
        DownloadTask task = currentExecutingTask.get();
        if (task == null) {
            return false;
        }

        return task.isExecuting();
    }

    public boolean isIdle() {
        return !isExecuting();
    }

    public void pauseTask(@NonNull DownloadItem downloadItem) {
        if (!isExecuting(downloadItem)) {
            return;
        }

        DownloadTask currentTask = currentExecutingTask.get();
        if (currentTask == null) {
            return;
        }

        currentTask.pause(false);
        release();
    }

    public void release() {
        currentExecutingTask.set(null);
    }

    public boolean isExecuting(@NonNull DownloadItem downloadItem) {
        DownloadTask task = currentExecutingTask.get();
        if (task == null) {
            return false;
        }

        return task.isExecuting(downloadItem);
    }
}
