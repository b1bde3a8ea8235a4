package com.nhn.android.navertv.base.download;

import com.nhn.android.navertv.base.listener.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 다운로드 이벤트 publisher
 */
public enum DownloadEventPublisher implements Observable<DownloadObserver, DownloadItem> {
    INSTANCE;

    /**
     * Each call is synchronized, but check-then-add is not atomic, so the same observer added from
     * two threads at once can be listed twice.
     */
    private final List<DownloadObserver> observerList = Collections.synchronizedList(new ArrayList<>());

    @Override
    public void addObserver(DownloadObserver observer) {
        // Duplicates are ignored, so each observer gets a change once.
        if (observerList.contains(observer)) {
            return;
        }

        observerList.add(observer);
    }

    @Override
    public void notifyChange(DownloadItem downloadItem) {
        // Iterates over a snapshot taken under the list's lock, so observers may be added or
        // removed during a notify, including from inside onChanged.
        for (DownloadObserver observer : new ArrayList<>(observerList)) {
            observer.onChanged(downloadItem);
        }
    }

    @Override
    public void removeObserver(DownloadObserver observer) {
        if (!observerList.contains(observer)) {
            return;
        }

        observerList.remove(observer);
    }

}
