/*
 * Android bound service that runs queued downloads one at a time. Items wait in a single static
 * queue, so the static helpers can enqueue work before any client binds. startDownloadService pops
 * the head, moves the service to the foreground with a notification, and hands the executor a task
 * built from the item and the current callback. Cancel, pause and "is downloading" queries go to
 * the executor for the running item, while "is waiting" and "is paused" look at the queue.
 * Notifications go through the notification manager, and clients reach the instance through the
 * binder returned by onBind.
 */
package com.nhn.android.navertv.base.download;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import com.nhn.android.navertv.base.notification.NotificationType;
import com.nhn.android.navertv.base.notification.VODNotification;
import com.nhn.android.navertv.base.notification.VODNotificationManager;
import com.nhn.android.navertv.base.notification.download.DownloadGroupInfo;
import com.nhn.android.navertv.base.notification.download.DownloadServiceGroupInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DownloadService extends Service {

    private static final String TAG = "com.nhn.android.navertv.base.download.DownloadService";

    /**
     * Static, so it is shared by the static helpers, getDownloadQueue and every instance, and it
     * outlives any single service instance.
     */
    private static final DownloadQueue<DownloadItem> downloadQueue = new DownloadQueue<>();
    private final DownloadTaskExecutor downloadTaskExecutor = new DownloadTaskExecutor();
    private final IBinder binder = new DownloadServiceBinder();

    /**
     * Stops startForeground or stopForeground from being called twice; it is set only once a
     * notification actually exists.
     */
    private boolean foregroundServiceStarted = false;
    private DownloadCallback downloadCallback;

    public static void addFrontInDownloadQueue(@NonNull DownloadItem downloadItem) {
        downloadQueue.addFront(downloadItem);
    }

    public static void addInDownloadQueue(@NonNull DownloadItem downloadItem) {
        downloadQueue.add(downloadItem);
    }

    public static boolean containsInDownloadQueue(@NonNull DownloadItem info) {
        return downloadQueue.contains(info);
    }

    public static DownloadQueue<DownloadItem> getDownloadQueue() {
        return DownloadService.downloadQueue;
    }

    public static boolean isEmptyDownloadQueue() {
        return downloadQueue.isEmpty();
    }

    @Nullable
    public static DownloadItem peekInDownloadQueue() {
        return downloadQueue.peek();
    }

    private void startForegroundServiceIfNotStarted() {
        if (foregroundServiceStarted) {
            return;
        }

        final VODNotification notification =
                VODNotificationManager.INSTANCE.getVODNotification(
                        this, NotificationType.DOWNLOAD_SERVICE, DownloadServiceGroupInfo.INSTANCE);

        // Without a built notification the service stays in the background and the flag stays
        // false, so the next start tries again.
        if (notification.get() == null) {
            return;
        }

        foregroundServiceStarted = true;

        startForeground(
                DownloadServiceGroupInfo.INSTANCE.getKey(), notification.get());
    }

    private void stopForegroundServiceIfStarted() {
        if (!foregroundServiceStarted) {
            return;
        }

        foregroundServiceStarted = false;

        // Clears the executor's reference to the current task before leaving the foreground; the
        // task itself is not cancelled here.
        downloadTaskExecutor.release();
        stopForeground(true);
    }

    /**
     * 전체 다운로드 취소
     */
    public void cancelAllDownload() {
        // Clearing the queue first leaves nothing waiting to be started once the running task is
        // cancelled.
        downloadQueue.clear();
        downloadTaskExecutor.cancelCurrentExecutingTask();
    }

    /**
     * 다운로드 취소
     */
    public void cancelDownload(@NonNull DownloadItem downloadItem) {
        downloadTaskExecutor.cancelTask(downloadItem);
    }

    @Nullable
    public DownloadItem getCurrentDownloadingItem() {
        final DownloadTask task = downloadTaskExecutor.getCurrentExecutingTask();
        if (task == null) {
            return null;
        }

        return task.getDownloadItem();
    }

    public boolean hasDownloadItem() {
        return !downloadQueue.isEmpty();
    }

    public boolean isDownloading() {
        return downloadTaskExecutor.isExecuting();
    }

    /**
     * Paused means an item sits at the head of the queue, nothing is executing, and that head's
     * state is PAUSED; only the head is inspected.
     */
    public boolean isPausedDownload() {
        final DownloadItem downloadItem = downloadQueue.peek();
        if (downloadItem == null) {
            return false;
        }

        if (isDownloading()) {
            return false;
        }

        return downloadItem.getState() == DownloadState.PAUSED;
    }

    public boolean isDownloading(@NonNull DownloadItem downloadItem) {
        return downloadTaskExecutor.isExecuting(downloadItem);
    }

    /**
     * Same test as isPausedDownload() with no argument, but the paused head must also equal the
     * given item.
     */
    public boolean isPausedDownload(@NonNull DownloadItem downloadItem) {
        final DownloadItem currentDownloadItem = downloadQueue.peek();
        if (currentDownloadItem == null) {
            return false;
        }

        if (isDownloading()) {
            return false;
        }

        if (currentDownloadItem.getState() != DownloadState.PAUSED) {
            return false;
        }

        return currentDownloadItem.equals(downloadItem);
    }

    public boolean isWaitingDownload(@NonNull DownloadItem downloadItem) {
        return downloadQueue.contains(downloadItem);
    }

    /**
     * Cancelling also releases the executor, so the executing check in startDownloadService passes
     * and the next queued item starts.
     */
    public void nextDownload() {
        downloadTaskExecutor.cancelCurrentExecutingTask();
        if (hasDownloadItem()) {
            startDownloadService();
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed; the intent
        // itself is not read.
        return START_STICKY;
    }

    /**
     * 다운로드 일시정지
     */
    public void pauseDownload(@NonNull DownloadItem downloadItem) {
        downloadTaskExecutor.pauseTask(downloadItem);
    }

    public void removeDownload(@NonNull DownloadItem downloadItem) {
        VODNotificationManager.INSTANCE.removeNotification(
                this, NotificationType.DOWNLOAD, downloadItem);

        // The notification is removed even when the item was not in the queue, and the result of
        // the queue removal is ignored.
        downloadQueue.remove(downloadItem);
    }

    public void setDownloadCallback(DownloadCallback downloadCallback) {
        this.downloadCallback = downloadCallback;
    }

    /**
     * Returns early when a task is already running, when the queue is empty, or when pop gives
     * null, for example after an interrupt.
     */
    public void startDownloadService() {
        if (downloadTaskExecutor.isExecuting()) {
            return;
        }

        if (downloadQueue.isEmpty()) {
            return;
        }

        final DownloadItem downloadItem = downloadQueue.pop();
        if (downloadItem == null) {
            return;
        }

        // Foreground is requested after the item has left the queue and before execute is called.
        startForegroundServiceIfNotStarted();

        downloadTaskExecutor.execute(
                BaseDownloadTask.newDownloadTask(downloadItem, downloadCallback));
    }

    public void stopDownloadService() {
        stopForegroundServiceIfStarted();
    }

    public void updateDownloadState(@NonNull DownloadItem downloadItem) {
        VODNotificationManager.INSTANCE.updateNotification(
                this, NotificationType.DOWNLOAD, downloadItem);
    }

    public void updateGroupDownloadNotification() {
        // Group notifications are updated only on API 24 (N) and above; older versions skip the
        // call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            VODNotificationManager.INSTANCE.updateGroupNotification(
                    this, NotificationType.DOWNLOAD_GROUP,
                    new DownloadGroupInfo(DownloadState.DOWNLOAD_COMPLETED));
        }
    }

    /**
     * Returned from onBind; getService is package-private, so only callers in this package can
     * reach the service instance.
     */
    public class DownloadServiceBinder extends Binder {

        DownloadService getService() {
            return DownloadService.this;
        }

    }

}
