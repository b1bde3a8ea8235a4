/*
 * Implemented by models that can be turned into a queue item.
 */
package com.nhn.android.navertv.download;

public interface Downloadable {
    DownloadItem toDownloadItem();
}
