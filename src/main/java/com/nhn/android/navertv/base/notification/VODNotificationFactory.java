/*
 * Picks a builder from the NotificationType, calls init on it with info, and returns it with its
 * notification already built.
 */
package com.nhn.android.navertv.base.notification;

import android.content.Context;

import androidx.annotation.NonNull;

public class VODNotificationFactory {
	private VODNotificationFactory() {
		// empty
	}

	@NonNull
	public static <T extends NotificationInfo> VODNotification getNotification(
		@NonNull Context context, @NonNull NotificationType type, @NonNull T info) {
		// For PUSH this throws IllegalArgumentException unless info is a PushModel.
		VODNotification notification = type.getInstance(info);
		notification.init(context, info);
		return notification;
	}
}
