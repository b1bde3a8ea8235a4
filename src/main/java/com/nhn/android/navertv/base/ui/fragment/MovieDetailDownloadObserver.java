/*
 * Forwards download change notifications to the movie detail screen. The typed onChanged passes
 * the info to the fragment as a DownloadItem, and the Object overload hands the call to
 * DownloadObserverBridge.
 */
package com.nhn.android.navertv.base.ui.fragment;

import com.nhn.android.navertv.base.download.DownloadInfo;
import com.nhn.android.navertv.base.download.DownloadItem;
import com.nhn.android.navertv.base.download.DownloadObserver;
import com.nhn.android.navertv.base.download.DownloadObserverBridge;

public final class MovieDetailDownloadObserver implements DownloadObserver {
    public final MovieDetailFragment detailFragment;

    public MovieDetailDownloadObserver(MovieDetailFragment detailFragment) {
        this.detailFragment = detailFragment;
    }

    @Override
    public final void onChanged(DownloadInfo downloadInfo) {
        // The cast throws ClassCastException if the info is not a DownloadItem.
        this.detailFragment.handleDownloadItemChanged((DownloadItem) downloadInfo);
    }

    @Override
    public void onChanged(Object downloadInfo) {
        DownloadObserverBridge.dispatchChanged(this, downloadInfo);
    }
}
