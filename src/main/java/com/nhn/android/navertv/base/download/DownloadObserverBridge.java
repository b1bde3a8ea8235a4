/*
 * Forwards an untyped change event to a DownloadObserver, casting the payload to DownloadInfo.
 */
package com.nhn.android.navertv.base.download;

import androidx.annotation.NonNull;

public final class DownloadObserverBridge {
    public static void dispatchChanged(DownloadObserver downloadObserver, @NonNull Object info) {
        downloadObserver.onChanged((DownloadInfo) info);
    }
}
