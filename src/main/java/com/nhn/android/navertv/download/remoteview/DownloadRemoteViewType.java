/*
 * Maps each notification size to a factory. BIG builds DownloadBigRemoteViews and SMALL builds
 * DownloadSmallRemoteViews, and each newInstance call creates a new object.
 */
package com.nhn.android.navertv.download.remoteview;

import android.content.Context;

import androidx.annotation.NonNull;

public enum DownloadRemoteViewType {
    BIG {
        @Override
        public DownloadRemoteViews newInstance(@NonNull Context context) {
            return new DownloadBigRemoteViews(context);
        }
    }, SMALL {
        @Override
        public DownloadRemoteViews newInstance(@NonNull Context context) {
            return new DownloadSmallRemoteViews(context);
        }
    };

    public abstract DownloadRemoteViews newInstance(@NonNull Context context);
}
