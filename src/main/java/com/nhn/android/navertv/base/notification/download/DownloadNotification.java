/*
 * Builds and refreshes the notification for one download item, using a big and a small custom
 * remote view. onCreateNotification makes the views, the builder and a tap intent that opens the
 * item's detail screen. onUpdateNotification reuses those same objects, updates the views and lets
 * the download state adjust the builder before building again.
 */
package com.nhn.android.navertv.base.notification.download;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.constants.MediaType;
import com.nhn.android.navertv.base.download.DownloadItem;
import com.nhn.android.navertv.base.download.DownloadState;
import com.nhn.android.navertv.base.download.remoteview.DownloadRemoteViewType;
import com.nhn.android.navertv.base.download.remoteview.DownloadRemoteViews;
import com.nhn.android.navertv.base.notification.NotificationType;
import com.nhn.android.navertv.base.notification.VODNotification;
import com.nhn.android.navertv.base.notification.VODNotificationManager;
import com.nhn.android.navertv.base.scheme.SchemeType;
import com.nhn.android.navertv.base.utils.IntentFactory;
import com.nhn.android.navertv.base.utils.ResourceUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DownloadNotification extends VODNotification<DownloadItem> {
    /**
     * Kept from creation so updates rebuild from the same settings; stays null until
     * onCreateNotification runs on this object.
     */
    private NotificationCompat.Builder builder;
    private DownloadRemoteViews bigRemoteView;
    private DownloadRemoteViews smallRemoteView;

    @Nullable
    @Override
    public Notification onCreateNotification(@NonNull Context context, @NonNull DownloadItem downloadItem) {
        bigRemoteView = DownloadRemoteViewType.BIG.newInstance(context);
        smallRemoteView = DownloadRemoteViewType.SMALL.newInstance(context);

        bigRemoteView.init(downloadItem);
        smallRemoteView.init(downloadItem);

        MediaType mediaType = MediaType.of(downloadItem);

        // FLAG_IMMUTABLE is added from Android M onward; FLAG_UPDATE_CURRENT makes an existing
        // matching PendingIntent take the new extras.
        int pendingFlag = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ?
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT;

        Intent intent = IntentFactory.createContentsDetailSchemeIntent(context, SchemeType.MY_DETAIL, downloadItem.getPurchaseId(), mediaType, false)
                .putExtra(VODNotificationManager.ARGS_NOTIFICATION_TYPE, VODNotificationManager.DOWNLOAD_NOTIFICATION);

        // Using the item key as the request code gives each download its own PendingIntent instead
        // of all items sharing one.
        PendingIntent pendingIntent =
                PendingIntent.getActivity(context, downloadItem.getKey(), intent, pendingFlag);

        builder = new NotificationCompat.Builder(context, NotificationType.DOWNLOAD.getChannelId())
                .setColor(ResourceUtils.getColorInt(context, R.color.color_brand_bg_color))
                .setSmallIcon(android.R.drawable.stat_sys_download_done)
                .setPriority(Notification.PRIORITY_LOW)
                .setShowWhen(false)
                .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                .setContentIntent(pendingIntent);

        Notification notification = builder.build();
        // The custom views are set on the built Notification object, so they have to be assigned
        // again after every build.
        notification.bigContentView = bigRemoteView;
        notification.contentView = smallRemoteView;

        return notification;
    }

    @Nullable
    @Override
    public Notification onUpdateNotification(@NonNull Context context, @Nullable Notification notification, @NonNull DownloadItem downloadItem) {
        // Returns null when onCreateNotification has not yet set up the builder and views on this
        // object.
        if (builder == null) {
            return null;
        }

        bigRemoteView.update(downloadItem);
        smallRemoteView.update(downloadItem);

        DownloadState downloadState = downloadItem.getState();

        if (downloadState != null) {
            downloadState.decorateDownloadNotification(builder);
        }

        // Replaces the passed notification with a fresh build that includes any changes the
        // download state made to the builder.
        notification = builder.build();
        notification.bigContentView = bigRemoteView;
        notification.contentView = smallRemoteView;

        return notification;
    }
}
