/*
 * Forwards download changes to one ContentsPurchasedCircularDownloadButton: onChanged casts the
 * received DownloadInfo to DownloadItem and passes it to the button's onDownloadItemChanged.
 */
package com.nhn.android.navertv.base.ui.view;

import com.nhn.android.navertv.base.download.DownloadInfo;
import com.nhn.android.navertv.base.download.DownloadItem;
import com.nhn.android.navertv.base.download.DownloadObserver;

/**
 * {@link DownloadInfo} 정보를 관찰하여 {@link ContentsPurchasedCircularDownloadButton} 현재 UI를 갱신해준다.
 */
public final class ButtonDownloadObserver implements DownloadObserver {

    public final ContentsPurchasedCircularDownloadButton button;

    public ButtonDownloadObserver(ContentsPurchasedCircularDownloadButton button) {
        this.button = button;
    }

    @Override
    public void onChanged(DownloadInfo downloadInfo) {
        // A DownloadInfo that is not a DownloadItem makes this cast throw ClassCastException.
        button.onDownloadItemChanged((DownloadItem) downloadInfo);
    }

}
