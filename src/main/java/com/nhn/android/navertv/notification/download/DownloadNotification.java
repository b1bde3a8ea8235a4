/*
 * Shows one download item as a notification with custom big and small RemoteViews.
 * onCreateNotification must run first: it creates both views, keeps the builder in a field and
 * sets a tap intent that opens the item's detail page through a scheme. onUpdateNotification
 * reuses that builder and those views. It refreshes the views from the item and lets the item's
 * state decorate the builder. It then builds a new Notification and attaches the views again.
 */
package com.nhn.android.navertv.notification.download;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.constants.MediaType;
import com.nhn.android.navertv.download.DownloadItem;
import com.nhn.android.navertv.download.remoteview.DownloadRemoteViewType;
import com.nhn.android.navertv.download.remoteview.DownloadRemoteViews;
import com.nhn.android.navertv.notification.NotificationType;
import com.nhn.android.navertv.notification.VODNotification;
import com.nhn.android.navertv.scheme.SchemeType;
import com.nhn.android.navertv.utils.IntentFactory;
import com.nhn.android.navertv.utils.ResourceUtils;

/**
 * 다운로드 아이템 Notification
 */
public class DownloadNotification extends VODNotification<DownloadItem> {

    /**
     * Kept from onCreateNotification so that updates change the same builder. It stays null until
     * a create has run, and while it is null, updates return null.
     */
    private NotificationCompat.Builder builder;
    private DownloadRemoteViews bigRemoteView;
    private DownloadRemoteViews smallRemoteView;

    @Nullable
    @Override
    public Notification onCreateNotification(@NonNull Context context, @NonNull DownloadItem item) {

        // Each create makes new views and replaces any from an earlier item, so one instance
        // tracks only the last created item.
        bigRemoteView = DownloadRemoteViewType.BIG.newInstance(context);
        smallRemoteView = DownloadRemoteViewType.SMALL.newInstance(context);

        // RemoteViews init
        bigRemoteView.init(item);
        smallRemoteView.init(item);

        MediaType mediaType = MediaType.of(item);

        // 콘텐츠 상세 페이지 (스킴)으로 이동
        Intent pendingIntent = IntentFactory
                .createContentsDetailSchemeIntent(context, SchemeType.MY_DETAIL, item.getPurchaseId(), mediaType, false)
                .putExtra("argsNotificationType", "downloadNotification");

        // The item's key is the PendingIntent request code, so each item key gets its own
        // PendingIntent. FLAG_UPDATE_CURRENT puts the new extras into an existing PendingIntent
        // with the same key.
        builder = new NotificationCompat.Builder(context, NotificationType.DOWNLOAD.getChannelId())
                .A(ResourceUtils.getColorInt(context, R.color.color_brand_bg_color))
                .f0(android.R.drawable.stat_sys_download_done)
                .Z(Color.WHITE)
                .e0(false)
                .k0(new NotificationCompat.i_2())
                .E(PendingIntent.getActivity(context, item.getKey(), pendingIntent, PendingIntent.FLAG_UPDATE_CURRENT));

        // 여기서 한번 만들어 놓음
        Notification notification = builder.g();

        // Big / Small remoteView 설정
        notification.bigContentView = bigRemoteView;
        // The views are set on the Notification taken from the builder, not on the builder itself.
        notification.contentView = smallRemoteView;

        return notification;
    }

    @Nullable
    @Override
    public Notification onUpdateNotification(@NonNull Context context, @Nullable Notification notification, @NonNull DownloadItem item) {

        // With no earlier create there is no builder or view to update, so the passed notification
        // is ignored and null is returned.
        if (builder == null) {
            return null;
        }

        // RemoteView 업데이트
        bigRemoteView.update(item);
        smallRemoteView.update(item);

        // State에 따라 builder 꾸미기
        item.getState().decorateDownloadNotification(builder);

        // State 이름으로 업데이트
        builder.P(item.getState().toString());

        // 업데이트 내용 있는 notification 받기
        Notification notificationForUpdate = builder.g();
        // The views belong to each Notification and not to the builder, so this new object needs
        // them set again or it would show without the custom layout.
        notificationForUpdate.bigContentView = bigRemoteView;
        notificationForUpdate.contentView = smallRemoteView;

        return notificationForUpdate;
    }

}
