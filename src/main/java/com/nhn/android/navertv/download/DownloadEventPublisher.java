/*
 * Process-wide singleton that passes download-item changes to registered observers, kept in a
 * synchronized list.
 */
package com.nhn.android.navertv.download;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public enum DownloadEventPublisher implements Observable<DownloadObserver, DownloadItem> {
    INSTANCE;

    private final List<DownloadObserver> observerList = Collections.synchronizedList(new ArrayList<DownloadObserver>());

    @Override
    public void addObserver(DownloadObserver observer) {
        // An observer already in the list is not added twice.
        if (observerList.contains(observer)) return;

        observerList.add(observer);
    }

    @Override
    public void notifyChange(DownloadItem downloadItem) {
        // Iterating a copy lets observers add or remove themselves during onChanged.
        for (DownloadObserver observer : new ArrayList<DownloadObserver>(observerList)) {
            observer.onChanged(downloadItem);
        }
    }

    @Override
    public void removeObserver(DownloadObserver observer) {
        if (!observerList.contains(observer)) return;

        observerList.remove(observer);
    }
}
