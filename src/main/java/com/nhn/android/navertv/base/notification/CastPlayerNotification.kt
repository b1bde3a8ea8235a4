/*
 * Builds the notification shown while casting. Its only action sends a close broadcast to
 * CastIntentReceiver. Updates hand back the notification they are given, so the content is fixed
 * when the notification is created.
 */
package com.nhn.android.navertv.base.notification

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.chromecast.CastIntentReceiver
import com.nhn.android.navertv.base.utils.ResourceUtils

class CastPlayerNotification : VODNotification<NotificationInfo>() {
    /**
     * Posts on the popup player channel at low priority. Secret visibility keeps it off the secure
     * lock screen, and setAutoCancel(false) stops a tap on the body from removing it. The action
     * has no icon because it uses resource 0.
     */
    override fun onCreateNotification(context: Context, info: NotificationInfo): Notification {
        // 종료
        val close = Intent(context, CastIntentReceiver::class.java)
            .addCategory(context.packageName)
            .setAction(CastIntentReceiver.ACTION_CLOSE)
        // FLAG_IMMUTABLE is added only from API 23 onward. With FLAG_UPDATE_CURRENT, a later call
        // with an equal intent and request code reuses the existing PendingIntent and replaces its
        // extras instead of creating a new one.
        @Suppress("DEPRECATION")
        val closeIntent = PendingIntent.getBroadcast(context, 5004, close,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT)
        val title = context.getString(R.string.cast_player_notification_title)

        return NotificationCompat.Builder(context, NotificationType.POPUP_PLAYER.channelId)
            .setSmallIcon(R.drawable.noti_status_icon)
            .setColor(ResourceUtils.getColorInt(context, R.color.color_brand_bg_color))
            .setContentTitle(title)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setVisibility(NotificationCompat.VISIBILITY_SECRET)
            .addAction(0, context.getString(R.string.end), closeIntent)
            .setAutoCancel(false)
            .build()
    }

    /**
     * Returns the given notification untouched, including null, so a change in info is not shown.
     */
    override fun onUpdateNotification(context: Context, notification: Notification?, info: NotificationInfo) = notification
}
