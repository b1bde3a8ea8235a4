/*
 * Chooses the notification layout. Each constant builds a new views object for the given context:
 * BIG the expanded layout with poster, buttons and sizes, SMALL the compact one that shows only a
 * percent.
 */
package com.nhn.android.navertv.base.download.remoteview;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * 설명   : 다운로드 Notification 에 사용할 RemoteView 의 타입에 따른 Instance Factory
 */

public enum DownloadRemoteViewType {
    BIG {
        @Override
        public DownloadRemoteViews newInstance(@NonNull Context context) {
            return new DownloadBigRemoteViews(context);
        }
    },

    SMALL {
        @Override
        public DownloadRemoteViews newInstance(@NonNull Context context) {
            return new DownloadSmallRemoteViews(context);
        }
    };

    public abstract DownloadRemoteViews newInstance(@NonNull Context context);
}
