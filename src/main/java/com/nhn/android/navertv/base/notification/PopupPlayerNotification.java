/*
 * Builds the ongoing notification shown while the popup player runs. It ignores info and uses
 * fixed strings. Tapping the notification opens the popup-back scheme URI, and its one action
 * broadcasts ACTION_CLOSE to PopupPlayerBroadcastReceiver. The notification is built once and
 * returned unchanged on update.
 */
package com.nhn.android.navertv.base.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.player.popup.PopupPlayerBroadcastReceiver;
import com.nhn.android.navertv.base.player.popup.PopupPlayerServiceManager;
import com.nhn.android.navertv.base.scheme.SchemeCommander;
import com.nhn.android.navertv.base.scheme.SchemeType;
import com.nhn.android.navertv.base.utils.IntentFactory;
import com.nhn.android.navertv.base.utils.ResourceUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PopupPlayerNotification extends VODNotification {
	@Nullable
	@Override
	public Notification onCreateNotification(@NonNull Context context, @NonNull NotificationInfo info) {
		// FLAG_IMMUTABLE exists only from API 23. FLAG_UPDATE_CURRENT reuses a matching
		// PendingIntent but replaces its extras.
		int pendingIntentFlags = Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M
			? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
			: PendingIntent.FLAG_UPDATE_CURRENT;

		// 终止intent
		PendingIntent pendingIntentClose =
			PendingIntent.getBroadcast(context, 5002,
				new Intent(context, PopupPlayerBroadcastReceiver.class)
					.addCategory(context.getPackageName())
					.setAction(PopupPlayerServiceManager.ACTION_CLOSE),
				pendingIntentFlags);
		// Request codes 5001 and 5002 are different, and the package-name category is part of
		// Intent matching, so each PendingIntent stays distinct.
		PendingIntent pendingIntentResume = PendingIntent.getActivity(context, 5001,
			IntentFactory.createNSchemeIntent(context,
				SchemeCommander.INSTANCE.createUri(SchemeType.NOTIFICATION_POPUP_BACK))
				.addCategory(context.getPackageName()),
			pendingIntentFlags);

		String titinge = context.getString(R.string.popup_player_notification_title);
		String textge = context.getString(R.string.popup_player_notification_content);

		// BigTextStyle repeats the title and text so the expanded view shows the whole message.
		NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
		style.setBigContentTitle(titinge);
		style.bigText(textge);

		// setDefaults(-1) is DEFAULT_ALL and setPriority(-1) is PRIORITY_LOW. From API 26 on, the
		// POPUP_PLAYER channel's minimum importance governs instead of the priority.
		return new NotificationCompat
			.Builder(context, NotificationType.POPUP_PLAYER.getChannelId())
			.setSmallIcon(R.drawable.noti_status_icon)
			.setColor(ResourceUtils.getColorInt(context, R.color.color_brand_bg_color))
			.setContentTitle(titinge)
			.setContentText(textge)
			.setContentIntent(pendingIntentResume)
			.setDefaults(-1)
			.setPriority(-1)
			.setStyle(style)
			.addAction(0, context.getString(R.string.end), pendingIntentClose)
			.build();
	}

	@Nullable
	@Override
	public Notification onUpdateNotification(
		@NonNull Context context, @Nullable Notification notification, @NonNull NotificationInfo info) {
		// Nothing here changes over time, so update keeps the notification built by init.
		return notification;
	}
}
