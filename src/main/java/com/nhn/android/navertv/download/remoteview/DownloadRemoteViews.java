/*
 * Base for notification RemoteViews bound to one DownloadInfo type. A subclass passes its layout
 * to the constructor and implements init for fixed content and update for content that depends on
 * state.
 */
package com.nhn.android.navertv.download.remoteview;

import android.widget.RemoteViews;

import androidx.annotation.NonNull;

import com.nhn.android.navertv.download.DownloadInfo;

public abstract class DownloadRemoteViews<T extends DownloadInfo> extends RemoteViews {
    public DownloadRemoteViews(String packageName, int viewLayoutId) {
        super(packageName, viewLayoutId);
    }

    public abstract void init(@NonNull T data);

    public abstract void update(@NonNull T data);

}
