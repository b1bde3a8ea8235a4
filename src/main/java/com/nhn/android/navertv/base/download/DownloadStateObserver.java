/*
 * Adapts a set of per-state callbacks to the single-method DownloadObserver interface. Each time
 * an item is delivered, wrap's lambda reads the item's state and calls the one abstract method for
 * that state. A subclass therefore implements seven callbacks instead of switching on the state
 * itself.
 */
package com.nhn.android.navertv.base.download;

public abstract class DownloadStateObserver {

    /**
     * The returned lambda holds the given observer and calls it synchronously on whatever thread
     * delivers the item.
     */
    public static DownloadObserver<DownloadItem> wrap(final DownloadStateObserver downloadStateObserver) {
        // Dispatches each state change to the matching callback
        return downloadItem -> {
            DownloadState state = downloadItem.getState();
            // An item with no state is dropped without any callback.
            if (state == null) {
                return;
            }

            switch (state) {
                case DOWNLOAD_COMPLETED:
                    downloadStateObserver.onDownloadCompleted(downloadItem);
                    break;
                case DOWNLOADING:
                    downloadStateObserver.onDownloading(downloadItem);
                    break;
                case START:
                    downloadStateObserver.onDownloadStart(downloadItem);
                    break;
                case PAUSED:
                    downloadStateObserver.onDownloadPaused(downloadItem);
                    break;
                case WAITING:
                    downloadStateObserver.onDownloadWaiting(downloadItem);
                    break;
                case CANCELED:
                    downloadStateObserver.onDownloadCanceled(downloadItem);
                    break;
                case ERROR:
                    downloadStateObserver.onDownloadError(downloadItem);
                    break;
                // IDLE and READY have no callback, so they are ignored.
                default:
                    break;
            }
        };
    }

    public abstract void onDownloadCanceled(DownloadItem downloadItem);

    public abstract void onDownloadCompleted(DownloadItem downloadItem);

    public abstract void onDownloadError(DownloadItem downloadItem);

    public abstract void onDownloadPaused(DownloadItem downloadItem);

    public abstract void onDownloadStart(DownloadItem downloadItem);

    public abstract void onDownloadWaiting(DownloadItem downloadItem);

    public abstract void onDownloading(DownloadItem downloadItem);
}
