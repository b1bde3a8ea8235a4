/*
 * Builds the summary notification for a group of downloads on the DOWNLOAD_GROUP channel. The
 * group's summary text goes into a NotificationCompat.l style object, and its group name goes to
 * the builder. The brand color and the status icon are set on the builder too. An update makes no
 * change and returns the notification it was given.
 */
package com.nhn.android.navertv.notification.download;

import android.app.Notification;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.notification.NotificationType;
import com.nhn.android.navertv.notification.VODNotification;
import com.nhn.android.navertv.utils.ResourceUtils;

/**
 * 다운로드 요약 Notification
 */
public class DownloadGroupNotification extends VODNotification<DownloadGroupInfo> {

    private static final String TAG = DownloadGroupNotification.class.getName();

    @Nullable
    @Override
    public Notification onCreateNotification(@NonNull Context context, @NonNull DownloadGroupInfo groupInfo) {
        // Each call builds a new Notification from the group info alone, because this class keeps
        // no builder or other state between calls.
        return new NotificationCompat.Builder(context, NotificationType.DOWNLOAD_GROUP.getChannelId())
                .A(ResourceUtils.getColorInt(context, R.color.color_brand_bg_color))
                .f0(R.drawable.noti_status_icon)
                .k0(new NotificationCompat.l().u(groupInfo.getSummaryText()))
                .P(groupInfo.getGroupName())
                .u(true)
                .R(true)
                .e0(false)
                .g();
    }

    /**
     * Returns whatever it receives, so a null notification stays null.
     */
    @Nullable
    @Override
    public Notification onUpdateNotification(@NonNull Context context, @Nullable Notification notification, @NonNull DownloadGroupInfo groupInfo) {
        // 변경 없이 그대로 반환
        return notification;
    }
}
