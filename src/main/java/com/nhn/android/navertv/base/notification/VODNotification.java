/*
 * Holds one built Notification and lets subclasses create it once and then derive new versions.
 * Call init before update: update passes the stored notification, which is null until init runs,
 * to onUpdateNotification and stores the result.
 */
package com.nhn.android.navertv.base.notification;

import android.app.Notification;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class VODNotification<T extends NotificationInfo> {
	private Notification notification;

	@Nullable
	public final Notification get() {
		return this.notification;
	}

	public final void init(@NonNull Context context, @NonNull T info) {
		this.notification = onCreateNotification(context, info);
	}

	public final void update(@NonNull Context context, @NonNull T info) {
		this.notification = onUpdateNotification(context, this.notification, info);
	}

	@Nullable
	public abstract Notification onCreateNotification(@NonNull Context context, @NonNull T info);

	@Nullable
	public abstract Notification onUpdateNotification(
		@NonNull Context context, @Nullable Notification notification, @NonNull T info);
}
