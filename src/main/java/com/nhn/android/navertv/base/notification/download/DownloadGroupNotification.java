/*
 * Builds the summary notification for a download group: an inbox-style entry on the DOWNLOAD_GROUP
 * channel that carries the group name and is marked as group summary, so the system nests the
 * group's download notifications under it. Because it is also tagged with that group, the summary
 * counts toward the manager's group totals.
 */
package com.nhn.android.navertv.base.notification.download;

import android.app.Notification;
import android.content.Context;

import androidx.core.app.NotificationCompat;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.notification.NotificationType;
import com.nhn.android.navertv.base.notification.VODNotification;
import com.nhn.android.navertv.base.utils.ResourceUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DownloadGroupNotification extends VODNotification<DownloadGroupInfo> {
    @Override
    @Nullable
    public Notification onUpdateNotification(@NonNull Context context, @Nullable Notification notification, @NonNull DownloadGroupInfo info) {
        // Updates return the notification unchanged; the summary text is set only in
        // onCreateNotification.
        return notification;
    }

    @Override
    @Nullable
    public Notification onCreateNotification(@NonNull Context context, @NonNull DownloadGroupInfo downloadGroupInfo) {

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, NotificationType.DOWNLOAD_GROUP.getChannelId())
                .setColor(ResourceUtils.getColorInt(context, R.color.color_brand_bg_color))
                .setSmallIcon(R.drawable.noti_status_icon)
                .setStyle(new NotificationCompat.InboxStyle()
                .setSummaryText(downloadGroupInfo.getSummaryText()))
                .setGroup(downloadGroupInfo.getGroupName())
                .setAutoCancel(true)
                .setGroupSummary(true)
                .setShowWhen(false);

        return builder.build();
    }
}
