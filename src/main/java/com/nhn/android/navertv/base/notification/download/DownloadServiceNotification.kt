/*
 * Builds the notification for the download service from DownloadServiceGroupInfo, showing its
 * summary as expandable big text on the download service channel. An update returns the
 * notification it was given, so the content set at creation stays.
 */
package com.nhn.android.navertv.base.notification.download

import android.app.Notification
import android.content.Context
import androidx.core.app.NotificationCompat
import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.notification.NotificationType
import com.nhn.android.navertv.base.notification.VODNotification
import com.nhn.android.navertv.base.utils.ResourceUtils

class DownloadServiceNotification : VODNotification<DownloadServiceGroupInfo>() {
    override fun onUpdateNotification(context: Context, notification: Notification?, info: DownloadServiceGroupInfo): Notification? {
        return notification
    }

    override fun onCreateNotification(context: Context, info: DownloadServiceGroupInfo): Notification {
        // setGroup uses the info's group name, and setGroupSummary(false) makes this a member of
        // that group rather than its summary. setShowWhen(false) hides the timestamp, and
        // setAutoCancel(false) keeps a tap from dismissing it.
        return NotificationCompat.Builder(context, NotificationType.DOWNLOAD_SERVICE.channelId)
            .setColor(ResourceUtils.getColorInt(context, R.color.color_brand_bg_color))
            .setSmallIcon(R.drawable.noti_status_icon)
            .setStyle(NotificationCompat.BigTextStyle().bigText(info.summaryText))
            .setGroup(info.groupName)
            .setGroupSummary(false)
            .setAutoCancel(false)
            .setShowWhen(false)
            .build()
    }
}
