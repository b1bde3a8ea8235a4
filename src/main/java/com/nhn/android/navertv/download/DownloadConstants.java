/*
 * Constants for the downloader (buffer size, retry limits, progress-update thresholds and HTTP
 * header names) and for download notification intents.
 */
package com.nhn.android.navertv.download;

public class DownloadConstants {
    /* Downloader */
    public static final int DOWNLOAD_BUFFER_SIZE = 1024 * 4; // 4KB

    /**
     * Retry settings: at most 3 attempts, 2000 ms apart.
     */
    public static final long MAXIMUM_DOWNLOAD_RETRY_COUNT = 3L;
    public static final long DOWNLOAD_RETRY_INTERVAL_MS = 2000L;
    /**
     * Progress updates are throttled by size and by a 2000 ms gap.
     */
    public static final long PROGRESS_UPDATE_INTERVAL_SIZE = 100L;
    public static final long PROGRESS_UPDATE_GAP_TIME_MS = 2000L;

    public static final String RANGE = "Range";
    public static final String CONTENT_RANGE = "Content-Range";
    public static final String CONTENT_TYPE_TEXT_HTML = "text/html";

    /* Etc */
    public static final String ARGS_DOWNLOAD_ITEM = "argsDownloadItem";
    /**
     * Actions matched by DownloadBroadcastReceiver; ARGS_DOWNLOAD_ITEM carries the content model.
     */
    public static final String NOTIFICATION_ACTION_DOWNLOAD_PAUSE = "com.nhn.android.navertv.download.action.PAUSE";
    public static final String NOTIFICATION_ACTION_DOWNLOAD_RESUME = "com.nhn.android.navertv.download.action.RESUME";
    public static final String NOTIFICATION_ACTION_DOWNLOAD_CANCEL = "com.nhn.android.navertv.download.action.CANCEL";
    public static final String NOTIFICATION_ACTION_PLAY = "com.nhn.android.navertv.download.action.PLAY";
}
