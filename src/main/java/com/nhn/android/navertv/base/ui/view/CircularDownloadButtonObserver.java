/*
 * Forwards download changes to one CircularDownloadButton: onChanged casts the received
 * DownloadInfo to DownloadItem and hands it, with the button, to the static
 * CircularDownloadButton.onDownloadItemUpdated.
 */
package com.nhn.android.navertv.base.ui.view;

import com.nhn.android.navertv.base.download.DownloadInfo;
import com.nhn.android.navertv.base.download.DownloadItem;
import com.nhn.android.navertv.base.download.DownloadObserver;

/**
 * {@link DownloadInfo} 정보를 관찰하여 {@link CircularDownloadButton} 현재 UI를 갱신해준다.
 */
public final class CircularDownloadButtonObserver implements DownloadObserver {

    public final CircularDownloadButton button;

    public CircularDownloadButtonObserver(CircularDownloadButton button) {
        this.button = button;
    }

    @Override
    public void onChanged(DownloadInfo downloadInfo) {
        // The button is passed as an argument because the update method is static; a
        // non-DownloadItem argument makes the cast throw ClassCastException.
        CircularDownloadButton.onDownloadItemUpdated(button, (DownloadItem) downloadInfo);
    }
}
