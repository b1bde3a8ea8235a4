/*
 * A single enum instance coordinates video downloads. A request is validated, added to the static
 * queue that DownloadService exposes, saved as a content entity, and then the service is either
 * bound or told to start. The bound service reports each item back through one callback. That
 * callback saves download entities, puts paused items back at the queue front, deletes files on
 * cancel, moves on to the next item, and publishes the item to observers. Items that fail with
 * ordinary errors stay in an error set until they are requested again or cancelled, while network
 * and DRM-initialisation errors pause the item for a later restart. init() must be called before
 * network recovery can restart queued downloads.
 */
package com.nhn.android.navertv.download;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.IBinder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.android.nlog.NLogLevel;
import com.nhn.android.navertv.NGlobalApplication;
import com.nhn.android.navertv.R;
import com.nhn.android.navertv.asynctask.AppExecutors;
import com.nhn.android.navertv.db.entity.DownloadedContent;
import com.nhn.android.navertv.download.exception.DownloadErrorCode;
import com.nhn.android.navertv.download.exception.DownloadException;
import com.nhn.android.navertv.drm.DrmInitializeException;
import com.nhn.android.navertv.drm.DrmManager;
import com.nhn.android.navertv.network.client.model.integratedlog.Event;
import com.nhn.android.navertv.network.client.model.right.RightRequestContext;
import com.nhn.android.navertv.preference.DefaultPreference;
import com.nhn.android.navertv.repository.ContentRepository;
import com.nhn.android.navertv.repository.DownloadRepository;
import com.nhn.android.navertv.repository.DownloadedFileDeleteCallback;
import com.nhn.android.navertv.repository.RepositoryProvider;
import com.nhn.android.navertv.statistics.log.NLogger;
import com.nhn.android.navertv.statistics.log.integratedlog.IntegratedLogEvent;
import com.nhn.android.navertv.statistics.log.mcms.McmsLogEvent2;
import com.nhn.android.navertv.statistics.log.mcms.McmsLogType;
import com.nhn.android.navertv.storage.FileUtils;
import com.nhn.android.navertv.ui.model.my.MyPlayableContentModel;
import com.nhn.android.navertv.utils.LogUtils;
import com.nhn.android.navertv.utils.NToast;
import com.nhn.android.navertv.utils.NetworkStatusDetector;
import com.nhn.android.navertv.utils.NetworkUtils;
import com.nhn.android.navertv.utils.StringUtils;
import com.nhncorp.nelo2.android.util.NetworkUtil;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * 다운로드 관리자.
 * 다운로드 요청을 받아서 실제 다운로드를 진행하며 각종 상태를 제어한다.
 */
public enum DownloadManager {

    /**
     * Enum singleton: the constructor runs once, on first access, and fetches both repositories
     * from RepositoryProvider at that moment.
     */
    INSTANCE;

    private static final String TAG = DownloadManager.class.getSimpleName();

    private final ContentRepository contentRepository;
    private final DownloadRepository downloadRepository;
    /**
     * Holds items whose last attempt ended in a non-network, non-DRM-initialisation error; isError
     * reads it, and requestDownload and requestDownloadCancel drop an item from it, matching by
     * DownloadItem equality.
     */
    private final Set<DownloadItem> downloadErrorHolder;
    /**
     * The one callback handed to the service when it connects; it sends every reported item to
     * handleDownloadCallback.
     */
    private final DownloadCallback downloadCallback;
    /**
     * Used by bindService; when the service connects, it keeps a reference to it and starts work
     * that was queued while no service was bound.
     */
    private final ServiceConnection serviceConnection;
    /**
     * Null until the first bind completes; while it is null, most public methods return false or
     * null or do nothing.
     */
    private DownloadService downloadService;
    /**
     * Created only by init(); until then no network listener exists.
     */
    private NetworkStatusDetector networkStatusDetector;

    DownloadManager() {
        RepositoryProvider provider = RepositoryProvider.INSTANCE;
        contentRepository = provider.get(ContentRepository.class);
        downloadRepository = provider.get(DownloadRepository.class);
        downloadErrorHolder = new HashSet<>();
        downloadCallback = downloadItem -> {
            DownloadManager.this.handleDownloadCallback(downloadItem);
        };
        serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                try {
                    NLogger.d(TAG, "onServiceConnected", "name : " + name);
                    // A binder of another type throws ClassCastException, which is logged below,
                    // and downloadService then stays null.
                    DownloadService.DownloadServiceBinder downloadServiceBinder = (DownloadService.DownloadServiceBinder) service;
                    downloadService = downloadServiceBinder.getService();
                    downloadService.setDownloadCallback(downloadCallback);

                    // Requests made before binding only enqueue and bind, so this is where those
                    // queued downloads actually begin.
                    if (!DownloadService.getDownloadQueue().isEmpty()) {
                        downloadService.startDownload();
                    }
                } catch (ClassCastException e) {
                    NLogger.e(TAG, "onServiceConnected", "service connect failed.", e);
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                NLogger.d(TAG, "onServiceDisconnected", "name : " + name);
            }
        };
    }

    /**
     * Registers the network listener that drives onNetworkStatusChanged; without this call, a
     * download paused by a network error restarts only when one is requested again.
     */
    public void init() {
        networkStatusDetector = new NetworkStatusDetector();
        networkStatusDetector.register((integratedType, currentlyConnected) -> onNetworkStatusChanged(integratedType, currentlyConnected));
    }

    /**
     * Adds an item to the queue and gets the service moving. A stale error mark is cleared first,
     * so a retried item no longer reports isError. An item that is already queued skips the
     * queueing and database steps but still logs and starts or binds the service, which
     * resumeDownload relies on.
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
            return;
        }

        printLog(NLogLevel.INFO, "DownloadManager::requestDownload", "request_download", downloadItem);

        if (!DownloadService.containsInDownloadQueue(downloadItem)) {
            // While the service is paused, the new item jumps the queue. For example, with paused
            // A at the head, requesting B demotes A to WAITING and puts B in front, giving B, A.
            if (isPausedDownload()) {
                DownloadItem current = DownloadService.peekInDownloadQueue();
                if (current != null) {
                    current.setState(DownloadState.WAITING);
                    notifyDownloadStateChangedToObservers(current);
                }
                DownloadService.addFrontInDownloadQueue(downloadItem);
            } else {
                DownloadService.addInDownloadQueue(downloadItem);
            }

            // 다운로드 요청하는 컨텐츠의 엔터티를 DB에 추가한다.
            DownloadedContent downloadedContent = downloadItem.toEntity();
            contentRepository.insertOrUpdateDownloadedContent(downloadedContent);

            downloadItem.setState(DownloadState.WAITING);
            notifyDownloadStateChangedToObservers(downloadItem);
        }

        NLogger.print(IntegratedLogEvent.newBuilder(NLogLevel.INFO, TAG)
                .setContents(downloadItem.getPlayableModel().toContents())
                .setAuthToken(downloadItem.getAuthToken())
                .setRightRequestContext(downloadItem.getRightRequestContext())
                .addEvent(Event.create(Event.Group.DOWNLOAD, Event.Type.REQUEST_DOWNLOADING, Long.toString(downloadItem.getDownloadedVideoSize())))
                .build());

        // The first request binds the service; onServiceConnected then starts it because the queue
        // is no longer empty.
        if (downloadService == null) {
            bindService();
        } else {
            downloadService.startDownload();
        }
    }

    /**
     * Builds the item from the model, token and context. Any exception from the builder or from
     * queueing shows a generic error toast and is logged instead of thrown. The duplicate check
     * uses isDownloading, which returns false while no service is bound, so only the queue check
     * in the other overload guards that case.
     */
    public void requestDownload(@NonNull MyPlayableContentModel playableModel, @NonNull String authToken, @NonNull RightRequestContext requestContext) {
        try {
            DownloadItem downloadItem = DownloadItem.newBuilder(playableModel)
                    .setAuthToken(authToken)
                    .setRightRequestContext(requestContext)
                    .build();
            if (DownloadManager.INSTANCE.isDownloading(downloadItem)) {
                NToast.showLong(R.string.download_error_duplicate);
                return;
            }
            requestDownload(downloadItem);
        } catch (Exception e) {
            NToast.showLong(R.string.download_error);
            printLog(NLogLevel.INFO, "DownloadManager::requestDownload", "request_download", "Invalid argument", e);
        }
    }

    /**
     * BIND_AUTO_CREATE creates the service if it is not running, and the application context keeps
     * the binding independent of any screen.
     */
    private void bindService() {
        Context context = NGlobalApplication.getContext();
        Intent bindIntent = new Intent(context, DownloadService.class);
        context.bindService(bindIntent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * 다운로드를 일시 정지한다.
     *
     * @param downloadItem 다운로드 목록
     */
    public void requestDownloadPause(@Nullable DownloadItem downloadItem) {
        // Does nothing while unbound or for null. The resulting PAUSED state arrives later through
        // the callback, which puts the item back at the queue front.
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
     * 다운로드를 취소한다.
     *
     * @param downloadItem 다운로드 목록
     */
    public void requestDownloadCancel(@Nullable DownloadItem downloadItem) {
        // If the service is actively downloading the item, the service cancels it, and the
        // CANCELED callback later deletes the files and advances the queue. Otherwise the item is
        // removed from the queue here, the next item starts only when the removed one was the
        // paused item, and its files are deleted directly. While unbound, only the files are
        // deleted.
        if (downloadItem == null) {
            return;
        }
        downloadErrorHolder.remove(downloadItem);
        printLog(NLogLevel.INFO, "DownloadManager::requestDownloadCancel", "request_cancel", downloadItem);
        if (downloadService != null && downloadService.isDownloading(downloadItem)) {
            downloadService.cancelDownload(downloadItem);
        } else {
            if (downloadService != null) {
                if (downloadService.isPausedDownload(downloadItem)) {
                    downloadService.removeDownload(downloadItem);
                    downloadService.nextDownload();
                } else {
                    downloadService.removeDownload(downloadItem);
                }
            }
            removeFile(downloadItem);
        }
    }

    /**
     * Success and failure both reset the item to not downloaded, with no entity and CANCELED, so
     * observers see it cancelled even if deletion failed; failure is also logged as an error.
     */
    private void removeFile(@NonNull DownloadItem downloadItem) {
        downloadRepository.deleteDownload(downloadItem.getPlayableModel(), new DownloadedFileDeleteCallback() {
            @Override
            public void printMcmsLog(@NonNull McmsLogEvent2.Builder mcmsLogEvent) {
                NLogger.print(mcmsLogEvent
                        .addBaseInfo("source: " + TAG + "::requestDownloadCancel")
                        .addBaseInfo("cause: " + "USER_REQUEST").build());
            }

            @Override
            public void onFailure(@NonNull Throwable throwable) {
                downloadItem.setDownloaded(false);
                downloadItem.setDownloadEntity(null);
                downloadItem.setState(DownloadState.CANCELED);
                notifyDownloadStateChangedToObservers(downloadItem);
                NLogger.print(McmsLogEvent2.newBuilder(NLogLevel.ERROR, TAG, "remove_file")
                        .addBaseInfo("source: " + TAG + "::requestDownloadCancel")
                        .addBaseInfo("cause: " + "USER_REQUEST")
                        .setThrowable(throwable)
                        .build());
            }

            @Override
            public void onComplete() {
                downloadItem.setDownloaded(false);
                downloadItem.setDownloadEntity(null);
                downloadItem.setState(DownloadState.CANCELED);
                notifyDownloadStateChangedToObservers(downloadItem);
            }
        });

    }

    /**
     * Used for the CANCELED callback. After deletion finishes, successfully or not, the item
     * leaves the queue and the next one starts; its state is left as the service reported it.
     */
    private void removeFileAndRequestNextItem(DownloadItem downloadItem) {
        downloadRepository.deleteDownload(downloadItem.getPlayableModel(), new DownloadedFileDeleteCallback() {
            @Override
            public void printMcmsLog(@NonNull McmsLogEvent2.Builder mcmsLogEvent) {
                NLogger.print(mcmsLogEvent
                        .addBaseInfo("source: " + TAG + "::handleDownloadCallback")
                        .addBaseInfo("cause: " + "USER_REQUEST").build());
            }

            @Override
            public void onFailure(@NonNull Throwable throwable) {
                downloadItem.setDownloaded(false);
                downloadItem.setDownloadEntity(null);
                downloadService.removeDownload(downloadItem);
                downloadService.nextDownload();
                notifyDownloadStateChangedToObservers(downloadItem);
                NLogger.print(McmsLogEvent2.newBuilder(NLogLevel.ERROR, TAG, "remove_file")
                        .addBaseInfo("cause: " + "USER_REQUEST")
                        .setThrowable(throwable)
                        .build());
            }

            @Override
            public void onComplete() {
                downloadItem.setDownloaded(false);
                downloadItem.setDownloadEntity(null);
                downloadService.removeDownload(downloadItem);
                downloadService.nextDownload();
                notifyDownloadStateChangedToObservers(downloadItem);
            }
        });
    }

    /**
     * 다운로드를 모두 취소한다.
     */
    public void requestDownloadAllCancel(String fromWhere) {
        // Before the service cancels everything, each queued item's downloaded flag is set from
        // whether its video file is on disk.
        if (downloadService == null) {
            return;
        }
        NLogger.print(McmsLogEvent2.newBuilder(NLogLevel.INFO, fromWhere, "request_download_all_cancel")
                .addBaseInfo("download all cancel").build());

        Iterator<DownloadItem> iterator = DownloadService.getDownloadQueue().iterator();
        while (iterator.hasNext()) {
            DownloadItem next = iterator.next();
            next.setDownloaded(FileUtils.isExistFile(next.getVideoFilePath()));
        }
        downloadService.cancelAllDownload();
    }

    /**
     * 다운로드를 재개시킨다. 다운로드 큐에 존재하는 다운로드 아이템을 다시 요청한다.
     */
    public void resumeDownload() {
        // Requests the queue head again. Because it is already queued, requestDownload only clears
        // its error mark, logs, and starts or binds the service.
        DownloadItem downloadItem = DownloadService.peekInDownloadQueue();
        if (downloadItem != null) {
            requestDownload(downloadItem);
        }
    }

    /**
     * Runs after a DRM-initialisation error. If init() fails, the failure is only logged, and
     * resuming is still attempted while the service reports a paused download.
     */
    private void initDrmAndResume() {
        DrmManager drmManager = DrmManager.INSTANCE;
        if (drmManager.isNotInitialized()) {
            try {
                drmManager.init();
            } catch (DrmInitializeException e) {
                NLogger.e(TAG, "handleDownloadError", "DrmManager init() failed.", e);
            }
        }
        if (isPausedDownload()) {
            resumeDownload();
        }
    }

    /**
     * 다운로드 콜백 요청을 처리한다.
     *
     * @param downloadItem 다운로드 아이템 목록
     */
    private void handleDownloadCallback(DownloadItem downloadItem) {
        // Callbacks that arrive while unbound are dropped. Nearly every branch updates the
        // service's record of the item. Every branch except CANCELED ends in the observer
        // notification below; CANCELED notifies from the deletion callbacks once its files are
        // gone.
        if (downloadService == null) {
            return;
        }

        DownloadState downloadState = downloadItem.getState();
        switch (downloadState) {
            case READY:
                printLog(NLogLevel.INFO, "DownloadManager::handleDownloadCallback", "download_ready", downloadItem);
                downloadService.updateDownloadState(downloadItem);
                break;
            case START:
                printLog(NLogLevel.INFO, "DownloadManager::handleDownloadCallback", "download_start", downloadItem);
                // The entity is saved as soon as a download starts, and the downloaded flag marks
                // that the item now has data on disk.
                if (downloadItem.getDownloadEntity() != null) {
                    downloadRepository.insertOrUpdateDownload(downloadItem.getDownloadEntity());
                }
                downloadService.updateDownloadState(downloadItem);
                downloadItem.setDownloaded(true);
                printIntegratedLog(downloadItem, Event.Type.START, Long.toString(downloadItem.getDownloadedVideoSize()));
                break;
            case PAUSED:
                printLog(NLogLevel.INFO, "DownloadManager::handleDownloadCallback", "download_paused", downloadItem);
                // A paused item goes back to the queue front, so resumeDownload and
                // handleNetworkConnected pick it up first.
                DownloadService.addFrontInDownloadQueue(downloadItem);
                downloadService.updateDownloadState(downloadItem);
                printIntegratedLog(downloadItem, Event.Type.PAUSE, Long.toString(downloadItem.getDownloadedVideoSize()));
                break;
            case CANCELED:
                printLog(NLogLevel.INFO, "DownloadManager::handleDownloadCallback", "download_canceled", downloadItem);
                printIntegratedLog(downloadItem, Event.Type.CANCEL, Long.toString(downloadItem.getDownloadedVideoSize()));
                removeFileAndRequestNextItem(downloadItem);
                return;
            case DOWNLOADING:
            case IDLE:
            case WAITING:
                downloadService.updateDownloadState(downloadItem);
                break;
            case DOWNLOAD_COMPLETED:
                printLog(NLogLevel.INFO, "DownloadManager::handleDownloadCallback", "download_completed", downloadItem);
                // A size mismatch is only logged as an error; the item is still treated as
                // complete.
                if (downloadItem.getDownloadedVideoSize() != downloadItem.getTotalVideoSize()) {
                    printLog(NLogLevel.ERROR, "DownloadManager::handleDownloadCallback", "download_invalid", downloadItem);
                }
                downloadItem.setVideoDownloadCompleted(true);
                downloadItem.setSubtitleDownloadCompleted(true);
                if (downloadItem.getDownloadEntity() != null) {
                    downloadRepository.insertOrUpdateDownload(downloadItem.getDownloadEntity());
                }
                // The queue moves on before the finished file is offered to the media scanner.
                downloadService.nextDownload();
                downloadService.updateDownloadState(downloadItem);
                downloadService.updateGroupDownloadNotification();
                sendUpdateGallery(downloadItem.getVideoFilePath());
                // Records a new completion in preferences.
                DefaultPreference.INSTANCE.setNewDownloadComplete(true);
                printIntegratedLog(downloadItem, Event.Type.COMPLETE, Long.toString(downloadItem.getDownloadedVideoSize()));
                break;
            case ERROR:
                downloadItem.setVideoDownloadCompleted(false);
                downloadItem.setSubtitleDownloadCompleted(false);
                // After an error, the item counts as downloaded only if its partial video file
                // still exists.
                boolean isExistDownloadedFile = FileUtils.isExistFile(downloadItem.getVideoFilePath());
                downloadItem.setDownloaded(isExistDownloadedFile);
                if (downloadItem.getDownloadEntity() != null) {
                    downloadRepository.insertOrUpdateDownload(downloadItem.getDownloadEntity());
                }
                handleDownloadError(downloadItem);
                break;
            default:
                break;
        }
        notifyDownloadStateChangedToObservers(downloadItem);
    }

    /**
     * Turns a failure into one of three outcomes; a missing exception is reported as
     * EXCEPTION_IS_NULL. A DRM-initialisation error pauses the item at the queue front and
     * schedules DRM setup and a resume, with no toast. A network error shows a toast and pauses
     * the item at the front. Any other error shows a toast, marks the item as failed, and moves
     * on.
     */
    private void handleDownloadError(DownloadItem downloadItem) {
        DownloadException downloadException = downloadItem.getDownloadException();
        DownloadErrorCode downloadErrorCode = downloadException == null ? DownloadErrorCode.EXCEPTION_IS_NULL : downloadException.getDownloadErrorCode();
        printIntegratedLog(downloadItem, Event.Type.ERROR, LogUtils.getFormattedStackTrace(downloadException) + ", downloadedSize : " + downloadItem.getDownloadedVideoSize(), downloadErrorCode.name());
        NLogger.print(McmsLogEvent2.newBuilder(NLogLevel.ERROR, TAG, "handleDownloadError", McmsLogType.DOWNLOAD_ERROR).parseModel(downloadItem).build());
        if (downloadErrorCode.isNotInitializedNcg()) {
            downloadItem.setState(DownloadState.PAUSED);
            notifyDownloadStateChangedToObservers(downloadItem);
            DownloadService.addFrontInDownloadQueue(downloadItem);
            if (downloadService != null) {
                downloadService.updateDownloadState(downloadItem);
                downloadService.pauseDownload(downloadItem);
            }

            // DRM setup and the resume are posted to AppExecutors.MAIN rather than run inside the
            // service callback.
            AppExecutors.MAIN.execute(() -> {
                DownloadManager.this.initDrmAndResume();
            });
            return;
        }

        if (downloadException != null) {
            NToast.showLong(downloadException.getUiMessage());
        } else {
            NToast.showLong(downloadErrorCode.getUiMessage());
        }

        boolean networkError = downloadErrorCode.isNetworkError();
        if (networkError) {
            downloadItem.setState(DownloadState.PAUSED);
            notifyDownloadStateChangedToObservers(downloadItem);
            DownloadService.addFrontInDownloadQueue(downloadItem);
            if (downloadService != null) {
                downloadService.updateDownloadState(downloadItem);
            }
            // Restarts at once only when a connection exists and
            // NetworkUtils.isAvailableMobileNetworkUsing also passes; otherwise the network
            // listener restarts it later.
            if (NetworkUtils.isNetworkConnected() && NetworkUtils.isAvailableMobileNetworkUsing()) {
                handleNetworkConnected();
            }
        } else {
            downloadErrorHolder.add(downloadItem);
            if (downloadService != null) {
                downloadService.nextDownload();
                downloadService.updateDownloadState(downloadItem);
            }
        }
    }

    /**
     * Does nothing for an empty queue. When unbound, binding starts the work through
     * onServiceConnected; otherwise the service is started only if it is not already downloading,
     * so an active download is left alone.
     */
    private void handleNetworkConnected() {
        NLogger.print(McmsLogEvent2.newBuilder(NLogLevel.INFO, "DownloadManager::handleNetworkConnected", "handle_network_connected")
                .addBaseInfo("network connected. current network type : " + NetworkUtil.getCurrentNetwork(NGlobalApplication.getContext())).build());
        if (DownloadService.isEmptyDownloadQueue()) {
            return;
        }
        if (downloadService == null) {
            bindService();
        } else if (!downloadService.isDownloading()) {
            downloadService.startDownload();
        }
    }

    /**
     * 네트워크 상태 변화 통지. 연결된 경우 대기 중인 다운로드를 진행한다.
     */
    private void onNetworkStatusChanged(int integratedType, boolean currentlyConnected){
        // integratedType is not used; only the connected flag and the mobile-network check decide.
        if (currentlyConnected && NetworkUtils.isAvailableMobileNetworkUsing()) {
            handleNetworkConnected();
        }
    }

    /**
     * Publishing goes through AppExecutors.MAIN rather than the caller's thread.
     */
    private void notifyDownloadStateChangedToObservers(DownloadItem downloadItem) {
        AppExecutors.MAIN.execute(() -> DownloadEventPublisher.INSTANCE.notifyChange(downloadItem));
    }

    /**
     * 해당된 다운로드 아이템이 다운로드 요청을 받는지 판단한다.(다운로드 중, 다운로드 대기 중)
     *
     * @param downloadItem 다운로드 목록
     * @return 해당된 다운로드 아이템 다운로드 가능 여부
     */
    public boolean isDownloading(@Nullable DownloadItem downloadItem) {
        // Returns false while unbound, even for an item that is already in the queue.
        if (downloadItem == null) {
            return false;
        }

        if (downloadService == null) {
            return false;
        }
        return downloadService.isDownloading(downloadItem);
    }

    /**
     * 해당된 다운로드 아이템가 에러인지 판단한다.
     *
     * @param downloadItem 다운로드 목록
     * @return 해당된 다운로드 아이템이 에러인지 여부
     */
    public boolean isError(@Nullable DownloadItem downloadItem) {
        if (downloadItem == null) {
            return false;
        }
        // Reads only the local error set, so it answers even while no service is bound.
        return downloadErrorHolder.contains(downloadItem);
    }

    /**
     * 해당된 다운로드 아이템이 일시정지된 상태인지 판단한다.
     *
     * @param downloadItem 다운로드 목록
     * @return 해당된 다운로드 아이템이 일시 정지 상태일 여부
     */
    public boolean isPausedDownload(@Nullable DownloadItem downloadItem) {
        if (downloadItem == null) {
            return false;
        }

        if (downloadService == null) {
            return false;
        }
        return downloadService.isPausedDownload(downloadItem);
    }

    /**
     * 해당된 다운로드 아이템이 다운로드 중인 상태는 아니지만 아직 다운로드 큐(기다리는 큐)에 존재하는 상태인지 판단한다.
     *
     * @param downloadItem 다운로드 목록
     * @return 해당된 다운로드 아이템이 다운로드 대기 상태일 여부
     */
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
     * Service-wide check used by requestDownload and initDrmAndResume; false while unbound.
     */
    public boolean isPausedDownload() {
        if (downloadService == null) {
            return false;
        }

        return downloadService.isPausedDownload();
    }

    /**
     * 현재 다운로드 중인 아이템을 반환한다. 단, 하나만 반환하며 없는 경우 <code>null</code>을 반환한다.
     *
     * @return 현재 다운로드 중인 아이템
     */
    @Nullable
    public DownloadItem getCurrentDownloadingItem() {
        if (downloadService == null) {
            return null;
        }
        return downloadService.getCurrentDownloadingItem();
    }

    private void printLog(NLogLevel logLevel, String source, String eventType, @NonNull DownloadItem downloadItem) {
        NLogger.print(McmsLogEvent2.newBuilder(logLevel, source, eventType).parseModel(downloadItem).build());
    }

    private void printLog(NLogLevel logLevel, String source, String eventType, String errorMessage, Throwable throwable) {
        NLogger.print(McmsLogEvent2.newBuilder(logLevel, source, eventType).addBaseInfo(errorMessage).setThrowable(throwable).build());
    }

    private void printIntegratedLog(DownloadItem downloadItem, Event.Type type, String message) {
        printIntegratedLog(downloadItem, type, message, null);
    }

    /**
     * The error code is null for every event except ERROR.
     */
    private void printIntegratedLog(DownloadItem downloadItem, Event.Type type, String message, String errorCode) {
        NLogger.print(IntegratedLogEvent.newBuilder(NLogLevel.INFO, TAG)
                .setContents(downloadItem.getPlayableModel().toContents())
                .setAuthToken(downloadItem.getAuthToken())
                .setRightRequestContext(downloadItem.getRightRequestContext())
                .addEvent(Event.create(Event.Group.DOWNLOAD, type, message, errorCode))
                .build());
    }

    private void sendUpdateGallery(@Nullable String videoPath) {
        if (StringUtils.isBlank(videoPath)) {
            return;
        }

        try {
            if (videoPath.endsWith("mp4"))
                NGlobalApplication.getContext().sendBroadcast(new Intent(android.content.Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + videoPath)));
        } catch (Exception e) {
            NLogger.e(TAG, "sendUpdateGallery", "Failed to request media scan. videoPath : " + videoPath, e);
        }
    }

}
