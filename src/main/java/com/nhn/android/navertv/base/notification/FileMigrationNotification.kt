/*
 * Builds the notification that tracks file migration progress, using one of three looks chosen
 * from the FileMigrationProgress state. A single NotificationCompat.Builder is created lazily and
 * kept in a field, so later calls change and rebuild that same builder. Because of this, each
 * state branch sets all six properties that differ between states. Create and update both go
 * through getNotificationByState. The class is limited to API 30 and above.
 */
package com.nhn.android.navertv.base.notification

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.storage.migration.FileMigrationProgress
import com.nhn.android.navertv.base.ui.DelegationActivity
import com.nhn.android.navertv.base.utils.ResourceUtils

@RequiresApi(Build.VERSION_CODES.R)
class FileMigrationNotification : VODNotification<FileMigrationProgress>() {
    /**
     * Held for the life of the instance, so any setting a branch does not overwrite carries over
     * from the previous state.
     */
    private var builder: NotificationCompat.Builder? = null
    private fun getBaseBuilder(context: Context): NotificationCompat.Builder {
        // A local copy lets the null check smart-cast the mutable field.
        val builder = builder
        return if (builder != null) {
            builder
        } else {
            // Settings shared by every state are applied only here, so the large icon bitmap is
            // decoded and the PendingIntent is created once, on first use.
            val newBuilder = NotificationCompat.Builder(context, NotificationType.FILE_MIGRATION.channelId)
                .setColor(ResourceUtils.getColorInt(context, R.color.color_raw_04CE66))
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setVisibility(NotificationCompat.VISIBILITY_SECRET)
                .setLargeIcon(getLargeIcon(context))
                .setContentIntent(getPendingIntent(context))
            this.builder = newBuilder
            newBuilder
        }
    }

    private fun getLargeIcon(context: Context): Bitmap {
        return BitmapFactory.decodeResource(context.resources, R.drawable.app_icon_with_shadow)
    }

    /**
     * isReady is checked before isCompleted, so a progress with both flags set gets the
     * in-progress look with an indeterminate bar. When neither flag is set, the last branch shows
     * a determinate bar at succeeded out of totalCount.
     */
    private fun getNotificationByState(context: Context, info: FileMigrationProgress): Notification {
        return if (info.isReady) {
            getBaseBuilder(context)
                .setSmallIcon(android.R.drawable.ic_popup_sync)
                .setContentTitle(ResourceUtils.getString(context, R.string.migration_in_progress_notification_title))
                .setContentText(getProgressText(info))
                .setProgress(info.totalCount, info.succeeded, true)
                .setAutoCancel(false)
                .setOnlyAlertOnce(true)
                .build()

        } else if (info.isCompleted) {
            // setProgress(0, 0, false) removes the bar and the text is cleared. A tap dismisses
            // the notification, and onlyAlertOnce is false, so this state can alert again.
            getBaseBuilder(context)

                .setSmallIcon(android.R.drawable.stat_notify_sync_noanim)
                .setContentText(null)
                .setProgress(0, 0, false)
                .setContentTitle(ResourceUtils.getString(context, R.string.migration_completed_notification_title))
                .setAutoCancel(true)
                .setOnlyAlertOnce(false)
                .build()

        } else {
            getBaseBuilder(context)
                .setSmallIcon(android.R.drawable.ic_popup_sync)
                .setContentTitle(ResourceUtils.getString(context, R.string.migration_in_progress_notification_title))
                .setContentText(getProgressText(info))
                .setProgress(info.totalCount, info.succeeded, false)
                .setAutoCancel(false)
                .setOnlyAlertOnce(true)
                .build()
        }
    }

    /**
     * 액티비티로 연결되는 intent 를 반환합니다.
     */
    private fun getPendingIntent(context: Context): PendingIntent {
        // The action and category match a launcher tap on DelegationActivity, and the
        // PendingIntent is immutable.
        val intent = Intent(context, DelegationActivity::class.java)
            .setAction(Intent.ACTION_MAIN)
            .addCategory(Intent.CATEGORY_LAUNCHER)
        return PendingIntent.getActivity(
            context,
            1111,
            intent,
            PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * For example, succeeded 3 and totalCount 10 give "3/10".
     */
    private fun getProgressText(info: FileMigrationProgress) = "${info.succeeded}/${info.totalCount}"

    override fun onCreateNotification(context: Context, info: FileMigrationProgress): Notification {
        return getNotificationByState(context, info)
    }

    /**
     * The passed notification is ignored, and a fresh one is built from the shared builder each
     * time.
     */
    override fun onUpdateNotification(context: Context, notification: Notification?, info: FileMigrationProgress): Notification {
        return getNotificationByState(context, info)
    }
}
