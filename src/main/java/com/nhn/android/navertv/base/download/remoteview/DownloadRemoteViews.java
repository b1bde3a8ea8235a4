/*
 * Base class for notification RemoteViews built from a DownloadInfo; subclasses fill the layout in
 * two steps, init and then update, for the same item type.
 */
package com.nhn.android.navertv.base.download.remoteview;

import android.widget.RemoteViews;

import com.nhn.android.navertv.base.download.DownloadInfo;

import androidx.annotation.NonNull;

public abstract class DownloadRemoteViews<T extends DownloadInfo> extends RemoteViews {
    public DownloadRemoteViews(String packageName, int layoutId) {
        super(packageName, layoutId);
    }

    abstract public void init(@NonNull T t);
    abstract public void update(@NonNull T t);
}
