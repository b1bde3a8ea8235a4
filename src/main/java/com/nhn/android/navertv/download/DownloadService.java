/*
 * Runs downloads one at a time as an Android service: items wait in a static queue, startDownload
 * pops the head, puts up a foreground notification for it and hands a new task to the executor,
 * which tracks the single running task. Clients reach the instance through the binder and drive it
 * with start, next, pause and cancel calls. The callback from setDownloadCallback is only passed
 * to tasks created afterwards, so it should be set before startDownload. Pause and waiting checks
 * read the queue, while downloading checks ask the executor.
 */
package com.nhn.android.navertv.download;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nhn.android.navertv.notification.NotificationType;
import com.nhn.android.navertv.notification.VODNotification;
import com.nhn.android.navertv.notification.VODNotificationManager;
import com.nhn.android.navertv.notification.download.DownloadGroupInfo;

public class DownloadService extends Service {

    private static final String TAG = DownloadService.class.getName();

    /**
     * Static, so the queue is shared by every instance and the static helpers can fill it without
     * a service instance.
     */
    private static final DownloadQueue<DownloadItem> downloadQueue = new DownloadQueue<>();

    private final DownloadTaskExecutor downloadTaskExecutor = new DownloadTaskExecutor();

    private DownloadCallback downloadCallback;

    private final IBinder binder = new DownloadServiceBinder();

    public class DownloadServiceBinder extends Binder {
        DownloadService getService() {
            return DownloadService.this;
        }
    }

    public static boolean isEmptyDownloadQueue() {
        return downloadQueue.isEmpty();
    }

    public static void addInDownloadQueue(@NonNull DownloadItem downloadItem) {
        downloadQueue.add(downloadItem);
    }

    public static void addFrontInDownloadQueue(@NonNull DownloadItem downloadItem) {
        downloadQueue.addFront(downloadItem);
    }

    public static boolean containsInDownloadQueue(@NonNull DownloadItem downloadItem) {
        return downloadQueue.contains(downloadItem);
    }

    public static DownloadQueue<DownloadItem> getDownloadQueue() {
        return downloadQueue;
    }

    @Nullable
    public static DownloadItem peekInDownloadQueue() {
        return downloadQueue.peek();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed; the intent
        // itself is not read.
        return START_STICKY;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * Uses the item's key as the notification id; if the manager yields no built notification, the
     * service stays in the background and startDownload still runs the task.
     */
    private void startForegroundService(DownloadItem downloadItem) {
        VODNotification notification = VODNotificationManager.INSTANCE.getVODNotification(this, NotificationType.DOWNLOAD, downloadItem);

        if (notification.get() == null) {
            return;
        }
        startForeground(downloadItem.getKey(), notification.get());
    }

    private void stopService() {
        downloadTaskExecutor.release();
        stopForeground(true);
        stopSelf();
    }

    public void cancelAllDownload() {
        // Clearing the queue before cancelling leaves nothing behind the stopped task for a later
        // startDownload to pick up.
        stopForeground(true);
        downloadQueue.clear();
        downloadTaskExecutor.cancelCurrentExecutingTask();
    }

    public void cancelDownload(@NonNull DownloadItem downloadItem) {
        // Only the running item has the foreground notification, so foreground is dropped just for
        // that item; cancelTask does nothing for an item that is not running, and the queue is
        // left untouched either way.
        if (isDownloading(downloadItem)) {
            stopForeground(true);
        }
        downloadTaskExecutor.cancelTask(downloadItem);
    }

    @Nullable
    public DownloadItem getCurrentDownloadingItem() {
        DownloadTask downloadTask = downloadTaskExecutor.getCurrentExecutingTask();
        if (downloadTask == null) {
            return null;
        }
        return downloadTask.getDownloadItem();
    }

    public boolean isDownloading() {
        return downloadTaskExecutor.isExecuting();
    }

    public boolean isDownloading(@NonNull DownloadItem downloadItem) {
        return downloadTaskExecutor.isExecuting(downloadItem);
    }

    /**
     * True only when nothing runs and the queue head is PAUSED; a paused item further back in the
     * queue is not seen.
     */
    public boolean isPausedDownload() {
        DownloadItem item = downloadQueue.peek();
        if (item == null) {
            return false;
        }

        if (isDownloading()) {
            return false;
        }

        return item.getState() == DownloadState.PAUSED;
    }

    public boolean isPausedDownload(@NonNull DownloadItem downloadItem) {
        DownloadItem item = downloadQueue.peek();
        if (item == null) {
            return false;
        }

        if (isDownloading()) {
            return false;
        }

        if (item.getState() != DownloadState.PAUSED) {
            return false;
        }

        return item.equals(downloadItem);
    }

    public boolean isWaitingDownload(@NonNull DownloadItem downloadItem) {
        return downloadQueue.contains(downloadItem);
    }

    /**
     * Cancelling also releases the executor slot, so startDownload's isExecuting guard passes and
     * the next queue head starts.
     */
    public void nextDownload() {
        stopForeground(true);
        downloadTaskExecutor.cancelCurrentExecutingTask();
        startDownload();
    }

    public void pauseDownload(@NonNull DownloadItem downloadItem) {
        downloadTaskExecutor.pauseTask(downloadItem);
    }

    /**
     * Drops a waiting entry and its notification; a running task is not cancelled here.
     */
    public void removeDownload(@NonNull DownloadItem downloadItem) {
        VODNotificationManager.INSTANCE.removeNotification(this, NotificationType.DOWNLOAD, downloadItem);
        downloadQueue.remove(downloadItem);
    }

    public void setDownloadCallback(DownloadCallback downloadCallback) {
        this.downloadCallback = downloadCallback;
    }

    /**
     * Each guard returns without effect: a running task, an empty queue or a null pop. The popped
     * item leaves the queue, so it stops counting as waiting while it runs. Example: queue [A, B]
     * with nothing running: A is popped, shown in the foreground and executed, and B waits for the
     * next startDownload or nextDownload.
     */
    public void startDownload() {
        if (downloadTaskExecutor.isExecuting()) {
            return;
        }

        if (downloadQueue.isEmpty()) {
            return;
        }

        DownloadItem downloadItem = downloadQueue.pop();
        if (downloadItem == null) {
            return;
        }
        startForegroundService(downloadItem);

        DownloadTask downloadTask = BaseDownloadTask.newDownloadTask(downloadItem, downloadCallback);
        downloadTaskExecutor.execute(downloadTask);
    }

    public void updateDownloadState(@NonNull DownloadItem downloadItem) {
        VODNotificationManager.INSTANCE.updateNotification(this, NotificationType.DOWNLOAD, downloadItem);
    }

    public void updateGroupDownloadNotification() {
        // Group notifications are only updated on API 24 (Android N) and above; on older versions
        // the call does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            VODNotificationManager.INSTANCE.updateGroupNotification(this, NotificationType.DOWNLOAD_GROUP, new DownloadGroupInfo(DownloadState.DOWNLOAD_COMPLETED));
        }
    }
}
