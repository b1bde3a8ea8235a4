/*
 * Builds a group-summary notification on the push-group channel. The big-text body shows the
 * info's summary text, and the info's key, converted to a string, becomes the group id. Child
 * notifications posted with the same group string are gathered under this summary.
 */
package com.nhn.android.navertv.notification.push

import android.app.Notification
import android.content.Context

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.nhn.android.navertv.R
import com.nhn.android.navertv.notification.NotificationType
import com.nhn.android.navertv.notification.VODNotification

/**
 * push group 으로 묶어서 디스플레이 하기 위한 dummy 노티피케이션입니다.
 */
class NPushGroupNotification : VODNotification<NPushGroupInfo>() {
    override fun onCreateNotification(context: Context, nPushGroupInfo: NPushGroupInfo): Notification? {
        // setOnlyAlertOnce stops rebuilds of the same summary from alerting again, and
        // setShowWhen(false) hides the timestamp.
        return NotificationCompat.Builder(context, NotificationType.PUSH_GROUP.channelId)
                .setColor(ContextCompat.getColor(context, R.color.color_brand_color))
                .setSmallIcon(R.drawable.noti_status_icon)
                .setStyle(NotificationCompat.BigTextStyle().bigText(nPushGroupInfo.summaryText))
                .setGroup(nPushGroupInfo.key.toString())
                .setGroupSummary(true)
                .setAutoCancel(true)
                .setOnlyAlertOnce(true)
                .setShowWhen(false)
                .build()
    }

    /**
     * Returns the passed notification unchanged, so an update leaves the existing summary as it is
     * and a null input stays null.
     */
    override fun onUpdateNotification(context: Context, notification: Notification?, info: NPushGroupInfo): Notification? {
        return notification
    }
}
