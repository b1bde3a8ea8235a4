/*
 * Adapts a DownloadStateObserver to the DownloadObserver interface: each onChanged call casts the
 * DownloadInfo to DownloadItem and forwards it through DownloadStateObserver.wrap.
 */
package com.nhn.android.navertv.base.download;

public final class DownloadStateObserverAdapter implements DownloadObserver {
    public final DownloadStateObserver stateObserver;

    public DownloadStateObserverAdapter(DownloadStateObserver stateObserver) {
        this.stateObserver = stateObserver;
    }

    @Override
    public final void onChanged(DownloadInfo info) {
        DownloadStateObserver.wrap(stateObserver).onChanged((DownloadItem) info);
    }
}
