/*
 * Receives the download item whose state has changed.
 */
package com.nhn.android.navertv.base.download;

public interface DownloadCallback {

    void onDownloadStateChanged(DownloadItem item);
}
