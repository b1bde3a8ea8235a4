/*
 * Coordinates queued video downloads: a single instance binds to DownloadService, receives every
 * DownloadItem state change through one callback, writes entities through the repositories, moves
 * the service's queue on or stops it, and republishes each change to observers on the main thread.
 * The public request methods (download, pause, cancel, cancel all, resume) feed the service's
 * static queue and bind the service when it is not yet connected. Once bound, the connection
 * installs the callback and starts the service if items are already waiting. Errors split three
 * ways: DRM-not-initialized and network errors put the item back at the queue front as paused, and
 * any other error is recorded in an error set while the queue moves on. init() must be called
 * before network reconnection can restart queued work.
 */
package com.nhn.android.navertv.base.download;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.naver.android.nlog.NLogLevel;
import com.nhn.android.navertv.base.NGlobalApplication;
import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.asynctask.AppExecutors;
import com.nhn.android.navertv.base.db.entity.DownloadedContent;
import com.nhn.android.navertv.base.download.exception.DownloadErrorCode;
import com.nhn.android.navertv.base.download.exception.DownloadException;
import com.nhn.android.navertv.base.drm.DrmInitializeException;
import com.nhn.android.navertv.base.drm.DrmManager;
import com.nhn.android.navertv.base.network.client.model.integratedlog.Event;
import com.nhn.android.navertv.base.network.client.model.integratedlog.Event.Group;
import com.nhn.android.navertv.base.network.client.model.integratedlog.Event.Type;
import com.nhn.android.navertv.base.network.client.model.right.RightRequestContext;
import com.nhn.android.navertv.base.preference.DefaultPreference;
import com.nhn.android.navertv.base.receiver.RequestFileDeleteReceiver;
import com.nhn.android.navertv.base.repository.ContentRepository;
import com.nhn.android.navertv.base.repository.DownloadRepository;
import com.nhn.android.navertv.base.repository.DownloadedFileDeleteCallback;
import com.nhn.android.navertv.base.repository.RepositoryProvider;
import com.nhn.android.navertv.base.statistics.log.NLogger;
import com.nhn.android.navertv.base.statistics.log.integratedlog.IntegratedLogEvent;
import com.nhn.android.navertv.base.statistics.log.mcms.McmsLogEvent2;
import com.nhn.android.navertv.base.statistics.log.mcms.McmsLogEvent2.Builder;
import com.nhn.android.navertv.base.statistics.log.mcms.McmsLogType;
import com.nhn.android.navertv.base.storage.FileUtils;
import com.nhn.android.navertv.base.ui.model.my.MyPlayableContentModel;
import com.nhn.android.navertv.base.utils.FileDeletePermissionException;
import com.nhn.android.navertv.base.utils.LogUtils;
import com.nhn.android.navertv.base.utils.NToast;
import com.nhn.android.navertv.base.utils.NetworkStatusDetector;
import com.nhn.android.navertv.base.utils.NetworkUtils;
import com.nhn.android.navertv.base.utils.StringUtils;
import com.nhn.android.navertv.base.utils.VersionUtils;

import java.util.HashSet;
import java.util.Set;

/**
 * Single-element enum, so INSTANCE is built once and its constructor takes both repositories from
 * RepositoryProvider at that moment.
 */
public enum DownloadManager {
    INSTANCE;

    private static final String TAG = DownloadManager.class.getSimpleName();

    private final ContentRepository contentRepository;

    private final DownloadRepository downloadRepository;

    /**
     * Items whose last attempt ended in an error other than a DRM or network error; isError reads
     * it, and requestDownload and requestDownloadCancel take an item out again. Membership depends
     * on DownloadItem's equals and hashCode.
     */
    private final Set<DownloadItem> downloadErrorHolder;

    /**
     * Method reference to handleDownloadCallback, handed to the service on each connection so that
     * every state change the service reports comes back here.
     */
    private final DownloadCallback downloadCallback;

    private final ServiceConnection serviceConnection;

    /**
     * Null until the first onServiceConnected. Methods check it before use; the removal callbacks
     * in removeFileAndRequestNextItem do not, but they are reached only from
     * handleDownloadCallback, which returns early while it is null.
     */
    private DownloadService downloadService;

    /**
     * Created and registered by init(); stays null until then.
     */
    private NetworkStatusDetector networkStatusDetector;

    DownloadManager() {
        contentRepository = RepositoryProvider.INSTANCE.get(ContentRepository.class);
        downloadRepository = RepositoryProvider.INSTANCE.get(DownloadRepository.class);
        downloadErrorHolder = new HashSet<>();
        downloadCallback = this::handleDownloadCallback;
        serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                // A binder of another type makes the cast throw; that is only logged, so
                // downloadService stays unset and later requests keep binding.
                try {
                    NLogger.d(TAG, "onServiceConnected", "name : " + name);
                    DownloadService.DownloadServiceBinder binder = (DownloadService.DownloadServiceBinder) service;
                    downloadService = binder.getService();
                    // The callback is installed before starting, so the first state change of the
                    // started download already reaches handleDownloadCallback.
                    downloadService.setDownloadCallback(downloadCallback);
                    // requestDownload may have queued items before the asynchronous bind finished;
                    // they are started here. An empty queue leaves the service idle.
                    if (!DownloadService.getDownloadQueue().isEmpty()) {
                        downloadService.startDownloadService();
                    }
                } catch (ClassCastException e) {
                    NLogger.e(TAG, "onServiceConnected", "service connect failed.", e);
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // Only logged; downloadService keeps its last reference.
                NLogger.d(TAG, "onServiceDisconnected", "name : " + name);
            }
        };
    }

    /**
     * BIND_AUTO_CREATE creates the service if it is not running. The binder arrives later in
     * onServiceConnected, so callers cannot use downloadService right after this returns and rely
     * on the connection to start the queue.
     */
    private void bindService() {
        Context context = NGlobalApplication.getContext();
        Intent intent = new Intent(context, DownloadService.class);
        context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Single entry for state changes reported by the service. Each state refreshes the service's
     * notification through updateDownloadState, and some also persist the entity, write logs or
     * move the queue. Every path except CANCELED ends with the observer notification at the
     * bottom. Nothing happens until the service is connected.
     */
    private void handleDownloadCallback(final DownloadItem downloadItem) {
        if (downloadService == null) {
            return;
        }

        DownloadState state = downloadItem.getState();
        switch (state) {
            case WAITING:
            case IDLE: {
                downloadService.updateDownloadState(downloadItem);
                break;
            }
            case READY: {
                printLog(NLogLevel.INFO, "DownloadManager::handleDownloadCallback", "download_ready", downloadItem);
                downloadService.updateDownloadState(downloadItem);
                break;
            }
            case START: {
                printLog(NLogLevel.INFO, "DownloadManager::handleDownloadCallback", "download_start", downloadItem);
                // The entity can be null; only a present one is written to the download
                // repository.
                if (downloadItem.getDownloadEntity() != null) {
                    downloadRepository.insertOrUpdateDownload(downloadItem.getDownloadEntity());
                }
                downloadService.updateDownloadState(downloadItem);
                // From the start state on, the item counts as having data on disk, which the ERROR
                // branch later re-checks against the file.
                downloadItem.setDownloaded(true);
                printIntegratedLog(downloadItem, Type.START, Long.toString(downloadItem.getDownloadedVideoSize()));
                break;
            }
            case DOWNLOADING: {
                downloadService.updateDownloadState(downloadItem);
                break;
            }
            case PAUSED: {
                printLog(NLogLevel.INFO, "DownloadManager::handleDownloadCallback", "download_paused", downloadItem);
                // Putting the paused item back at the queue front lets resumeDownload, which peeks
                // the front, pick it up again.
                DownloadService.addFrontInDownloadQueue(downloadItem);
                downloadService.updateDownloadState(downloadItem);
                printIntegratedLog(downloadItem, Type.PAUSE, Long.toString(downloadItem.getDownloadedVideoSize()));
                break;
            }
            case DOWNLOAD_COMPLETED: {
                printLog(NLogLevel.INFO, "DownloadManager::handleDownloadCallback", "download_completed", downloadItem);
                // A size mismatch is only logged as download_invalid; the item is still marked
                // complete. For example, 900 of 1000 bytes logs the error and continues down the
                // completion path.
                if (downloadItem.getDownloadedVideoSize() != downloadItem.getTotalVideoSize()) {
                    printLog(NLogLevel.ERROR, "DownloadManager::handleDownloadCallback", "download_invalid", downloadItem);
                }
                downloadItem.setVideoDownloadCompleted(true);
                downloadItem.setSubtitleDownloadCompleted(true);
                if (downloadItem.getDownloadEntity() != null) {
                    downloadRepository.insertOrUpdateDownload(downloadItem.getDownloadEntity());
                }

                // Start the next queued item, or stop the service when none remain, before the
                // notifications are refreshed.
                if (downloadService.hasDownloadItem()) {
                    downloadService.nextDownload();
                } else {
                    downloadService.stopDownloadService();
                }
                downloadService.updateDownloadState(downloadItem);
                downloadService.updateGroupDownloadNotification();
                // Finished mp4 files are handed to the media scanner; see sendUpdateGallery.
                sendUpdateGallery(downloadItem.getVideoFilePath());
                DefaultPreference.INSTANCE.setNewDownloadComplete(true);
                printIntegratedLog(downloadItem, Type.COMPLETE, Long.toString(downloadItem.getDownloadedVideoSize()));
                break;
            }
            case ERROR: {
                downloadItem.setVideoDownloadCompleted(false);
                downloadItem.setSubtitleDownloadCompleted(false);
                // After an error the item counts as downloaded only if its video file, possibly
                // partial, is still on disk.
                downloadItem.setDownloaded(FileUtils.isExistFile(downloadItem.getVideoFilePath()));
                if (downloadItem.getDownloadEntity() != null) {
                    downloadRepository.insertOrUpdateDownload(downloadItem.getDownloadEntity());
                }
                // For DRM and network errors this sets PAUSED and notifies by itself, so observers
                // then get a second notification from the end of this method.
                handleDownloadError(downloadItem);
                break;
            }
            case CANCELED: {
                printLog(NLogLevel.INFO, "DownloadManager::handleDownloadCallback", "download_canceled", downloadItem);
                printIntegratedLog(downloadItem, Type.CANCEL, Long.toString(downloadItem.getDownloadedVideoSize()));
                // observers are notified once the file removal finishes
                removeFileAndRequestNextItem(downloadItem);
                return;
            }
        }

        notifyDownloadStateChangedToObservers(downloadItem);
    }

    /**
     * Logs the failure, then picks a recovery by error code: DRM not initialized, network error,
     * or any other error. A null exception maps to EXCEPTION_IS_NULL so that there is still a code
     * to branch on.
     */
    private void handleDownloadError(final DownloadItem downloadItem) {
        DownloadException downloadException = downloadItem.getDownloadException();
        DownloadErrorCode errorCode;
        if (downloadException == null) {
            errorCode = DownloadErrorCode.EXCEPTION_IS_NULL;
        } else {
            errorCode = downloadException.getDownloadErrorCode();
        }

        printIntegratedLog(downloadItem, Type.ERROR, LogUtils.getFormattedStackTrace(downloadException) + ", downloadedSize : " + downloadItem.getDownloadedVideoSize(),
                           errorCode.name());
        NLogger.print(McmsLogEvent2.newBuilder(NLogLevel.ERROR, TAG, "handleDownloadError", McmsLogType.DOWNLOAD_ERROR)
                                   .parseModel(downloadItem)
                                   .build());

        // This branch returns before the toast below, so the user sees no error message for it.
        if (errorCode.isNotInitializedNcg()) {
            // DRM not ready: keep the item paused, initialize DRM on the main thread and resume
            downloadItem.setState(DownloadState.PAUSED);
            notifyDownloadStateChangedToObservers(downloadItem);
            DownloadService.addFrontInDownloadQueue(downloadItem);
            if (downloadService != null) {
                downloadService.updateDownloadState(downloadItem);
                downloadService.pauseDownload(downloadItem);
            }

            // Runs on the main thread. DRM is initialized only if it is still uninitialized, and a
            // failed init is only logged. The front of the queue is then resumed whenever the
            // service reports a paused download, even if init failed.
            AppExecutors.MAIN.execute(() -> {
                if (DrmManager.INSTANCE.isNotInitialized()) {
                    try {
                        DrmManager.INSTANCE.init();
                    } catch (DrmInitializeException e) {
                        NLogger.e(TAG, "handleDownloadError", "DrmManager init() failed.", e);
                    }
                }
                if (isPausedDownload()) {
                    resumeDownload();
                }
            });
            return;
        }

        // The exception's own message is preferred; the error code's default message is used only
        // when there is no exception.
        String uiMessage = downloadException != null ? downloadException.getUiMessage() : errorCode.getUiMessage();
        NToast.showLong(uiMessage);

        // Network errors keep the item at the queue front as PAUSED instead of dropping it, so it
        // resumes later without a new request.
        if (errorCode.isNetworkError()) {
            downloadItem.setState(DownloadState.PAUSED);
            notifyDownloadStateChangedToObservers(downloadItem);
            DownloadService.addFrontInDownloadQueue(downloadItem);
            if (downloadService != null) {
                downloadService.updateDownloadState(downloadItem);
            }

            // Resumes at once only when a connection exists and isAvailableMobileNetworkUsing()
            // also returns true; otherwise the listener registered in init() can restart the queue
            // on reconnection.
            if (NetworkUtils.isNetworkConnected() && NetworkUtils.isAvailableMobileNetworkUsing()) {
                handleNetworkConnected();
            }
        } else {
            // Any other error is remembered for isError, and the queue moves on so one failing
            // item does not hold back the rest.
            downloadErrorHolder.add(downloadItem);
            if (downloadService != null) {
                if (downloadService.hasDownloadItem()) {
                    downloadService.nextDownload();
                } else {
                    downloadService.stopDownloadService();
                }
                downloadService.updateDownloadState(downloadItem);
            }
        }
    }

    /**
     * Restarts queued work after connectivity returns. An empty queue does nothing, an unbound
     * service is bound and its connection starts the queue, and a bound idle service is started. A
     * service that is already downloading is left alone.
     */
    private void handleNetworkConnected() {
        NLogger.print(McmsLogEvent2.newBuilder(NLogLevel.INFO, "DownloadManager::handleNetworkConnected", "handle_network_connected")
                                   .addBaseInfo("network connected. current network type : " + NetworkUtils.getCurrentNetwork())
                                   .build());

        if (DownloadService.isEmptyDownloadQueue()) {
            return;
        }

        if (downloadService == null) {
            bindService();
        } else {
            if (!downloadService.isDownloading()) {
                downloadService.startDownloadService();
            }
        }
    }

    /**
     * Observers are notified on the main thread through AppExecutors.MAIN, whatever thread
     * reported the change.
     */
    private void notifyDownloadStateChangedToObservers(final DownloadItem downloadItem) {
        AppExecutors.MAIN.execute(() -> DownloadEventPublisher.INSTANCE.notifyChange(downloadItem));
    }

    /**
     * Same event without an error code.
     */
    private void printIntegratedLog(DownloadItem downloadItem, Type eventType, String value) {
        printIntegratedLog(downloadItem, eventType, value, null);
    }

    /**
     * Sends one DOWNLOAD-group event with the item's contents, auth token and right request
     * context. The value carries the downloaded size, or the stack trace plus size for errors.
     */
    private void printIntegratedLog(DownloadItem downloadItem, Type eventType, String value, String errorCode) {
        NLogger.print(IntegratedLogEvent.newBuilder(NLogLevel.INFO, TAG)
                                        .setContents(downloadItem.getPlayableModel().toContents())
                                        .setAuthToken(downloadItem.getAuthToken())
                                        .setRightRequestContext(downloadItem.getRightRequestContext())
                                        .addEvent(Event.create(Group.DOWNLOAD, eventType, value, errorCode))
                                        .build());
    }

    /**
     * Item-based log: McmsLogEvent2 takes its fields from the DownloadItem.
     */
    private void printLog(NLogLevel logLevel, String tagSuffix, String logType, @NonNull DownloadItem downloadItem) {
        NLogger.print(McmsLogEvent2.newBuilder(logLevel, tagSuffix, logType)
                                   .parseModel(downloadItem)
                                   .build());
    }

    /**
     * Variant for failures without a usable item: free text plus the throwable.
     */
    private void printLog(NLogLevel logLevel, String tagSuffix, String logType, String baseInfo, Throwable throwable) {
        NLogger.print(McmsLogEvent2.newBuilder(logLevel, tagSuffix, logType)
                                   .addBaseInfo(baseInfo)
                                   .setThrowable(throwable)
                                   .build());
    }

    /**
     * Deletes the item's data through the repository when the cancel does not go through the
     * service's cancel path. On success the item is reset and reported as CANCELED, the same reset
     * handleRemovedFileAPI30 does. The queue is not touched here; requestDownloadCancel has
     * already handled it.
     */
    private void removeFile(@NonNull final DownloadItem downloadItem) {
        downloadRepository.deleteDownload(downloadItem.getPlayableModel(),
                                          new DownloadedFileDeleteCallback() {
                                              @Override
                                              public void printMcmsLog(@NonNull Builder mcmsLogEventBuilder) {
                                                  NLogger.print(mcmsLogEventBuilder
                                                                        .addBaseInfo("source: " + TAG + "::requestDownloadCancel")
                                                                        .addBaseInfo("cause: USER_REQUEST")
                                                                        .build());
                                              }

                                              @Override
                                              public void onComplete() {
                                                  downloadItem.setDownloaded(false);
                                                  downloadItem.setDownloadEntity(null);
                                                  downloadItem.setState(DownloadState.CANCELED);
                                                  notifyDownloadStateChangedToObservers(downloadItem);
                                              }

                                              @Override
                                              public void onFailure(@androidx.annotation.NonNull Throwable t) {
                                                  // On API 30 and above a
                                                  // FileDeletePermissionException is passed as a local
                                                  // broadcast to RequestFileDeleteReceiver instead of
                                                  // being logged. Any other failure is only logged.
                                                  if (t instanceof FileDeletePermissionException && VersionUtils.INSTANCE.isAPI30OrAbove()) {
                                                      Intent intent = RequestFileDeleteReceiver.createIntentByDownloadItem(downloadItem);
                                                      LocalBroadcastManager.getInstance(NGlobalApplication.getContext()).sendBroadcast(intent);
                                                  } else {
                                                      NLogger.print(McmsLogEvent2.newBuilder(NLogLevel.ERROR, TAG, "remove_file")
                                                                                 .addBaseInfo("source: " + TAG + "::removeFile")
                                                                                 .addBaseInfo("cause: USER_REQUEST")
                                                                                 .setThrowable(t)
                                                                                 .build());
                                                  }
                                              }
                                          });
    }

    /**
     * Used for the CANCELED state. Deletes the files, drops the item from the service, and starts
     * the next item or stops the service. Unlike removeFile, it also moves the queue on after a
     * failed delete, so a file that cannot be removed does not stall the remaining downloads. It
     * sets no state, because the item already reports CANCELED.
     */
    private void removeFileAndRequestNextItem(final DownloadItem downloadItem) {
        downloadRepository.deleteDownload(downloadItem.getPlayableModel(),
                                          new DownloadedFileDeleteCallback() {
                                              @Override
                                              public void printMcmsLog(@NonNull Builder mcmsLogEventBuilder) {
                                                  NLogger.print(mcmsLogEventBuilder
                                                                        .addBaseInfo("source: " + TAG + "::handleDownloadCallback")
                                                                        .addBaseInfo("cause: USER_REQUEST")
                                                                        .build());
                                              }

                                              @Override
                                              public void onComplete() {
                                                  downloadItem.setDownloaded(false);
                                                  downloadItem.setDownloadEntity(null);
                                                  downloadService.removeDownload(downloadItem);
                                                  if (downloadService.hasDownloadItem()) {
                                                      downloadService.nextDownload();
                                                  } else {
                                                      downloadService.stopDownloadService();
                                                  }
                                                  // Observers hear about the cancel only after
                                                  // deletion has finished and the entity has been
                                                  // cleared.
                                                  notifyDownloadStateChangedToObservers(downloadItem);
                                              }

                                              @Override
                                              public void onFailure(@androidx.annotation.NonNull Throwable t) {
                                                  downloadService.removeDownload(downloadItem);
                                                  if (downloadService.hasDownloadItem()) {
                                                      downloadService.nextDownload();
                                                  } else {
                                                      downloadService.stopDownloadService();
                                                  }

                                                  if (t instanceof FileDeletePermissionException && VersionUtils.INSTANCE.isAPI30OrAbove()) {
                                                      Intent intent = RequestFileDeleteReceiver.createIntentByDownloadItem(downloadItem);
                                                      LocalBroadcastManager.getInstance(NGlobalApplication.getContext()).sendBroadcast(intent);
                                                  } else {
                                                      NLogger.print(McmsLogEvent2.newBuilder(NLogLevel.ERROR, TAG, "remove_file")
                                                                                 .addBaseInfo("source: " + TAG + "::removeFileAndRequestNextItem")
                                                                                 .addBaseInfo("cause: USER_REQUEST")
                                                                                 .setThrowable(t)
                                                                                 .build());
                                                  }
                                              }
                                          });
    }

    private void sendUpdateGallery(@Nullable String videoFilePath) {
        if (StringUtils.isBlank(videoFilePath)) {
            return;
        }

        try {
            if (videoFilePath.endsWith("mp4")) {
                NGlobalApplication.getContext()
                                  .sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + videoFilePath)));
            }
        } catch (Exception e) {
            NLogger.e(TAG, "sendUpdateGallery", "Failed to request media scan. videoPath : " + videoFilePath, e);
        }
    }

    /**
     * Null while the service is not bound.
     */
    @Nullable
    public DownloadItem getCurrentDownloadingItem() {
        if (downloadService == null) {
            return null;
        }
        return downloadService.getCurrentDownloadingItem();
    }

    /**
     * Applies the same reset as a successful removeFile: clears the downloaded flag and the
     * entity, and reports CANCELED to observers.
     */
    @RequiresApi(api = Build.VERSION_CODES.R)
    public void handleRemovedFileAPI30(DownloadItem downloadItem) {
        downloadItem.setDownloaded(false);
        downloadItem.setDownloadEntity(null);
        downloadItem.setState(DownloadState.CANCELED);
        notifyDownloadStateChangedToObservers(downloadItem);
    }

    /**
     * Registers the network listener that restarts queued downloads on reconnection; until this is
     * called, a reconnect does nothing here. Each call creates and registers a new detector.
     */
    public void init() {
        networkStatusDetector = new NetworkStatusDetector();
        networkStatusDetector.register((networkType, isConnected) -> {
            if (isConnected && NetworkUtils.isAvailableMobileNetworkUsing()) {
                handleNetworkConnected();
            }
        });
    }

    /**
     * False while unbound, even if items are queued.
     */
    public boolean isDownloading() {
        if (downloadService == null) {
            return false;
        }
        return downloadService.isDownloading();
    }

    public boolean isDownloading(@Nullable DownloadItem downloadItem) {
        if (downloadItem == null) {
            return false;
        }

        if (downloadService == null) {
            return false;
        }
        return downloadService.isDownloading(downloadItem);
    }

    /**
     * Reads only the local error set, so it works without a bound service.
     */
    public boolean isError(@Nullable DownloadItem downloadItem) {
        if (downloadItem == null) {
            return false;
        } else {
            return downloadErrorHolder.contains(downloadItem);
        }
    }

    public boolean isPausedDownload() {
        if (downloadService == null) {
            return false;
        }
        return downloadService.isPausedDownload();
    }

    public boolean isPausedDownload(@Nullable DownloadItem downloadItem) {
        if (downloadItem == null) {
            return false;
        }

        if (downloadService == null) {
            return false;
        }
        return downloadService.isPausedDownload(downloadItem);
    }

    public boolean isWaitingDownload(@Nullable DownloadItem downloadItem) {
        if (downloadItem == null) {
            return false;
        }

        if (downloadService == null) {
            return false;
        }
        return downloadService.isWaitingDownload(downloadItem);
    }

    /**
     * Builds a DownloadItem from the model, token and context. An item the service is already
     * downloading is rejected with a duplicate toast; otherwise it is queued. Any exception from
     * building or queuing is caught, shown as a generic error toast and logged as an invalid
     * argument.
     */
    public void requestDownload(@NonNull MyPlayableContentModel model, @NonNull String authToken,
                                @NonNull RightRequestContext rightRequestContext) {
        try {
            DownloadItem downloadItem = DownloadItem.newBuilder(model)
                                                    .setAuthToken(authToken)
                                                    .setRightRequestContext(rightRequestContext)
                                                    .build();
            if (INSTANCE.isDownloading(downloadItem)) {
                NToast.showLong(R.string.download_error_duplicate);
            } else {
                requestDownload(downloadItem);
            }
        } catch (Exception e) {
            NToast.showLong(R.string.download_error);
            printLog(NLogLevel.INFO, "DownloadManager::requestDownload", "request_download", "Invalid argument", e);
        }
    }

    /**
     * Package-private path, also used by resumeDownload. A retried item is cleared from the error
     * set first, even if there is no network. Without network only a toast is shown and nothing is
     * queued. An invalid item is logged and rejected, and the service is not started.
     */
    void requestDownload(@NonNull DownloadItem downloadItem) {
        if (downloadErrorHolder.contains(downloadItem)) {
            downloadErrorHolder.remove(downloadItem);
        }

        if (NetworkUtils.isNetworkNotConnected()) {
            NToast.showShort(R.string.check_your_network_connection);
            return;
        }

        if (downloadItem.isNotValid()) {
            NToast.showLong(R.string.download_error);
            printLog(NLogLevel.INFO, "DownloadManager::requestDownload", "request_download", downloadItem);
        } else {
            printLog(NLogLevel.INFO, "DownloadManager::requestDownload", "request_download", downloadItem);
            // Only a new item is queued, saved as downloaded content and marked WAITING. An item
            // already in the queue skips this but still logs and starts the service below.
            if (!DownloadService.containsInDownloadQueue(downloadItem)) {
                // while paused, the new item goes first and the paused one waits behind it
                if (isPausedDownload()) {
                    // The front item, the paused one, is relabeled WAITING and notified before the
                    // new item is pushed ahead of it.
                    DownloadItem downloadItemInWaiting = DownloadService.peekInDownloadQueue();
                    if (downloadItemInWaiting != null) {
                        downloadItemInWaiting.setState(DownloadState.WAITING);
                        notifyDownloadStateChangedToObservers(downloadItemInWaiting);
                    }

                    DownloadService.addFrontInDownloadQueue(downloadItem);
                } else {
                    DownloadService.addInDownloadQueue(downloadItem);
                }

                DownloadedContent downloadedContent = downloadItem.toEntity();
                // The content row is written when the item is queued, before any data is
                // downloaded.
                contentRepository.insertOrUpdateDownloadedContent(downloadedContent);
                downloadItem.setState(DownloadState.WAITING);

                notifyDownloadStateChangedToObservers(downloadItem);
            }

            // Logged for every valid request, including repeats of already queued items.
            NLogger.print(IntegratedLogEvent.newBuilder(NLogLevel.INFO, TAG)
                                            .setContents(downloadItem.getPlayableModel().toContents())
                                            .setAuthToken(downloadItem.getAuthToken())
                                            .setRightRequestContext(downloadItem.getRightRequestContext())
                                            .addEvent(Event.create(Group.DOWNLOAD, Type.REQUEST_DOWNLOADING,
                                                                   Long.toString(downloadItem.getDownloadedVideoSize())))
                                            .build());

            // An unbound service is bound and its connection starts the queue; a bound one is
            // started directly.
            if (downloadService == null) {
                bindService();
            } else {
                downloadService.startDownloadService();
            }
        }
    }

    /**
     * Does nothing while unbound. Each queued item's downloaded flag is first refreshed from
     * whether its video file exists; then the service cancels everything and stops. The tag only
     * names the log source.
     */
    public void requestDownloadAllCancel(String tag) {
        if (downloadService == null) {
            return;
        }

        NLogger.print(McmsLogEvent2.newBuilder(NLogLevel.INFO, tag, "request_download_all_cancel")
                                   .addBaseInfo("download all cancel")
                                   .build());

        for (DownloadItem downloadItem : DownloadService.getDownloadQueue()) {
            downloadItem.setDownloaded(FileUtils.isExistFile(downloadItem.getVideoFilePath()));
        }
        downloadService.cancelAllDownload();
        downloadService.stopDownloadService();
    }

    /**
     * An item the service is actively downloading is cancelled through the service, and no files
     * are removed here in that case. Otherwise the item is taken out of the service and its files
     * are removed through removeFile, which also runs when the service is unbound.
     */
    public void requestDownloadCancel(@Nullable final DownloadItem downloadItem) {
        if (downloadItem == null) {
            return;
        }
        downloadErrorHolder.remove(downloadItem);

        printLog(NLogLevel.INFO, "DownloadManager::requestDownloadCancel", "request_cancel", downloadItem);
        if (downloadService != null && downloadService.isDownloading(downloadItem)) {
            downloadService.cancelDownload(downloadItem);
        } else {
            if (downloadService != null) {
                // Removing a paused item also starts the next item or stops the service; a waiting
                // item is only removed.
                if (downloadService.isPausedDownload(downloadItem)) {
                    downloadService.removeDownload(downloadItem);
                    if (downloadService.hasDownloadItem()) {
                        downloadService.nextDownload();
                    } else {
                        downloadService.stopDownloadService();
                    }
                } else {
                    downloadService.removeDownload(downloadItem);
                }
            }
            removeFile(downloadItem);
        }
    }

    /**
     * No-op while unbound or for a null item.
     */
    public void requestDownloadPause(@Nullable DownloadItem downloadItem) {
        if (downloadService == null) {
            return;
        }

        if (downloadItem == null) {
            return;
        }

        printLog(NLogLevel.INFO, "DownloadManager::requestDownloadPause", "request_pause", downloadItem);
        downloadService.pauseDownload(downloadItem);
    }

    /**
     * Re-requests the front of the queue, where paused and network-failed items are put back. An
     * empty queue does nothing. For example, after a network error on item A, A is at the front,
     * so requestDownload(A) finds it already queued and only starts the service.
     */
    public void resumeDownload() {
        DownloadItem downloadItem = DownloadService.peekInDownloadQueue();
        if (downloadItem != null) {
            requestDownload(downloadItem);
        }
    }
}
