/*
 * Receives a download item each time its state changes.
 */
package com.nhn.android.navertv.download;

public interface DownloadCallback {
    void onDownloadStateChanged(DownloadItem downloadItem);
}
