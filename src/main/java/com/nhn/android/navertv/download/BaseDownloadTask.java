/*
 * Runs one video download on an AsyncTask worker thread and reports its progress and outcome
 * through DownloadCallback. Subclasses implement executeInBackground and call downloadFile.
 * downloadFile opens one output stream and fetches each Range over OkHttp with an HTTP Range
 * header, retrying a range from where the local file stopped. Cancellation is the shared stop
 * signal: network changes, the storage check, pause and outside callers all call cancel, and the
 * copy loop polls isCancelled once per 4 KB chunk. Flags set before cancelling decide what
 * onCancelled reports, while onPostExecute maps the DownloadResult from doInBackground to
 * completed or error.
 */
package com.nhn.android.navertv.download;

import android.os.AsyncTask;
import android.system.ErrnoException;
import android.system.OsConstants;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.d_2;
import androidx.annotation.w0;

import com.naver.android.nlog.NLogLevel;
import com.nhn.android.navertv.DeveloperOptions;
import com.nhn.android.navertv.download.exception.DownloadErrorCode;
import com.nhn.android.navertv.download.exception.DownloadException;
import com.nhn.android.navertv.download.exception.DownloadRetryExceedException;
import com.nhn.android.navertv.network.NOkHttpClient;
import com.nhn.android.navertv.network.client.model.integratedlog.Event;
import com.nhn.android.navertv.statistics.log.NLogger;
import com.nhn.android.navertv.statistics.log.integratedlog.IntegratedLogEvent;
import com.nhn.android.navertv.statistics.log.mcms.McmsLogEvent2;
import com.nhn.android.navertv.statistics.log.mcms.McmsLogType;
import com.nhn.android.navertv.storage.FileUtils;
import com.nhn.android.navertv.storage.StorageType;
import com.nhn.android.navertv.storage.file.VodFile;
import com.nhn.android.navertv.storage.file.WidevineHiddenFileExcludeFilter;
import com.nhn.android.navertv.utils.NToast;
import com.nhn.android.navertv.utils.NetworkStatusDetector;
import com.nhn.android.navertv.utils.NetworkUtils;
import com.nhn.android.navertv.utils.StreamUtils;
import com.nhn.android.navertv.utils.StringUtils;
import com.nhn.android.navertv.utils.apache.NumberUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;

public abstract class BaseDownloadTask extends AsyncTask<Void, DownloadItem, BaseDownloadTask.DownloadResult> implements DownloadTask {

    private static final String TAG = BaseDownloadTask.class.getSimpleName();

    /**
     * Result passed from doInBackground to onPostExecute. setDownloadException returns the
     * constant itself so FAIL can be given its exception in one expression; the field lives on the
     * single shared FAIL constant.
     */
    protected enum DownloadResult {
        SUCCESS,
        FAIL;

        protected DownloadException downloadException = null;

        public DownloadResult setDownloadException(DownloadException downloadException) {
            this.downloadException = downloadException;
            return this;
        }
    }

    /**
     * One byte span of the remote file paired with the matching span in the local file. start and
     * end go into the Range header, while localStart and localEnd are file positions used after a
     * failure to judge how much of this span was written. index is only carried along and printed.
     */
    protected static class Range {
        protected final int index;
        protected final long start;
        protected final long end;
        protected final long localStart;
        protected final long localEnd;

        private Range(int index, long start, long end) {
            this(index, start, end, start, end);
        }

        private Range(int index, long start, long end, long localStart, long localEnd) {
            this.index = index;
            this.start = start;
            this.end = end;
            this.localStart = localStart;
            this.localEnd = localEnd;
        }

        /**
         * Start 0 with a negative end, which buildBytesRange turns into the open-ended header
         * "bytes=0-".
         */
        protected static Range all() {
            return new Range(-1, 0, -1);
        }

        protected static Range partial(int index, long start, long end) {
            return new Range(index, start, end);
        }

        /**
         * For spans whose local position differs from the remote one; the three-argument form uses
         * the same values for both.
         */
        protected static Range partial(int index, long start, long end, long localStart, long localEnd) {
            return new Range(index, start, end, localStart, localEnd);
        }

        /**
         * Bounds are inclusive: start 100 and end 199 give "bytes=100-199", which is 100 bytes,
         * while a negative end leaves the upper bound open as "bytes=100-".
         */
        protected String buildBytesRange() {
            StringBuilder rangeHeader = new StringBuilder()
                    .append("bytes=")
                    .append(start)
                    .append("-");
            rangeHeader.append(end < 0 ? "" : end);
            return rangeHeader.toString();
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

    /**
     * Registered in onPreExecute and released in onCancelled or onPostExecute, so it only listens
     * while the task runs.
     */
    protected final NetworkStatusDetector networkStatusDetector = new NetworkStatusDetector();
    protected final OkHttpClient okHttpClient = NOkHttpClient.create();
    protected final DownloadItem downloadItem;
    protected final DownloadCallback downloadCallback;

    /**
     * downloadedSize starts at the bytes already on disk, so a resumed task counts from there, and
     * it only grows in doDownload when updateProgress is true.
     */
    protected long totalSize;
    protected long downloadedSize;

    private final long startDownloadedSize;  // 다운로드 시작시 저장 공간에 저장되어 있던 사이즈
    private final long startDownloadTimeMs;

    /**
     * DOWNLOADING is only reported once both gaps are exceeded since the last report.
     */
    private final long progressUpdateGapSize;
    private final long progressUpdateGapTimeMs;

    private long prevDownloadedSize;
    private long prevDownloadTimeMs;

    /**
     * Failures collected by downloadRangeWithRetry for the whole life of the task, so it is shared
     * by every range and every downloadFile call; the third entry ends the download.
     */
    private final List<Exception> exceptionList;

    protected boolean isPaused;
    protected boolean isStarted;
    protected boolean isUsingMobileNetwork;
    protected boolean isDisconnectedNetwork;
    protected boolean isNotEnoughStorageSpace;

    protected BaseDownloadTask(@NonNull DownloadItem downloadItem, @NonNull DownloadCallback downloadCallback) {
        this.downloadItem = downloadItem;
        this.downloadCallback = downloadCallback;

        totalSize = downloadItem.getTotalVideoSize();
        downloadedSize = FileUtils.getFileSizeByte(downloadItem.getVideoFilePath(), WidevineHiddenFileExcludeFilter.INSTANCE);

        downloadItem.setDownloadedVideoSize(downloadedSize);

        startDownloadedSize = downloadedSize;
        startDownloadTimeMs = System.currentTimeMillis();

        // One percent of the total: 500,000,000 bytes gives a 5,000,000-byte gap. If totalSize is
        // below 100 the gap is 0, so any new byte passes the size test.
        progressUpdateGapSize = totalSize / 100L;
        progressUpdateGapTimeMs = 2_000L;

        prevDownloadedSize = downloadedSize;
        prevDownloadTimeMs = startDownloadTimeMs;

        exceptionList = new ArrayList<>();

        isPaused = false;
        isStarted = false;
        isUsingMobileNetwork = false;
        isDisconnectedNetwork = false;
        isNotEnoughStorageSpace = false;
    }

    /**
     * Called by the detector. A lost connection, or a connected network on which mobile use is not
     * available, sets a flag and cancels without interrupting. The running loop stops at its next
     * isCancelled check, and onCancelled turns the flag into an ERROR. networkType is not
     * consulted.
     */
    private void handleNetworkStatus(int networkType, boolean isNetworkConnected) {
        if (!isNetworkConnected) {
            isDisconnectedNetwork = true;
            cancel(false);
        } else if (!NetworkUtils.isAvailableMobileNetworkUsing()) {
            isUsingMobileNetwork = true;
            cancel(false);
        }
    }

    /**
     * Runs before any body byte is read, so a rejected response writes nothing. DownloadException
     * is thrown without a throws clause, so it passes through doDownload's IOException handler
     * unchanged and reaches the retry loop.
     */
    private void checkValidContentType(@Nullable ResponseBody responseBody) {
        if (responseBody == null) {
            throw new DownloadException(DownloadErrorCode.INVALID_HTTP_CONTENT_TYPE, "responseBody is null");
        }

        MediaType contentType = responseBody.contentType();
        if (contentType == null) {
            throw new DownloadException(DownloadErrorCode.INVALID_HTTP_CONTENT_TYPE, "Content-Type is null");
        }

        // Only the type and subtype are compared, so "text/html; charset=utf-8" also matches and
        // is rejected.
        if (StringUtils.equalsIgnoreCase("text/html", contentType.type() + "/" + contentType.subtype())) {
            throw new DownloadException(DownloadErrorCode.INVALID_HTTP_CONTENT_TYPE, "invalid Content-Type : " + contentType);
        }
    }

    /**
     * Copies one Range into outputStream. A non-2xx status or a bad content type throws
     * DownloadException as is. IOExceptions are rewrapped with status, URL and range, as
     * IO_ERROR_FILE_TOO_LARGE when the cause is EFBIG. On cancellation it returns normally and
     * keeps what was already written. The body and the response are closed on every path.
     */
    @w0
    private void doDownload(OutputStream outputStream, String url, Range range, boolean updateProgress) {

        Response response = null;
        InputStream inputStream = null;

        try {
            Request.Builder requestBuilder = new Request.Builder()
                    .url(url)
                    .addHeader("Range", range.buildBytesRange());

            response = okHttpClient.newCall(requestBuilder.build()).execute();
            if (!response.isSuccessful()) {
                throw new DownloadException(DownloadErrorCode.INVALID_HTTP_RESPONSE, "code: " + response.code() + ", url : " + url + ", range : " + range);
            }

            ResponseBody responseBody = response.body();

            // 다운로드 받기 전에 Content-Type 검사
            checkValidContentType(responseBody);
            inputStream = responseBody.byteStream();

            byte[] bytes = new byte[1024 * 4];
            int read;

            // End of stream gives -1; a read of 0 would also end the loop.
            while ((read = inputStream.read(bytes, 0, bytes.length)) > 0) {

                // Checked after a read but before the write, so the chunk just read is dropped.
                if (isCancelled()) {
                    return;
                }

                // 테스트를 위한 다운로드 exception.
                if (DeveloperOptions.consumeDownloadError()) {
                    NToast.showLong("[TEST ERROR]" + range);
                    throw new IOException("TEST EXCEPTION");
                }

                outputStream.write(bytes, 0, read);

                if (updateProgress) {
                    downloadedSize += read;
                    downloadItem.setDownloadedVideoSize(downloadedSize);

                    // The first chunk of the whole task only sends START. continue skips the
                    // progress check for that chunk, and because isStarted stays true, later
                    // ranges never send START again.
                    if (!isStarted) {
                        isStarted = true;
                        notifyStateChanged(DownloadState.START);
                        continue;
                    }

                    // Both tests must pass. With a 5,000,000-byte gap, 6 MB of new data after 1.5
                    // s waits, while the same amount after 2.1 s notifies DOWNLOADING and resets
                    // both baselines.
                    if (isAboveProgressUpdateGapSize(prevDownloadedSize, downloadedSize, progressUpdateGapSize) && isAboveProgressUpdateGapTime(prevDownloadTimeMs, System.currentTimeMillis(), progressUpdateGapTimeMs)) {
                        prevDownloadedSize = downloadedSize;
                        prevDownloadTimeMs = System.currentTimeMillis();
                        notifyStateChanged(DownloadState.DOWNLOADING);
                    }
                }
            }
        } catch (IOException e) {
            String responseCode = response != null ? String.valueOf(response.code()) : "response is null";
            if (isFileTooLargeError(e)) {
                throw new DownloadException(DownloadErrorCode.IO_ERROR_FILE_TOO_LARGE, "code: " + responseCode + ", url : " + url + ", range : " + range, e);
            }

            throw new DownloadException(DownloadErrorCode.IO_ERROR, "code: " + responseCode + ", url : " + url + ", range : " + range, e);
        } finally {
            StreamUtils.closeQuietly(inputStream);
            StreamUtils.closeQuietly(response);
        }
    }

    /**
     * Tries a range up to three times, waiting 0, 2 and 4 seconds before the first, second and
     * third attempts. After a failure it reads the output file's length and treats the bytes past
     * localStart as written, so the next attempt resumes from there. A span that the file already
     * fully holds is logged and counted as done.
     */
    private void downloadRangeWithRetry(OutputStream outputStream, String filePath, String url, Range range, boolean updateProgress) {
        long endRetryCount = 3;

        long longRetryCount = 0;

        Range downloadRange = range;

        while (longRetryCount < endRetryCount) {

            waitRetryIntervalTime((int) longRetryCount);

            if (isCancelled()) {
                return;
            }

            try {
                doDownload(outputStream, url, downloadRange, updateProgress);
                return;
            } catch (Exception e) {

                long fileLength = FileUtils.getFileSizeByte(filePath);
                long downloadedBytes = fileLength - downloadRange.localStart;

                // The span length is inclusive: localStart 0 and localEnd 999 need 1,000 bytes.
                // With a file length of 400, downloadedBytes is 400, the span is not complete, and
                // the next attempt starts 400 bytes later both remotely and locally. For Range.all
                // the length is 0, so it is never judged complete and always resumes from the file
                // length.
                boolean isCompleted = fileLength > 0 && (downloadRange.localEnd - downloadRange.localStart + 1) == downloadedBytes;
                long nextStart;
                long nextLocalStart;

                if (isCompleted) {
                    nextStart = -1;
                    nextLocalStart = -1;
                } else {
                    nextStart = downloadRange.start + downloadedBytes;
                    nextLocalStart = downloadRange.localStart + downloadedBytes;
                }

                McmsLogEvent2.Builder eventBuilder = McmsLogEvent2.newBuilder(NLogLevel.INFO, TAG, McmsLogType.DOWNLOAD_RETRY)
                        .addBaseInfo("[download retry " + (longRetryCount + 1) + "]" +
                                "downloadedBytes : " + downloadedBytes + ", fileLength : "
                                + fileLength + ", range : " + downloadRange + ", retryCount : " + longRetryCount
                                + ", range download completed : " + isCompleted
                                + ", next range : " + (isCompleted ? "-" : (nextStart + "-" + downloadRange.end))
                                + ", next local range : " + (isCompleted ? "-" : (nextLocalStart + "-" + downloadRange.localEnd))
                                + ", path : " + filePath)
                        .parseModel(downloadItem)
                        .setThrowable(e);
                NLogger.print(eventBuilder.build());

                if (isCompleted) {
                    return;
                }

                // The exception is recorded before the size test. Because the list is task-wide,
                // failures from earlier ranges count too: two earlier failures plus one here throw
                // DownloadRetryExceedException.
                exceptionList.add(e);

                longRetryCount++;

                if (exceptionList.size() == 3) {
                    throw new DownloadRetryExceedException(exceptionList);
                }

                // The ends stay the same and both starts move forward by the bytes already
                // written.
                downloadRange = Range.partial(downloadRange.index, nextStart, downloadRange.end, nextLocalStart, downloadRange.localEnd);
            }
        }
    }

    /**
     * With a total of 100 MB and 40 MB on disk, this asks StorageType for 60 MB plus the 10 MB
     * margin, that is 70 MB.
     */
    private boolean isEnoughStorageSpace() {
        // 남은 다운로드 크기에 10MB 여유 공간을 더해 검사
        long remainBytes = totalSize - downloadedSize + 10485760L;
        return StorageType.isEnoughSpace(remainBytes);
    }

    /**
     * EFBIG is the errno for exceeding the maximum file size. Only the direct cause is examined.
     */
    private boolean isFileTooLargeError(Exception e) {
        return e.getCause() instanceof ErrnoException && ((ErrnoException) e.getCause()).errno == OsConstants.EFBIG;
    }

    /**
     * Picks the concrete task by whether the item is Widevine content.
     */
    public static BaseDownloadTask newDownloadTask(@NonNull DownloadItem downloadItem, @NonNull DownloadCallback downloadCallback) {
        if (downloadItem.isWidevineContents()) {
            return new WidevineDownloadTask(downloadItem, downloadCallback);
        } else {
            return new DefaultDownloadTask(downloadItem, downloadCallback);
        }
    }

    /**
     * Average speed since construction, counting only bytes fetched in this run. For example,
     * 30,000,000 new bytes over 12,500 ms is truncated to 12 s, giving 2,500,000 B/s. If under one
     * second has passed or no new bytes arrived, the raw values are logged as invalid instead.
     * Called on both cancel and completion.
     */
    private void sendDownloadSpeed() {

        long currentTimeMs = System.currentTimeMillis();

        long intervalSeconds = (currentTimeMs - startDownloadTimeMs) / 1000L;
        long downloadSize = downloadedSize - startDownloadedSize;

        if (intervalSeconds > 0L && downloadSize > 0L) {
            long bytePerSecond = downloadSize / intervalSeconds;
            McmsLogEvent2.Builder eventBuilder = McmsLogEvent2.newBuilder(NLogLevel.INFO, TAG, McmsLogType.DOWNLOAD_SPEED)
                    .addBaseInfo("download speed : " + FileUtils.getHumanReadableSize(bytePerSecond) + "/s ( " + bytePerSecond + " )")
                    .parseModel(downloadItem);

            NLogger.print(eventBuilder.build());

            NLogger.print(IntegratedLogEvent.newBuilder(NLogLevel.INFO, TAG)
                    .setContents(downloadItem.getPlayableModel().toContents())
                    .setAuthToken(downloadItem.getAuthToken())
                    .setRightRequestContext(downloadItem.getRightRequestContext())
                    .addEvent(Event.create(Event.Group.DOWNLOAD, Event.Type.SPEED, bytePerSecond))
                    .build());

        } else {

            McmsLogEvent2.Builder eventBuilder = McmsLogEvent2.newBuilder(NLogLevel.INFO, TAG, McmsLogType.DOWNLOAD_SPEED)
                    .addBaseInfo("invalid download speed. currentTimeMs : " + currentTimeMs
                            + ", startDownloadTimeMs : " + startDownloadTimeMs
                            + ", downloadedSize : " + downloadedSize
                            + ", startDownloadedSize : " + startDownloadedSize)
                    .parseModel(downloadItem);

            NLogger.print(eventBuilder.build());
        }
    }

    /**
     * Sleeps retryCount × 2 s, so the first attempt starts at once. An interrupt, such as one from
     * pause(true), ends the wait early and is only logged, and the caller then checks isCancelled.
     */
    private void waitRetryIntervalTime(int retryCount) {
        try {
            long intervalTimeMs = 2_000;
            Thread.sleep(retryCount * intervalTimeMs);
        } catch (InterruptedException e) {
            McmsLogEvent2.Builder eventBuilder = McmsLogEvent2.newBuilder(NLogLevel.INFO, TAG, McmsLogType.DOWNLOAD_INFO)
                    .addBaseInfo("Failed to wait retry interval time")
                    .parseModel(downloadItem);
            NLogger.print(eventBuilder.build());
        }
    }

    /**
     * Uses AsyncTask's shared thread pool rather than the default serial executor, so tasks do not
     * queue behind one another.
     */
    @Override
    public void execute() {
        executeOnExecutor(THREAD_POOL_EXECUTOR);
    }

    @Override
    public DownloadItem getDownloadItem() {
        return downloadItem;
    }

    /**
     * Blocking call that requests "bytes=0-1" and reads the total from the part after "/" in
     * Content-Range: "bytes 0-1/734003200" gives 734003200. A missing, unparseable or non-positive
     * total throws INVALID_HTTP_CONTENT_RANGE, and a network failure throws HTTP_IO_ERROR.
     */
    protected long getTotalFileSizeFromServer(String url) {
        long totalSize = 0;

        Range range = Range.partial(-1, 0, 1);
        Request request = new Request.Builder()
                .url(url)
                .addHeader("Range", range.buildBytesRange())
                .build();

        Response response = null;
        try {
            response = okHttpClient.newCall(request).execute();
            if (!response.isSuccessful()) {
                throw new DownloadException(DownloadErrorCode.INVALID_HTTP_RESPONSE, response.toString());
            }

            String contentRange = response.header("Content-Range");
            if (StringUtils.isNotBlank(contentRange)) {
                totalSize = NumberUtils.toLong(contentRange.split("/")[1], 0);
            }

            if (totalSize <= 0) {
                throw new DownloadException(DownloadErrorCode.INVALID_HTTP_CONTENT_RANGE, "contentRange : " + contentRange + ", response : " + response);
            }
        } catch (IOException e) {
            throw new DownloadException(DownloadErrorCode.HTTP_IO_ERROR, "OkHttpClient io error. request : " + request, e);
        } finally {
            Util.closeQuietly(response);
        }

        return totalSize;
    }

    /**
     * False before the task runs, after it finishes, and once cancel has been called.
     */
    @Override
    public boolean isExecuting() {
        return getStatus() == Status.RUNNING && !isCancelled();
    }

    /**
     * Stores the state on the item before calling back, so the listener reads the new state from
     * the item. It is called both from the worker thread in doDownload and from the AsyncTask
     * completion callbacks.
     */
    @d_2
    protected void notifyStateChanged(DownloadState state) {
        downloadItem.setState(state);
        downloadCallback.onDownloadStateChanged(downloadItem);
    }

    /**
     * The detector is registered before the storage check, so the release in onCancelled always
     * has a registration to undo. If space is short the task cancels, and AsyncTask then delivers
     * the result to onCancelled instead of onPostExecute, which reports NOT_ENOUGH_STORAGE_SPACE.
     */
    @Override
    protected void onPreExecute() {
        networkStatusDetector.register((networkType, isNetworkConnected) -> handleNetworkStatus(networkType, isNetworkConnected));

        if (!isEnoughStorageSpace()) {
            isNotEnoughStorageSpace = true;
            cancel(false);
            return;
        }
    }

    /**
     * Works like cancel but marks the task paused, so onCancelled reports PAUSED instead of
     * CANCELED unless a network or storage flag was set.
     */
    @Override
    public boolean pause(boolean mayInterruptIfRunning) {
        isPaused = true;
        return cancel(mayInterruptIfRunning);
    }

    /**
     * Strictly greater: a change exactly equal to the gap does not count.
     */
    protected boolean isAboveProgressUpdateGapSize(long prevDownloadedSize, long downloadedSize, long progressUpdateGapSize) {
        return (downloadedSize - prevDownloadedSize) > progressUpdateGapSize;
    }

    protected boolean isAboveProgressUpdateGapTime(long prevDownloadTimeMs, long currentTimeMs, long progressUpdateGapTimeMs) {
        return (currentTimeMs - prevDownloadTimeMs) > progressUpdateGapTimeMs;
    }

    protected abstract void executeInBackground();

    /**
     * Any exception becomes FAIL: a DownloadException keeps its own code and anything else is
     * wrapped as UNEXPECTED_ERROR. A cancelled run that returns normally yields SUCCESS, but
     * AsyncTask then calls onCancelled, which ignores the result.
     */
    @Override
    protected final DownloadResult doInBackground(Void... params) {
        DownloadResult downloadResult;

        try {
            executeInBackground();

            downloadResult = DownloadResult.SUCCESS;
        } catch (Exception e) {
            DownloadException downloadException;
            if (e instanceof DownloadException) {
                downloadException = DownloadException.class.cast(e);
            } else {
                downloadException = new DownloadException(DownloadErrorCode.UNEXPECTED_ERROR, e);
            }

            downloadResult = DownloadResult.FAIL.setDownloadException(downloadException);
        }

        return downloadResult;
    }

    protected void downloadFile(String url, String filePath, Range range, boolean updateProgress) {
        downloadFile(url, filePath, Collections.singletonList(range), updateProgress);
    }

    /**
     * Setup failures map to FAILED_CREATE_VOD_FILE or OPEN_OUTPUT_STREAM_ERROR before anything is
     * fetched. Ranges are then written one after another in list order through the same stream.
     * The stream is closed even when a range throws, and the exception propagates to
     * doInBackground.
     */
    protected void downloadFile(String url, String filePath, List<Range> ranges, boolean updateProgress) {

        VodFile vodFile;
        try {
            vodFile = new VodFile(filePath);
            vodFile.makeDirectories();
        } catch (Exception e) {
            throw new DownloadException(DownloadErrorCode.FAILED_CREATE_VOD_FILE, "path : " + filePath + ", url : " + url);
        }

        OutputStream outputStream = null;
        try {
            outputStream = vodFile.openOutputStream();
        } catch (Exception e) {
            throw new DownloadException(DownloadErrorCode.OPEN_OUTPUT_STREAM_ERROR, "path : " + filePath + ", url : " + url);
        }

        try {
            for (Range range : ranges) {
                downloadRangeWithRetry(outputStream, filePath, url, range, updateProgress);
            }
        } finally {
            StreamUtils.closeQuietly(outputStream);
        }
    }

    @Override
    public boolean isExecuting(DownloadItem downloadItem) {
        return isExecuting() && this.downloadItem.equals(downloadItem);
    }

    /**
     * Runs instead of onPostExecute once cancel was called. The checks give precedence to a lost
     * network, then mobile network, then storage, and only then to the pause flag.
     */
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

    /**
     * Runs only for a task that was not cancelled.
     */
    @Override
    protected void onPostExecute(DownloadResult downloadResult) {
        sendDownloadSpeed();
        networkStatusDetector.release();

        switch (downloadResult) {
            case SUCCESS:
                notifyStateChanged(DownloadState.DOWNLOAD_COMPLETED);
                break;
            case FAIL:
                downloadItem.setDownloadException(downloadResult.downloadException);
                notifyStateChanged(DownloadState.ERROR);
                break;
            default:
                break;
        }
    }
}
