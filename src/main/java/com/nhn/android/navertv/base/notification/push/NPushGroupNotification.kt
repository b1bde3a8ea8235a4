/*
 * Builds the summary notification for a push group. It posts on the push-group channel, shows the
 * info's summary text in an inbox style, and marks itself as the summary of its group.
 */
package com.nhn.android.navertv.base.notification.push

import android.app.Notification
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.notification.NotificationType
import com.nhn.android.navertv.base.notification.VODNotification

class NPushGroupNotification : VODNotification<NPushGroupInfo>() {
    override fun onCreateNotification(context: Context, nPushGroupInfo: NPushGroupInfo): Notification {
        val builder = NotificationCompat.Builder(context, NotificationType.PUSH_GROUP.channelId).apply {
            setColor(ContextCompat.getColor(context, R.color.color_brand_color))
            setSmallIcon(R.drawable.noti_status_icon)
            setStyle(NotificationCompat.InboxStyle().setSummaryText(nPushGroupInfo.summaryText))
            // The group id is the decimal form of the group key, the same string NPushNotification
            // sets, so those notifications gather under this summary.
            setGroup(nPushGroupInfo.key.toString())
            setAutoCancel(true)
            setGroupSummary(true)
            setShowWhen(false)
        }

        return builder.build()
    }

    override fun onUpdateNotification(
        context: Context,
        notification: Notification?,
        info: NPushGroupInfo
    ): Notification? {
        // Updates keep the existing summary unchanged, and a null one stays null.
        return notification
    }
}
