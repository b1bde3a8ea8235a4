/*
 * Declares one callback per download state and routes an item to the callback matching its current
 * state; wrap adapts such an observer to the DownloadObserver type through StateObserverAdapter.
 */
package com.nhn.android.navertv.download;

public abstract class DownloadStateObserver {
    // Routes the item's current state to the matching callback
    static void notifyState(DownloadStateObserver observer, DownloadItem item) {
        DownloadState state = item.getState();
        if (state == null) {
            return;
        }
        // A null state is ignored, and IDLE and READY fall through to the default branch, so no
        // callback fires for them.
        switch (state) {
            case START:
                observer.onDownloadStart(item);
                break;
            case CANCELED:
                observer.onDownloadCanceled(item);
                break;
            case DOWNLOADING:
                observer.onDownloading(item);
                break;
            case WAITING:
                observer.onDownloadWaiting(item);
                break;
            case PAUSED:
                observer.onDownloadPaused(item);
                break;
            case DOWNLOAD_COMPLETED:
                observer.onDownloadCompleted(item);
                break;
            case ERROR:
                observer.onDownloadError(item);
                break;
            default:
                break;
        }
    }

    public abstract void onDownloadStart(DownloadItem item);

    public abstract void onDownloading(DownloadItem item);

    public abstract void onDownloadWaiting(DownloadItem item);

    public abstract void onDownloadPaused(DownloadItem item);

    public abstract void onDownloadCompleted(DownloadItem item);

    public abstract void onDownloadCanceled(DownloadItem item);

    public abstract void onDownloadError(DownloadItem item);

    /**
     * Creates a new adapter on every call, so wrapping the same observer twice gives two distinct
     * DownloadObserver objects.
     */
    public static DownloadObserver wrap(DownloadStateObserver observer) {
        return new StateObserverAdapter(observer);
    }
}
