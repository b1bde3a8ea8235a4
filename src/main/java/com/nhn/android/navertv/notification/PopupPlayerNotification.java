/*
 * Builds the notification shown while the popup player runs. It has a tap target and an end
 * button, and each sends its own broadcast to PopupPlayerBroadcastReceiver. The notification is
 * built once in onCreateNotification and never changed afterwards, because onUpdateNotification
 * hands back the one it was given.
 */
package com.nhn.android.navertv.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.player.popup.PopupPlayerBroadcastReceiver;
import com.nhn.android.navertv.utils.ResourceUtils;

/**
 * 팝업 플레이어 통지 객체.
 * 종료 버튼 터치시, 팝업 플레이어를 종료한다.
 */
public class PopupPlayerNotification extends VODNotification {

    /**
     * Separate request codes keep the close and back broadcasts as two distinct PendingIntents.
     */
    private static final int REQ_CODE_CLOSE_POPUP = 5002;
    private static final int REQ_CODE_BACK_POPUP = 5001;

    @Override
    @Nullable
    public Notification onCreateNotification(@NonNull Context context, @NonNull NotificationInfo info) {
        Intent closePopupIntent = new Intent(context, PopupPlayerBroadcastReceiver.class)
                .addCategory(context.getPackageName())
                .setAction("com.nhn.android.navertv.popup.action.CLOSE_POPUP_PLAYER");
        // FLAG_UPDATE_CURRENT reuses an existing matching PendingIntent and replaces its extras,
        // so building the notification again does not pile up new intents.
        PendingIntent closePopupPendingIntent = PendingIntent.getBroadcast(context, REQ_CODE_CLOSE_POPUP,
                closePopupIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        Intent backPopupIntent = new Intent(context, PopupPlayerBroadcastReceiver.class)
                .addCategory(context.getPackageName())
                .setAction("com.nhn.android.navertv.popup.action.BACK_POPUP_PLAYER");
        PendingIntent backPopupPendingIntent = PendingIntent.getBroadcast(context, REQ_CODE_BACK_POPUP,
                backPopupIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        String contentTitle = context.getString(R.string.popup_player_notification_title);
        String contentText = context.getString(R.string.popup_player_notification_content);
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.setBigContentTitle(contentTitle);
        bigTextStyle.bigText(contentText);

        // Tapping the body sends the back action, while the action button labelled with
        // R.string.end sends the close action; BigTextStyle shows the same title and text in
        // expanded form.
        Notification notification = new NotificationCompat.Builder(context, NotificationType.POPUP_PLAYER.getChannelId())
                .setSmallIcon(R.drawable.noti_status_icon)
                .setColor(ResourceUtils.getColorInt(context, R.color.color_brand_bg_color))
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setContentIntent(backPopupPendingIntent)
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setStyle(bigTextStyle)
                .addAction(0, context.getString(R.string.end), closePopupPendingIntent)
                .build();

        return notification;
    }

    @Override
    @Nullable
    public Notification onUpdateNotification(@NonNull Context context, @Nullable Notification notification,
                                             @NonNull NotificationInfo info) {
        // Returns the earlier notification untouched, so VODNotification.update keeps the one
        // built by init, or null if init never ran.
        return notification;
    }
}
