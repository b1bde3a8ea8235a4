/*
 * Supplies the notification shown while a video plays through a cast device, with one action that
 * broadcasts a close request to CastIntentReceiver. The notification is built in
 * onCreateNotification on the popup player channel. onUpdateNotification hands back the existing
 * notification unchanged.
 */
package com.nhn.android.navertv.notification

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import androidx.core.app.p

import com.nhn.android.navertv.R
import com.nhn.android.navertv.chromecast.CastIntentReceiver
import com.nhn.android.navertv.utils.ResourceUtils

class CastPlayerNotification: VODNotification<NotificationInfo>() {

    override fun onCreateNotification(context: Context,
                                      info: NotificationInfo
    ): Notification? {

        // The explicit receiver class and the package-name category aim the broadcast at this
        // app's CastIntentReceiver, and the action string names the close-player request.
        val intent =
            Intent(context, CastIntentReceiver::class.java).addCategory(context.packageName)
                .setAction("com.nhn.android.navertv.chromecast.action.CLOSE_CAST_PLAYER")

        // With a fixed request code and FLAG_UPDATE_CURRENT, repeated builds reuse one matching
        // PendingIntent and replace its extras instead of adding new ones.
        val endPendingIntent = PendingIntent.getBroadcast(
            context,
            5004,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )

        val title = context.getString(R.string.cast_player_notification_title)
        return p.g_2(context, NotificationType.POPUP_PLAYER.channelId).apply {
            f0(R.drawable.noti_status_icon)
                .A(ResourceUtils.getColorInt(context, R.color.color_brand_bg_color))
                .G(title)
                .K(-1)
                .Z(-1)
                .a(0, context.getString(R.string.end), endPendingIntent)
        }.u(false).g()
    }

    /**
     * Returns the given notification as is, so changes in info are not reflected after creation.
     */
    override fun onUpdateNotification(context: Context, notification: Notification?, info: NotificationInfo): Notification? {
	return notification
    }
}
