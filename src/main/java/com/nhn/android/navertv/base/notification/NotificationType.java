/*
 * Lists every kind of notification. Each constant works as a factory for its VODNotification
 * builder and for its Android notification channel. getChannelId joins the package name and the
 * constant name, so the builders and the channels agree on ids. Channels need API 26. PUSH is the
 * only high-importance channel and the only one that keeps the default sound and vibration. PUSH
 * is also the only constant that checks the info it gets.
 */
package com.nhn.android.navertv.base.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import com.nhn.android.navertv.base.NGlobalApplication;
import com.nhn.android.navertv.base.notification.download.DownloadGroupNotification;
import com.nhn.android.navertv.base.notification.download.DownloadNotification;
import com.nhn.android.navertv.base.notification.download.DownloadServiceNotification;
import com.nhn.android.navertv.base.notification.push.NPushGroupNotification;
import com.nhn.android.navertv.base.notification.push.NPushNotification;
import com.nhn.android.navertv.base.push.model.PushModel;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

public enum NotificationType {
	/**
	 * getInstance ignores info here and returns a new builder on every call.
	 */
	DOWNLOAD {
		@Override
		@NonNull
		public VODNotification getInstance(@NonNull NotificationInfo info) {
			return new DownloadNotification();
		}

		@Override
		@NonNull
		@RequiresApi(api = Build.VERSION_CODES.O)
		public NotificationChannel getNotificationChannel() {
			// Low importance with vibration off and a null sound keeps these updates silent. The
			// same setup is used by DOWNLOAD_GROUP, DOWNLOAD_SERVICE and PUSH_GROUP.
			NotificationChannel channel = new NotificationChannel(getChannelId(), this.toString(),
				NotificationManager.IMPORTANCE_LOW);
			channel.enableVibration(false);
			channel.setSound(null, null);
			return channel;
		}
	},
	DOWNLOAD_GROUP {
		@Override
		@NonNull
		public VODNotification getInstance(@NonNull NotificationInfo info) {
			return new DownloadGroupNotification();
		}

		@Override
		@NonNull
		@RequiresApi(api = Build.VERSION_CODES.O)
		public NotificationChannel getNotificationChannel() {
			NotificationChannel channel = new NotificationChannel(getChannelId(), this.toString(),
				NotificationManager.IMPORTANCE_LOW);
			channel.enableVibration(false);
			channel.setSound(null, null);
			return channel;
		}
	},
	DOWNLOAD_SERVICE {
		@Override
		@NonNull
		public VODNotification getInstance(@NonNull NotificationInfo info) {
			return new DownloadServiceNotification();
		}

		@Override
		@NonNull
		@RequiresApi(api = Build.VERSION_CODES.O)
		public NotificationChannel getNotificationChannel() {
			NotificationChannel channel = new NotificationChannel(getChannelId(), this.toString(),
				NotificationManager.IMPORTANCE_LOW);
			channel.enableVibration(false);
			channel.setSound(null, null);
			return channel;
		}
	},
	PUSH {
		@Override
		@NonNull
		public VODNotification getInstance(@NonNull NotificationInfo info) {
			// Only a PushModel is accepted. Any other info throws IllegalArgumentException before
			// a builder is made.
			if (info instanceof PushModel) {
				return new NPushNotification();
			}

			throw new IllegalArgumentException("invalid argument. info : " + info);
		}

		@Override
		@NonNull
		@RequiresApi(api = Build.VERSION_CODES.O)
		public NotificationChannel getNotificationChannel() {
			// High importance, with the default sound and vibration left on.
			return new NotificationChannel(getChannelId(), this.toString(), NotificationManager.IMPORTANCE_HIGH);
		}
	},
	PUSH_GROUP {
		@Override
		public VODNotification getInstance(@NonNull NotificationInfo info) {
			return new NPushGroupNotification();
		}

		@Override
		@NonNull
		@RequiresApi(api = Build.VERSION_CODES.O)
		public NotificationChannel getNotificationChannel() {
			NotificationChannel channel = new NotificationChannel(getChannelId(), this.toString(),
				NotificationManager.IMPORTANCE_LOW);
			channel.enableVibration(false);
			channel.setSound(null, null);
			return channel;
		}
	},
	/**
	 * Builds PopupPlayerNotification. Its channel uses minimum importance and no sound or
	 * vibration, as do CAST_PLAYER and FILE_MIGRATION.
	 */
	POPUP_PLAYER {
		@Override
		@RequiresApi(api = Build.VERSION_CODES.O)
		public VODNotification getInstance(@NonNull NotificationInfo info) {
			return new PopupPlayerNotification();
		}

		@Override
		@NonNull
		@RequiresApi(api = Build.VERSION_CODES.O)
		public NotificationChannel getNotificationChannel() {
			NotificationChannel channel = new NotificationChannel(getChannelId(), this.toString(),
				NotificationManager.IMPORTANCE_MIN);
			channel.enableVibration(false);
			channel.setSound(null, null);
			return channel;
		}
	},
	CAST_PLAYER {
		@Override
		@RequiresApi(api = Build.VERSION_CODES.O)
		public VODNotification getInstance(@NonNull NotificationInfo info) {
			return new CastPlayerNotification();
		}

		@Override
		@NonNull
		@RequiresApi(api = Build.VERSION_CODES.O)
		public NotificationChannel getNotificationChannel() {
			NotificationChannel channel = new NotificationChannel(getChannelId(), this.toString(),
				NotificationManager.IMPORTANCE_MIN);
			channel.enableVibration(false);
			channel.setSound(null, null);
			return channel;
		}
	},
	FILE_MIGRATION {
		// Annotated for API 30 (R), unlike the other builders.
		@Override
		@RequiresApi(api = Build.VERSION_CODES.R)
		public VODNotification getInstance(@NonNull NotificationInfo info) {
			return new FileMigrationNotification();
		}

		@Override
		@NonNull
		@RequiresApi(api = Build.VERSION_CODES.O)
		public NotificationChannel getNotificationChannel() {
			NotificationChannel channel = new NotificationChannel(getChannelId(), this.toString(),
				NotificationManager.IMPORTANCE_MIN);
			channel.enableVibration(false);
			channel.setSound(null, null);
			return channel;
		}
	};

	/**
	 * The enum keeps its default toString, so for package "a.b" PUSH gets the id "a.bPUSH". The
	 * channel's display name is the constant's name as well.
	 */
	public String getChannelId() {
		return NGlobalApplication.getContext().getPackageName() + this;
	}

	/**
	 * Returns a builder that has not been initialised yet. VODNotificationFactory calls init on
	 * it.
	 */
	public abstract VODNotification getInstance(@NonNull NotificationInfo info);

	@NonNull
	@RequiresApi(api = Build.VERSION_CODES.O)
	public abstract NotificationChannel getNotificationChannel();
}
