/*
 * Shared download settings, the intent extra key for the download item, and HTTP header and
 * content type names.
 */
package com.nhn.android.navertv.base.download;

/**
 * Constants of download
 */
public class DownloadConstants {

    /**
     * 1024 * 4 = 4096 bytes.
     */
    public static final int    DOWNLOAD_BUFFER_SIZE           = 1024 * 4;
    public static final long   MAXIMUM_DOWNLOAD_RETRY_COUNT   = 3;
    public static final long   DOWNLOAD_RETRY_INTERVAL_MS     = 2000;
    public static final long   PROGRESS_UPDATE_GAP_TIME_MS   = 2000;
    public static final long   PROGRESS_UPDATE_INTERVAL_SIZE = 100;
    /**
     * Key under which DownloadBroadcastReceiver reads the parcelable content model from the
     * intent.
     */
    public static final String ARGS_DOWNLOAD_ITEM            = "argsDownloadItem";

    public static final String CONTENT_TYPE_TEXT_HTML = "text/html";
    public static final String RANGE = "Range";
    public static final String CONTENT_RANGE = "Content-Range";
}
