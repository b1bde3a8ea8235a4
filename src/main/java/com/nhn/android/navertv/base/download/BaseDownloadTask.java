/*
 * Runs one video download as an Android AsyncTask on the shared thread pool. The static factory
 * picks the Widevine or default subclass, and that subclass's executeInBackground calls
 * downloadFile to stream HTTP byte ranges into a VodFile. Progress counters and status flags live
 * on the task and are read and written by the background loop, the network listener and the
 * main-thread callbacks. onPreExecute registers a network listener and checks free space, setting
 * a reason flag and cancelling on failure. onCancelled turns those flags into an error, paused or
 * canceled state, onPostExecute turns the result into completed or error, and both log the
 * measured speed and release the listener.
 */
package com.nhn.android.navertv.base.download;

import android.os.AsyncTask;
import android.system.ErrnoException;
import android.system.OsConstants;

import com.naver.android.nlog.NLogLevel;
import com.nhn.android.navertv.base.DeveloperOptions;
import com.nhn.android.navertv.base.download.exception.DownloadErrorCode;
import com.nhn.android.navertv.base.download.exception.DownloadException;
import com.nhn.android.navertv.base.network.NOkHttpClient;
import com.nhn.android.navertv.base.network.client.model.integratedlog.Event;
import com.nhn.android.navertv.base.repository.PlayableContentRepository;
import com.nhn.android.navertv.base.repository.RepositoryProvider;
import com.nhn.android.navertv.base.statistics.log.NLogger;
import com.nhn.android.navertv.base.statistics.log.integratedlog.IntegratedLogEvent;
import com.nhn.android.navertv.base.statistics.log.mcms.McmsLogEvent2;
import com.nhn.android.navertv.base.statistics.log.mcms.McmsLogType;
import com.nhn.android.navertv.base.storage.FileUtils;
import com.nhn.android.navertv.base.storage.StorageType;
import com.nhn.android.navertv.base.storage.file.VodFile;
import com.nhn.android.navertv.base.storage.file.VodFileException;
import com.nhn.android.navertv.base.storage.file.WidevineHiddenFileExcludeFilter;
import com.nhn.android.navertv.base.ui.model.my.MyPlayableContentModel;
import com.nhn.android.navertv.base.ui.model.my.constants.Transfer;
import com.nhn.android.navertv.base.utils.NToast;
import com.nhn.android.navertv.base.utils.NetworkStatusDetector;
import com.nhn.android.navertv.base.utils.NetworkUtils;
import com.nhn.android.navertv.base.utils.StreamUtils;
import com.nhn.android.navertv.base.utils.StringUtils;
import com.nhn.android.navertv.base.utils.apache.NumberUtils;

import androidx.annotation.AnyThread;
import annotation.ExposedApi;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.SocketException;
import java.util.Collections;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class BaseDownloadTask extends AsyncTask<Void, DownloadItem, BaseDownloadTask.DownloadResult> implements DownloadTask {
    private static final String TAG = "BaseDownloadTask";

    protected final DownloadCallback downloadCallback;
    protected final DownloadItem downloadItem;
    /**
     * Registered in onPreExecute and released in both onCancelled and onPostExecute, so it is
     * watched only while the task is live.
     */
    protected final NetworkStatusDetector networkStatusDetector = new NetworkStatusDetector();
    protected final OkHttpClient okHttpClient = NOkHttpClient.DEFAULT_WITHOUT_HMAC;

    // total video size
    protected long totalSize;
    // downloaded video size
    protected long downloadedSize;
    // progress log에 사용될 시작 시점의 다운로드 크기
    private final long startDownloadedSize;
    // 다운로드가 시작된 시간
    private final long startDownloadTimeMs;
    // Progress를 업데이트하기 위한 download 데이터 간격의 크기
    private final long progressUpdateGapSize;
    // Progress를 업데이트하기 위한 시간 간격 (millisecond)
    private final long progressUpdateGapTimeMs;
    // Progress를 업데이트하기 위한 이전 download 데이터 size
    private long prevDownloadedSize;
    // Progress를 업데이트하기 위한 이전 download 시간
    private long prevDownloadTimeMs;

    /**
     * Set by pause just before cancel, so onCancelled can report PAUSED instead of CANCELED.
     */
    protected boolean isPaused;
    /**
     * Guards the single START notification sent on the first counted chunk.
     */
    protected boolean isStarted;
    /**
     * This flag and the two below record why the task cancelled itself; onCancelled checks them in
     * declaration order.
     */
    protected boolean isUsingMobileNetwork;
    protected boolean isDisconnectedNetwork;
    protected boolean isNotEnoughStorageSpace;

    // Exception of a failed background run, read by onPostExecute
    private DownloadException failedException;

    /**
     * The starting downloadedSize is the size of the file already on disk, so a resumed download
     * counts from where it stopped and the speed log measures only new bytes.
     */
    protected BaseDownloadTask(@NonNull DownloadItem downloadItem, @NonNull DownloadCallback downloadCallback) {
        this.downloadItem = downloadItem;
        this.downloadCallback = downloadCallback;

        // download 정보에 있는 total size 가져오기
        totalSize = downloadItem.getTotalVideoSize();
        // 저장된 동영상 파일의 size
        downloadedSize = FileUtils.getFileSizeByte(downloadItem.getVideoFilePath(), WidevineHiddenFileExcludeFilter.INSTANCE);
        // Publishes the on-disk size to the item before any bytes arrive, so listeners see the
        // resume point.
        downloadItem.setDownloadedVideoSize(downloadedSize);

        startDownloadedSize = downloadedSize;
        startDownloadTimeMs = System.currentTimeMillis();

        // One percent of the total: a 500,000,000 byte video gives a 5,000,000 byte gap. A total
        // under 100 bytes gives 0, so any growth passes the size test.
        progressUpdateGapSize = totalSize / 100;
        progressUpdateGapTimeMs = 2_000;

        prevDownloadedSize = downloadedSize;
        prevDownloadTimeMs = startDownloadTimeMs;

        isPaused = false;
        isStarted = false;
        isUsingMobileNetwork = false;
        isDisconnectedNetwork = false;
        isNotEnoughStorageSpace = false;
    }

    /**
     * Widevine content gets its own subclass; everything else uses the default one.
     */
    public static BaseDownloadTask newDownloadTask(@NonNull DownloadItem downloadItem, @NonNull DownloadCallback callback) {
        if (downloadItem.isWidevineContents()) {
            return new WidevineDownloadTask(downloadItem, callback);
        } else {
            return new DefaultDownloadTask(downloadItem, callback);
        }
    }

    /**
     * 하나의 range를 localPath에 다운로드한다.
     */
    protected void downloadFile(String url,
                                String localPath,
                                Range range,
                                boolean notifyDownloading) {
        // Wraps the single range in a one-element list and delegates to the list overload.
        downloadFile(url, localPath, Collections.singletonList(range), notifyDownloading);
    }

    /**
     * Runs on the background thread; any exception it throws is turned into a FAIL result by
     * doInBackground.
     */
    protected abstract void executeInBackground();

    private boolean isEnoughStorageSpace() {
        // Required space is the remaining bytes plus a 10 MiB margin, e.g. total 100 MiB with 40
        // MiB on disk needs 70 MiB free.
        return StorageType.isEnoughSpace(totalSize - downloadedSize + 10L * 1024 * 1024);
    }

    protected boolean isAboveProgressUpdateGapSize(long beforeDownloadedSize, long currentDownloadedSize, long progressUpdateGapSize) {
        // Strictly greater: a difference exactly equal to the gap does not trigger an update.
        return (currentDownloadedSize - beforeDownloadedSize) > progressUpdateGapSize;
    }

    protected boolean isAboveProgressUpdateGapTime(long beginDownloadTime, long currentDownloadTime, long progressUpdateGapTime) {
        // Strictly greater, like the size check, so exactly two seconds is not enough.
        return (currentDownloadTime - beginDownloadTime) > progressUpdateGapTime;
    }

    @Override
    public DownloadItem getDownloadItem() {
        return downloadItem;
    }

    @Override
    public void execute() {
        // Runs on THREAD_POOL_EXECUTOR rather than AsyncTask's default serial executor, so several
        // downloads can run at once.
        executeOnExecutor(THREAD_POOL_EXECUTOR);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected final DownloadResult doInBackground(Void... params) {
        try {
            executeInBackground();
        } catch (Exception e) {
            // DownloadExceptions keep their own error code; any other exception is wrapped as
            // UNEXPECTED_ERROR with the original as cause.
            DownloadException downloadException = e instanceof DownloadException ? (DownloadException) e : new DownloadException(DownloadErrorCode.UNEXPECTED_ERROR, e);
            // Kept on the task so onPostExecute can attach this task's exception to the item.
            failedException = downloadException;
            return DownloadResult.FAIL;
        }

        return DownloadResult.SUCCESS;
    }

    @Override
    protected void onPreExecute() {
        // No connection sets the disconnect flag; a connection where mobile-network use is not
        // allowed sets the mobile flag. cancel(false) does not interrupt the thread, so the
        // download loops stop at their next isCancelled check.
        networkStatusDetector.register((activityNetworkType, isConnected) -> {
            if (!isConnected) {
                isDisconnectedNetwork = true;
                cancel(false);
            } else if (!NetworkUtils.isAvailableMobileNetworkUsing()) {
                isUsingMobileNetwork = true;
                cancel(false);
            }
        });

        // Cancelling here still lets doInBackground run, but downloadFile's isCancelled checks
        // stop it early, and the outcome goes to onCancelled, not onPostExecute.
        if (!isEnoughStorageSpace()) {
            isNotEnoughStorageSpace = true;
            cancel(false);
        }
    }

    /**
     * Creates the file and its directories once, then downloads the ranges in list order. On
     * cancellation it returns quietly without throwing, so callers must check isCancelled
     * themselves.
     */
    protected void downloadFile(String url,
                                String localPath,
                                List<Range> rangeList,
                                boolean notifyDownloading) {
        VodFile vodFile;
        try {
            vodFile = new VodFile(localPath);
            vodFile.makeDirectories();
        } catch (VodFileException e) {
            // Only the path is reported; the VodFileException is not attached as cause.
            throw new DownloadException(DownloadErrorCode.FAILED_CREATE_VOD_FILE, "path : " + localPath);
        }

        for (Range range : rangeList) {
            if (isCancelled()) {
                return;
            }

            doDownload(vodFile, url, range, notifyDownloading);
        }
    }

    @SuppressWarnings("ConstantConditions")
    @ExposedApi
    private void doDownload(VodFile vodFile,
                            String url,
                            Range range,
                            boolean notifyDownloading) {
        OutputStream outputStream;
        try {
            // Opened before the try block, so a failed open throws without touching the network.
            outputStream = vodFile.openOutputStream();
        } catch (Exception e) {
            throw new DownloadException(DownloadErrorCode.OPEN_OUTPUT_STREAM_ERROR, "vodFile : " + vodFile);
        }

        Response response = null;
        InputStream inputStream = null;

        try {
            Request request = new Request.Builder()
                    .url(url)
                    .header("Range", range.buildBytesRange())
                    .build();

            response = okHttpClient.newCall(request).execute();
            // A non-2xx status fails the range with the code, URL and range in the message.
            if (!response.isSuccessful()) {
                throw new DownloadException(DownloadErrorCode.INVALID_HTTP_RESPONSE, "code: " + response.code() + ", url : " + url + ", range : " + range);
            }

            ResponseBody responseBody = response.body();
            // Rejects a missing body, a missing Content-Type, or text/html, so an HTML page
            // returned with a success status is not written into the video file.
            checkValidContentType(responseBody);

            inputStream = responseBody.byteStream();
            byte[] buf = new byte[4096];

            int readLen;
            while ((readLen = inputStream.read(buf, 0, buf.length)) > 0) {
                // Checked per chunk; returning here still runs the finally block, and the bytes
                // already written stay in the file.
                if (isCancelled()) {
                    return;
                }

                // When the developer option reports a pending test error, shows a toast and throws
                // an IOException that takes the normal IO_ERROR path below.
                if (DeveloperOptions.consumeDownloadError()) {
                    NToast.showLong("[TEST ERROR]" + range);
                    throw new IOException("TEST EXCEPTION");
                }

                outputStream.write(buf, 0, readLen);

                // Ranges requested with notifyDownloading false are written to disk without
                // changing downloadedSize or sending any state.
                if (notifyDownloading) {
                    downloadedSize += readLen;
                    downloadItem.setDownloadedVideoSize(downloadedSize);

                    if (!isStarted) {
                        isStarted = true;
                        // The repository update runs before START is sent, and only when the first
                        // counted chunk arrives.
                        updatePlayableModel();
                        notifyStateChanged(DownloadState.START);
                    } else {
                        // Both limits must be passed. For a 5,000,000 byte gap, 6,000,000 new
                        // bytes after 1.5 s sends nothing; the same bytes after 2.1 s send
                        // DOWNLOADING and reset both baselines.
                        if (isAboveProgressUpdateGapSize(prevDownloadedSize, downloadedSize, progressUpdateGapSize)
                                && isAboveProgressUpdateGapTime(prevDownloadTimeMs, System.currentTimeMillis(), progressUpdateGapTimeMs)) {
                            prevDownloadedSize = downloadedSize;
                            prevDownloadTimeMs = System.currentTimeMillis();
                            notifyStateChanged(DownloadState.DOWNLOADING);
                        }
                    }
                }
            }
        } catch (IOException e) {
            // Waits one second before failing if the error is a SocketException or the device
            // reports no connection. An interrupt just ends the wait early.
            try {
                if ((e instanceof SocketException) || (NetworkUtils.isNetworkNotConnected())) {
                    Thread.sleep(1000);
                }
            } catch (InterruptedException ignored) {
            }

            // The response is still null when execute itself threw, so the message says so instead
            // of giving a code.
            String rspCode = (response != null) ? String.valueOf(response.code()) : "response is null";
            // An EFBIG cause is reported under its own error code; every other IOException becomes
            // IO_ERROR. Both keep the IOException as cause.
            if (isFileTooLargeError(e)) {
                throw new DownloadException(DownloadErrorCode.IO_ERROR_FILE_TOO_LARGE, "code: " + rspCode + ", url : " + url + ", range : " + range, e);
            } else {
                throw new DownloadException(DownloadErrorCode.IO_ERROR, "code: " + rspCode + ", url : " + url + ", range : " + range, e);
            }
        } finally {
            StreamUtils.closeQuietly(outputStream);
            StreamUtils.closeQuietly(inputStream);
            StreamUtils.closeQuietly(response);
        }
    }

    private boolean isFileTooLargeError(Exception e) {
        // Matches only when the direct cause is an ErrnoException whose errno is EFBIG, the POSIX
        // file-too-large error.
        return (e.getCause() instanceof ErrnoException) && (((ErrnoException) e.getCause()).errno == OsConstants.EFBIG);
    }

    @Override
    public boolean isExecuting() {
        // A paused task counts as not executing, because pause cancels it.
        return (getStatus() == AsyncTask.Status.RUNNING && !isCancelled());
    }

    @Override
    public boolean isExecuting(DownloadItem downloadItem) {
        // Also requires that the given item equals this task's own item.
        return isExecuting() && this.downloadItem.equals(downloadItem);
    }

    @Override
    protected void onCancelled(DownloadResult downloadResult) {
        sendDownloadSpeed();
        networkStatusDetector.release();

        if (isDisconnectedNetwork) {
            downloadItem.setDownloadException(new DownloadException(DownloadErrorCode.DISCONNECTED_NETWORK, "disconnected network"));
            notifyStateChanged(DownloadState.ERROR);
        } else if (isUsingMobileNetwork) {
            downloadItem.setDownloadException(new DownloadException(DownloadErrorCode.USING_MOBILE_NETWORK, "using mobile network"));
            notifyStateChanged(DownloadState.ERROR);
        } else if (isNotEnoughStorageSpace) {
            downloadItem.setDownloadException(new DownloadException(DownloadErrorCode.NOT_ENOUGH_STORAGE_SPACE));
            notifyStateChanged(DownloadState.ERROR);
        } else {
            notifyStateChanged(isPaused ? DownloadState.PAUSED : DownloadState.CANCELED);
        }
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    protected void onPostExecute(DownloadResult downloadResult) {
        sendDownloadSpeed();
        networkStatusDetector.release();

        switch (downloadResult) {
            case SUCCESS:
                notifyStateChanged(DownloadState.DOWNLOAD_COMPLETED);
                break;
            case FAIL:
                // failedException is set in doInBackground on the same path that returns FAIL, so
                // it is present here.
                downloadItem.setDownloadException(failedException);
                notifyStateChanged(DownloadState.ERROR);
                break;
            default:
                break;
        }
    }

    @AnyThread
    protected void notifyStateChanged(DownloadState state) {
        downloadItem.setState(state);
        downloadCallback.onDownloadStateChanged(downloadItem);
    }

    @SuppressWarnings("ConstantConditions")
    @ExposedApi
    protected void updatePlayableModel() {
        // The repository update is skipped when the video path does not map to a known
        // StorageType.
        PlayableContentRepository repository = RepositoryProvider.INSTANCE.get(PlayableContentRepository.class);
        MyPlayableContentModel model = downloadItem.getPlayableModel();

        StorageType storageType = StorageType.of(downloadItem.getVideoFilePath());
        if (storageType != null) {
            repository.updatePlayableContentModel(model, Transfer.DOWNLOAD, storageType);
        }
    }

    /**
     * server url을 요청하여 다운로드 파일의 전체 크기를 요청한다
     * Content-Range로부터 얻어온 파일 사이즈가 0 이하인 경우에는 예외를 발생한다. (DownloadErrorCode.INVALID_HTTP_CONTENT_RANGE)
     *
     * @return file size (byte)
     */
    protected long getTotalFileSizeFromServer(String url) {
        // Asks for bytes 0-1 and reads the total after the slash in Content-Range; "bytes
        // 0-1/52428800" gives 52428800. A missing header, "*" or any non-number leaves 0, which
        // throws INVALID_HTTP_CONTENT_RANGE. DownloadExceptions are not IOExceptions, so they pass
        // the catch unchanged.
        long totalSize = 0L;

        Request request = new Request.Builder().url(url).header("Range", Range.partial(-1, 0, 1).buildBytesRange()).build();

        Response response = null;
        try {
            response = okHttpClient.newCall(request).execute();
            if (!response.isSuccessful()) {
                throw new DownloadException(DownloadErrorCode.INVALID_HTTP_RESPONSE, response.toString());
            }

            String contentRange = response.header("Content-Range");
            if (StringUtils.isNotBlank(contentRange)) {
                totalSize = NumberUtils.toLong(contentRange.split("/")[1], 0L);
            }

            if (totalSize <= 0) {
                throw new DownloadException(DownloadErrorCode.INVALID_HTTP_CONTENT_RANGE, "contentRange : " + contentRange + ", response : " + response);
            }
        } catch (IOException e) {
            throw new DownloadException(DownloadErrorCode.HTTP_IO_ERROR, "OkHttpClient io error. request : " + request, e);
        } finally {
            StreamUtils.closeQuietly(response);
        }

        return totalSize;
    }

    /**
     * 다운로드 중 발생한 속도 정보를 전송한다.
     */
    private void sendDownloadSpeed() {
        // Time runs from task construction and is cut to whole seconds: 30,000,000 new bytes over
        // 12.9 s gives 12 s and 2,500,000 bytes/s. Under one second, or with no new bytes, only a
        // diagnostic line with the raw values is logged.
        long currentTimeMs = System.currentTimeMillis();
        long downloadTimeSecond = (currentTimeMs - startDownloadTimeMs) / 1000;
        long downloadedValidSize = downloadedSize - startDownloadedSize;

        if (downloadTimeSecond > 0 && downloadedValidSize > 0) {
            // Equal to downloadedValidSize, and safe because both operands were checked to be
            // positive.
            long downloadSpeed = (downloadedSize - startDownloadedSize) / downloadTimeSecond;

            NLogger.print(McmsLogEvent2.newBuilder(NLogLevel.INFO, TAG, McmsLogType.DOWNLOAD_SPEED)
                    .addBaseInfo("download speed : " + FileUtils.getHumanReadableSize(downloadSpeed) + "/s ( " + downloadSpeed + " )")
                    .parseModel(downloadItem)
                    .build());

            NLogger.print(IntegratedLogEvent.newBuilder(NLogLevel.INFO, TAG)
                    .setContents(downloadItem.getPlayableModel().toContents())
                    .setAuthToken(downloadItem.getAuthToken())
                    .setRightRequestContext(downloadItem.getRightRequestContext())
                    .addEvent(Event.create(Event.Group.DOWNLOAD, Event.Type.SPEED, downloadSpeed))
                    .build());
        } else {
            NLogger.print(McmsLogEvent2.newBuilder(NLogLevel.INFO, TAG, McmsLogType.DOWNLOAD_SPEED)
                    .addBaseInfo("Download speed can't be measured. Check the time and size: " +
                            "currentTimeMs : " + currentTimeMs + ", startDownloadTimeMs : " +
                            startDownloadTimeMs + ", downloadedSize : " + downloadedSize +
                            ", startDownloadedSize : " + startDownloadedSize
                    )
                    .parseModel(downloadItem)
                    .build());
        }
    }

    @Override
    public boolean pause(boolean mayInterruptIfRunning) {
        // The flag must be set before cancel so that onCancelled can tell a pause from a plain
        // cancel.
        isPaused = true;

        return cancel(mayInterruptIfRunning);
    }

    private void checkValidContentType(@Nullable ResponseBody responseBody) {
        if (responseBody == null) {
            throw new DownloadException(DownloadErrorCode.INVALID_HTTP_CONTENT_TYPE, "responseBody is null");
        }

        MediaType mediaType = responseBody.contentType();
        if (mediaType == null) {
            throw new DownloadException(DownloadErrorCode.INVALID_HTTP_CONTENT_TYPE, "Content-Type is null");
        }

        // Compares type and subtype only, ignoring case and parameters, so "TEXT/HTML;
        // charset=utf-8" is also rejected.
        if (StringUtils.equalsIgnoreCase("text/html", mediaType.type() + "/" + mediaType.subtype())) {
            throw new DownloadException(DownloadErrorCode.INVALID_HTTP_CONTENT_TYPE, "invalid Content-Type : " + mediaType);
        }
    }

    /**
     * Result of doInBackground; the exception of a failed run travels through the task's
     * failedException field, not through these constants.
     */
    protected enum DownloadResult {
        SUCCESS, FAIL;

        private DownloadException downloadException = null;

        /**
         * Returns whatever was last stored on the given constant, or null if nothing was stored.
         */
        static DownloadException getDownloadException(DownloadResult downloadResult) {
            return downloadResult.downloadException;
        }

        /**
         * Stores the exception on the shared enum constant and returns that same constant, so
         * it can be read back through getDownloadException.
         */
        public DownloadResult setDownloadException(DownloadException downloadException) {
            this.downloadException = downloadException;

            return this;
        }
    }

    /**
     * Describes a byte range of the remote file, with HTTP Range's inclusive end; a negative end
     * means "to the end of the file". index is -1 for the whole-file range and for the size probe.
     */
    protected static class Range {
        protected final int index;

        protected final long start;
        protected final long end;

        // local 파일에서의 range 구간
        protected final long localStart;
        protected final long localEnd;

        private Range(int index, long start, long end) {
            // The local range defaults to the remote one.
            this(index, start, end, start, end);
        }

        private Range(int index, long start, long end, long localStart, long localEnd) {
            this.index = index;
            this.start = start;
            this.end = end;
            this.localStart = localStart;
            this.localEnd = localEnd;
        }

        protected static Range all() {
            // Open-ended from 0, giving the header "bytes=0-" for the whole file.
            return new Range(-1, 0, -1);
        }

        protected static Range partial(int index, long start, long end) {
            return new Range(index, start, end);
        }

        protected static Range partial(int index, long start, long end, long localStart, long localEnd) {
            return new Range(index, start, end, localStart, localEnd);
        }

        /**
         * range header에 들어갈 값을 생성한다.
         *
         * @return range header 값 e.g) "bytes=0-200"
         */
        protected String buildBytesRange() {
            // start 0 with end 200 gives "bytes=0-200"; start 1024 with end -1 gives
            // "bytes=1024-".
            return "bytes=" + start + "-" + ((end < 0) ? "" : end);
        }

        @Override
        public String toString() {
            return "Range{" +
                    "index=" + index +
                    ", start=" + start +
                    ", end=" + end +
                    ", localStart=" + localStart +
                    ", localEnd=" + localEnd +
                    '}';
        }
    }
}
